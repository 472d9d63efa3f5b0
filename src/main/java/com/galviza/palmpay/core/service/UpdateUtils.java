/*
 * Fetches app update information and saves update packages. checkForUpdate downloads the version
 * JSON, picks the entry for the current build flags and stores it in UpdateStore. It raises the
 * dialog flag when that entry's version code is higher than the stored one. getDownloadFile and
 * downloadFile save a package to the public Downloads directory, and verifyFileMd5 checks a saved
 * file against an expected MD5 digest. Network calls are synchronous, and the services here call
 * them on worker threads.
 */
package com.galviza.palmpay.core.service;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galviza.palmpay.core.bean.update.AppUpdate;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;

import app.base2.MainApplication;
import app.config.AppConstants;
import app.prefs.UpdateStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateUtils {


    private static final String TAG = "UpdateUtils";

    /**
     * Returns false without hashing for an empty version, a missing file or a zero-length file.
     * Otherwise it compares the file's MD5 hex string with version while ignoring letter case, so
     * an upper- or lower-case digest both match.
     */
    public static boolean verifyFileMd5(File file, String version) {
        if (TextUtils.isEmpty(version) || file == null || !file.exists()) {
            return false;
        }

        if (file.length() <= 0) {
            return false;
        }

        String encrypted = EncryptUtils.encryptMD5File2String(file);
        return version.equalsIgnoreCase(encrypted);
    }

    /**
     * The file name is the last "/"-separated segment of the URL: ".../apk/app-1.2.apk" splits
     * into segments ending in "app-1.2.apk", and that last one is used. If splitting throws, the
     * error is logged and an empty name is passed to File.
     */
    public static File getDownloadFile(Context context, String downloadUrl) {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!path.exists()) {
            path.mkdir();
        }

        String fileName = "";
        try {
            int beginIndex = downloadUrl.split("/").length - 1;
            fileName = downloadUrl.split("/")[beginIndex];
        } catch (Exception e) {
            Log.e(TAG, "getFileName: ", e);
        }
        return new File(path, fileName);
    }

    public interface DownloadProgressListener {
        void onProgressUpdate(long downloadedBytes, long totalBytes);
    }

    /**
     * Streams the response body to the target file in 2048-byte chunks. After each chunk it
     * reports the running byte count and the body's contentLength, which OkHttp gives as -1 when
     * unknown. Any exception is logged and turns the result into null, so a null return means
     * failure. The response body and both streams are closed in every case.
     */
    public static File downloadFile(Context context, OkHttpClient httpClient, String downloadUrl,
            DownloadProgressListener progressListener) throws IOException {
        File dest = null;
        Response response = null;
        long downloadedSize = 0;
        long totalSize = 0;
        FileOutputStream fos = null;
        InputStream is = null;
        byte[] buff = new byte[2048];
        int readLength;
        try {
            Request request = new Request.Builder()
                    .url(downloadUrl)
                    .get()
                    .build();
            response = httpClient.newCall(request).execute();

            ResponseBody body = response.body();
            totalSize = body.contentLength();
            is = body.byteStream();

            dest = getDownloadFile(context, downloadUrl);
            if (dest.exists()) {
                dest.delete();
            }
            fos = new FileOutputStream(dest);

            while ((readLength = is.read(buff)) != -1) {
                fos.write(buff, 0, readLength);

                downloadedSize += readLength;
                if (progressListener != null) {
                    progressListener.onProgressUpdate(downloadedSize, totalSize);
                }
            }
            fos.flush();
        } catch (Exception e) {
            Log.e(TAG, "downloadFile: ", e);
            dest = null;// indicate download failed
        } finally {
            if (response != null) {
                response.body().close();
            }
            CloseUtils.closeIO(is);
            CloseUtils.closeIO(fos);
        }

        return dest;
    }

    /**
     * Returns true when the version JSON was fetched and a matching entry was stored, whether or
     * not that entry is newer. Returns false when no entry matches the build flags or any step
     * throws, and the calling services treat that as a failed check and clear the last check time.
     */
    public static boolean checkForUpdate(OkHttpClient httpClient, boolean needUpdateDialog) {
        Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .header("No-Token", "yes")
                .url("https://down.wallet.example/downapk/partner-version.json")
                .get()
                .build();

        try {
            Response response = httpClient.newCall(request).execute();
            String resultStr = response.body().string();
            // save last version bean
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The raw JSON is copied to update.json in the external cache only when storage
                // write permission is granted; without it the copy is skipped and the check still
                // proceeds.
                File updateInfoFile = new File(MainApplication.getAppContext().getExternalCacheDir(), "update.json");
                if (updateInfoFile.exists()) {
                    updateInfoFile.delete();
                }
                FileIOUtils.writeFileFromString(updateInfoFile, resultStr);
            }

            AppUpdate appUpdate = new Gson().fromJson(resultStr, AppUpdate.class);
            AppUpdate.VersionBean versionBean = null;
            if (appUpdate != null) {
                if (AppConstants.isDebugBuild) {
                    versionBean = appUpdate.preproduction;
                } else if (AppConstants.isMockEnabled) {
                    versionBean = appUpdate.release;
                } else if (AppConstants.isStagingEnv) {
                    versionBean = appUpdate.prem;
                } else {
                    versionBean = appUpdate.debug;
                }
            }
            if (versionBean == null) {
                LogUtils.d("No versionBean found");
                return false;
            }
            // Read before saveVersionBean, so the comparison is against the previously stored
            // version, not the one just fetched.
            int lastVersionCode = UpdateStore.loadVersionBean().versioncode;

            UpdateStore.saveVersionBean(versionBean);// save latest

            int newVersionCode = versionBean.versioncode;
            // True - a force to show update dialog since updating is available.
            if (newVersionCode > lastVersionCode) {
                UpdateStore.setShowUpdateDialog(true);
            }

            // show dialog if needed
            if (needUpdateDialog && UpdateStore.isUpdateRequired(false)) {
                // Reached only when a caller asks for the dialog. Both services here pass false,
                // so they update the stored flags but never navigate.
                ARouter.getInstance().build("/main/update").navigation();
            }
            return true;
        } catch (Exception e) {
            return false;
        }

    }

}
