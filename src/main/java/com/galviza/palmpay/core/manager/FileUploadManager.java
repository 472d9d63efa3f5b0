/*
 * Posts a file's raw bytes to the upload endpoint on the shared OkHttp client and reads the JSON
 * reply for the stored file's URL. The request is enqueued, so the reply arrives on an OkHttp
 * worker thread, and every listener call is posted to mainHandler. A reply succeeds only when the
 * HTTP status is successful and respCode is "00000000"; then data.url goes to onComplete. Network
 * failures reach onError as the IOException itself, every other failure as an UploadException.
 */
package com.galviza.palmpay.core.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;

import app.merchant.api.ApiClient2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the app's file store and reports the URL it is served under. Private files
 * are stored under a private path, whose images are fetched with signed requests.
 */
public class FileUploadManager {

    public static final String BUCKET_REGION = "eu-west-1";

    private static final String UPLOAD_URL = "https://m.wallet.example/api/cfront/file/upload";

    public interface UploadListener {
        void onProgressChanged(long current, long total);

        void onComplete(String url, File file);

        void onError(Exception e);
    }

    /**
     * errorCode holds the HTTP status, not respCode; errorMessage is the server's respMsg, or null
     * when there was none or the reply could not be read.
     */
    public static class UploadException extends Exception {
        public final int errorCode;
        public final String errorMessage;

        public UploadException(int errorCode, String errorMessage) {
            super(errorMessage);
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * creates the single instance exactly once.
     */
    private static class Holder {
        private static final FileUploadManager INSTANCE = new FileUploadManager();
    }

    public static FileUploadManager getInstance() {
        return Holder.INSTANCE;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A plain substring test; null gives false.
     */
    public static boolean isPrivateS3ImageUrl(String url) {
        return url != null && url.contains("/file/private/");
    }

    /**
     * Sends the file; the listener is called on the main thread.
     */
    public void uploadFile(File file, boolean bPrivate, UploadListener listener) {
        // The whole file is the request body, with no multipart wrapping; the private flag and the
        // file name travel in the query string.
        Request request = new Request.Builder()
                .url(UPLOAD_URL + "?private=" + bPrivate + "&name=" + file.getName())
                .header("No-PalmPay-Header", "yes")
                .header("No-Token", "yes")
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        ApiClient2.getSharedClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A missing body becomes "", and a body that is not a JSON object, or lacks
                    // respCode or data.url, throws on one of the next lines and lands in the
                    // catch.
                    String body = response.body() == null ? "" : response.body().string();
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    // respCode is read before the status check, so an error status whose body has
                    // no respCode still ends in the catch, with a null message.
                    String code = json.get("respCode").getAsString();
                    if (!response.isSuccessful() || !"00000000".equals(code)) {
                        throw new UploadException(response.code(),
                                json.has("respMsg") ? json.get("respMsg").getAsString() : null);
                    }
                    String url = json.getAsJsonObject("data").get("url").getAsString();
                    mainHandler.post(() -> {
                        // Progress is reported once, as current equal to total, just before
                        // completion; no partial progress is ever sent.
                        listener.onProgressChanged(file.length(), file.length());
                        listener.onComplete(url, file);
                    });
                } catch (Exception e) {
                    // Server rejections keep their respMsg; parse failures become an
                    // UploadException with the HTTP status and a null message.
                    Exception error = e instanceof UploadException ? e : new UploadException(response.code(), null);
                    mainHandler.post(() -> listener.onError(error));
                }
            }
        });
    }
}
