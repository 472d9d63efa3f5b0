/*
 * Reads one cached value for a key as an RxJava source. On subscribe it opens the store file named
 * from the key and deletes it if CommonUtils.isTimeExpired reports the content expired. Otherwise
 * it strips a leading timestamp field and parses the rest with Gson into valueType. It emits that
 * object and then completes. It completes without emitting when the file is missing, expired,
 * unreadable or empty.
 */
package app.analytics;

import android.text.TextUtils;
import android.util.Log;

import app.base2.MainApplication;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.blankj.utilcode.util.CloseUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class CacheReader implements ObservableOnSubscribe  {
    public final String key;
    public final Class valueType;

    public CacheReader(String key, Class valueType) {
        this.key = key;
        this.valueType = valueType;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        DiskCache cache = DiskCache.getInstance(MainApplication.getInstance());
        String result = null;
        BufferedReader reader = null;
        // touch also stamps the file and its map entry with the current time, so a read counts as
        // a use for evictOldest.
        File file = cache.store.touch(key);
        if (file.exists()) {
            try {
                reader = new BufferedReader(new FileReader(file));
                String content = "";
                String temp;
                // readLine drops line breaks, so a multi-line file is joined into one string.
                while ((temp = reader.readLine()) != null) {
                    content += temp;
                }
                if (CommonUtils.isTimeExpired(content)) {
                    CloseUtils.closeIO(reader);
                    //删除缓存
                    cache.store.touch(key).delete();
                } else {
                    // 去除内容开头的时间信息
                    if (content != null && CommonUtils.isTimestampPrefixed(content.getBytes())) {
                        // Keeps what follows the first space, e.g. content "T payload" leaves
                        // "payload".
                        String tail = content.substring(content.indexOf(' ') + 1, content.length());
                        result = tail;
                    } else {
                        result = content;
                    }
                }
            } catch (IOException e) {
                Log.e("p", "getAsString: ", e);
            } finally {
                CloseUtils.closeIO(reader);
            }
        }
        String tail;
        if (!android.text.TextUtils.isEmpty(result)) {
            tail = result;
            Gson gson = new Gson();
            Object object = gson.fromJson(tail, valueType);
            emitter.onNext(object);
        }
        emitter.onComplete();
    }
}
