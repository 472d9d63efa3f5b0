/*
 * Rebuilds a store's bookkeeping from disk. It lists the cache directory, sums file lengths,
 * counts files and records each file's last-modified time as its access time.
 */
package app.analytics;

import java.io.File;

public class SizeScanTask implements Runnable {
    public final DiskCache.DiskLruStore owner;

    public SizeScanTask(DiskCache.DiskLruStore owner) {
        this.owner = owner;
    }

    @Override public void run() {
        int count = 0, size = 0;
        File[] cachedFiles = owner.dir.listFiles();
        // listFiles gives null if the directory is missing or unreadable; the totals then stay as
        // they were.
        if (cachedFiles != null) {
            for (File cachedFile : cachedFiles) {
                size += owner.sizeOf(cachedFile);
                count += 1;
                long lastModified = cachedFile != null ? cachedFile.lastModified() : 0;
                owner.sizes.put(cachedFile, lastModified);
            }
            owner.totalSize.set(size);
            owner.fileCount.set(count);
        }
    }
}
