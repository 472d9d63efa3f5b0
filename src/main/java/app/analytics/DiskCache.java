/*
 * Keeps a size-capped directory of cache files used by CacheReader and CacheWriter. getInstance
 * picks a directory and returns one DiskCache per directory and process, each owning a
 * DiskLruStore. The store maps each file to a last-access time and keeps running byte and file
 * totals. SizeScanTask fills these from disk at creation, touch refreshes an entry on read, and
 * admit, run after a write, deletes the files with the oldest times until the new one fits.
 * buildKey hashes arbitrary arguments into a key.
 */
package app.analytics;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {
    public DiskLruStore store;

    public static Map<String, DiskCache> caches =
            new HashMap<String, DiskCache>();

    public DiskCache(File dir, long maxSize, int maxCount) {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalArgumentException("can't make dirs in " + dir.getAbsolutePath());
        }
        this.store = new DiskLruStore(dir, maxSize, maxCount);
    }

    /**
     * 获取缓存实例
     */
    public static DiskCache getInstance(Context context) {
        String cacheDir;
        // Preference order is the external cache dir, then an external files subfolder, then
        // internal cache, falling back whenever a choice is null or storage is not mounted.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                cacheDir = externalCacheDir.getAbsolutePath();
            } else {
                externalCacheDir = context.getExternalFilesDir("palmpay_cache");
                if (externalCacheDir != null) {
                    cacheDir = externalCacheDir.getAbsolutePath();
                }else {
                    //当前内部缓存
                    cacheDir = context.getCacheDir().getAbsolutePath();
                }
            }
        } else {
            //当前内部缓存
            cacheDir = context.getCacheDir().getAbsolutePath();
        }
        File data = new File(cacheDir,"data");
        String name = String.valueOf(data.getAbsoluteFile());
        //多进程缓存隔离
        name += "_"+android.os.Process.myPid();
        // Locking the static map makes concurrent callers in one process share a single instance
        // instead of each creating one and starting its own scan.
        synchronized (caches) {
            DiskCache cache = caches.get(name);
            if (cache == null) {
                //磁盘上最多存储50000000字节，超出回收，文件数不限
                cache = new DiskCache(data, 50000000L, Integer.MAX_VALUE);
                caches.put(data.getAbsolutePath()+"_"+android.os.Process.myPid(), cache);
            }
            return cache;
        }
    }


    /**
     * Strings are appended as they are; other objects add their simple class name and Gson JSON,
     * or toString if Gson throws. The app version name is appended, so a new release computes
     * different keys and older entries are no longer found. Example: buildKey("user", 5) hashes
     * "userInteger5" followed by the version name.
     */
    public static String buildKey(Object... objects) {
        StringBuilder key = new StringBuilder();
        for (Object object : objects) {
            if (object instanceof String) {
                key.append(object);
            } else {
                try {
                    Gson gson = new Gson();
                    key.append(object.getClass().getSimpleName());
                    key.append(gson.toJson(object));
                } catch (Exception ignored) {
                    key.append(object.toString());
                }
            }
        }
        key.append(AppUtils.getAppVersionName());
        return md5(key.toString());
    }

    /**
     * 获取数据摘要
     */
    private static String md5(String string) {
        return EncryptUtils.encryptMD5ToString(string);
    }



    /**
     * The sizes map holds each file's last-access time in milliseconds, not its size; totalSize
     * and fileCount are the running totals kept by admit and the scan.
     */
    public static class DiskLruStore {
        public File dir;
        public final long maxSize;
        public final int maxCount;
        public final Map<File, Long> sizes = Collections.synchronizedMap(
                new HashMap<File, Long>());
        public final AtomicLong totalSize;
        public final AtomicInteger fileCount;

        public DiskLruStore(File dir, long maxSize, final int maxCount) {
            this.dir = dir;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // The scan runs on its own thread, so the totals start at zero and are set only when
            // it finishes.
            new Thread(new SizeScanTask(this)).start();
        }

        /**
         * Evicts in two passes, first by count, then by bytes. Example with maxSize 100, totalSize
         * 90 and a 30-byte file: the oldest file, say 20 bytes, is deleted and the total drops to
         * 70. Since 70 + 30 fits, the total ends at 100.
         */
        public static void admit(DiskLruStore store, File value) {
            if (value != null) {
                int currentCount = store.fileCount.get();
                while (currentCount + 1 > store.maxCount) {
                    long freedSize = store.evictOldest();
                    store.totalSize.addAndGet(-freedSize);
                    currentCount = store.fileCount.addAndGet(-1);
                }
                store.fileCount.addAndGet(1);
                long valueSize = store.sizeOf(value);
                long currentSize = store.totalSize.get();
                while (currentSize + valueSize > store.maxSize) {
                    // With nothing left to evict, the running total is reset to zero and the new
                    // file is admitted even if it alone exceeds maxSize.
                    if (store.sizes.isEmpty()) {
                        store.totalSize.set(0);
                        break;
                    }
                    long freedSize = store.evictOldest();
                    currentSize = store.totalSize.addAndGet(-freedSize);
                }
                store.totalSize.addAndGet(valueSize);
                store.sizes.put(value, System.currentTimeMillis());
            }
        }

        public final File fileFor(String key) {
            // The file name is the decimal key.hashCode(), e.g. -12345, so keys with equal hash
            // codes share one file.
            return new File(dir, key.hashCode() + "");
        }

        public final File touch(String key) {
            File file = fileFor(key);
            Long value = System.currentTimeMillis();
            file.setLastModified(value);
            sizes.put(file,value);
            return file;
        }

        public final long evictOldest() {
            File eldestFile = null;
            long eldestSize = 0;
            long eldestTimestamp = 0;
            if (sizes.isEmpty()) return eldestSize;
            Set<Map.Entry<File, Long>> entries = sizes.entrySet();
            // Iterating a synchronizedMap needs its lock held; on ties the first entry seen is
            // kept.
            synchronized(sizes) {
                for (Map.Entry<File, Long> e : entries) {
                    if (eldestFile == null) {
                        eldestFile = e.getKey();
                        eldestTimestamp = e.getValue();
                        continue;
                    }
                    Long priorityObject = e.getValue();
                    if (priorityObject < eldestTimestamp) {
                        eldestFile = e.getKey();
                        eldestTimestamp = priorityObject;
                    }
                }
            }
            // Size is read before deletion because length() of a deleted file is zero; the caller,
            // not this method, subtracts it from totalSize.
            eldestSize = sizeOf(eldestFile);
            if (eldestFile != null) eldestFile.delete();
            sizes.remove(eldestFile);
            return eldestSize;
        }

        public final long sizeOf(File value) {
            return value != null ? value.length() : 0;
        }
    }

}
