/*
 * Saves each item of an RxJava stream to the disk cache under a fixed key and passes the item
 * downstream unchanged. apply moves subscription to the io scheduler. doOnNext hands every item to
 * a separate io task, so the disk write does not hold up the emission. That task skips
 * CommonResult items whose isSuccess is false and serialises the rest with Gson to the file
 * DiskCache.DiskLruStore.fileFor names for the key. It then admits the file so the store's size
 * and count limits apply.
 */
package app.analytics;

import android.util.Log;

import app.base2.MainApplication;

import com.google.gson.Gson;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.CloseUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class CacheWriter implements ObservableTransformer  {
    public final String key;

    public CacheWriter(String key) {
        this.key = key;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer() {
            @Override
            public void accept(final Object result) throws Exception {
                Schedulers.io()
                        .scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {

                                boolean canWriteToDisk = true;
                                // Only CommonResult values are checked; any other type is written.
                                if (result instanceof CommonResult) {
                                    CommonResult sr = (CommonResult) result;
                                    if (!sr.isSuccess()) {
                                        canWriteToDisk = false;
                                    }
                                }
                                if (canWriteToDisk) {
                                    DiskCache cache = DiskCache.getInstance(MainApplication.getInstance());
                                    String key = CacheWriter.this.key;
                                    Gson gson = new Gson();
                                    Object content = result;
                                    // The file holds compact single-line JSON, the form
                                    // CacheReader parses back with its own valueType.
                                    String jsonString = gson.toJson(content, content.getClass());
                                    // fileFor, unlike touch, records no access time; admit records
                                    // it after the write.
                                    File file = cache.store.fileFor(key);
                                    BufferedWriter writer = null;
                                    try {
                                        writer = new BufferedWriter(new FileWriter(file), 1024);
                                        writer.write(jsonString);
                                        writer.flush();
                                    } catch (IOException e) {
                                        Log.e("p", "put error: ", e);
                                        // A failed write removes the partial file, so a later read
                                        // finds nothing rather than truncated JSON.
                                        file.delete();
                                    } finally {
                                        CloseUtils.closeIO(writer);
                                        // Runs in finally; a file removed after a failed write
                                        // is not counted.
                                        if (file.exists()) {
                                            DiskCache.DiskLruStore.admit(cache.store, file);
                                        }
                                    }
                                }
                            }
                        }  catch (Throwable t) {
                            // Rethrows any Throwable, checked ones included, out of run, which
                            // cannot declare them.
                            sneakyThrow(t);
                        }
                    }
                });
            }
        });
    }

    /**
     * The cast to an inferred type lets the compiler accept throwing any Throwable; the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{
        throw (T) t;
    }
}
