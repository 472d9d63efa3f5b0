/*
 * Scans MediaStore on a background thread for JPEG and PNG images, newest first, and groups them
 * into folders. The returned list always starts with an "All" folder that holds every usable
 * image; it is followed by one FolderInfo per parent directory, in HashMap order. Rows whose path
 * is empty, missing or zero-length are skipped. The main-thread hooks forward to
 * PhotoLoaderCallback only while the callback field is non-null, so a caller can detach by
 * clearing it. If the query or loop throws, the error is logged and only the All folder, with
 * whatever images it had gathered, is returned.
 */
package com.galviza.palmpay.photograph;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import photo.picker.FolderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PhotoLoadTask extends AsyncTask<Void, ArrayList<FolderInfo>, ArrayList<FolderInfo>> {
    public Context context;
    public PhotoLoaderCallback callback;

    public PhotoLoadTask(Context context, PhotoLoaderCallback callback) {
        // The task keeps the application context rather than the caller's, so it holds no
        // reference to a starting activity.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }


    @Override
    public ArrayList<FolderInfo> doInBackground(Void... voids) {
        // Cleared after the first usable image, so the All folder's cover is the newest image.
        boolean isFirstPhoto = true;
        ArrayList<FolderInfo> folders = new ArrayList<>();
        FolderInfo allFolder = new FolderInfo("All");
        folders.add(allFolder);
        boolean isFileEmpty;
        // Keyed by the full directory path, so two directories with the same last name stay
        // separate folders.
        HashMap<String, FolderInfo> localFolders = new HashMap<>();
        Cursor cursor = null;


        try {

            //按日期降序排序，优先加载最近添加的图片
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID},
                    "mime_type= ? or mime_type= ? or mime_type= ?",
                    new String[]{"image/jpeg", "image/png", "image/jpg"}, MediaStore.Images.Media.DATE_ADDED + " DESC");

            // A null or empty cursor leaves the result as just the empty All folder.
            if (cursor != null && cursor.getCount() > 0) {

                int pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                String photofile;


                while (cursor.moveToNext()) {

                    photofile = cursor.getString(pathColumn);
                    // Folders store content URIs built from the row ID. The file path is used only
                    // for the existence check, grouping and cover paths.
                    Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn));
                    // 路径为空、文件不存在或长度为0时不显示
                    isFileEmpty = (TextUtils.isEmpty(photofile) || !new File(photofile).exists() || new File(photofile).length() == 0);

                    if (isFileEmpty) {
                        continue;
                    }


                    if (isFirstPhoto) {//只第一次
                        allFolder.coverPath = photofile;
                        isFirstPhoto = false;
                    }

                    // all photo
                    allFolder.addImage(imageUri);

                    File parentFile = new File(photofile).getParentFile();
                    String folderPath = parentFile != null ? parentFile.getAbsolutePath() : "";
                    // This fallback can only cut at the last separator. A path with no separator
                    // keeps folderPath empty, so the image counts in All but joins no folder.
                    if (TextUtils.isEmpty(folderPath)) {
                        int lastIndex = photofile.lastIndexOf(File.separator);
                        if (lastIndex != -1) {
                            folderPath = photofile.substring(0, lastIndex);
                        }
                    }
                    if (TextUtils.isEmpty(folderPath)) {
                        continue;
                    }

                    if (localFolders.containsKey(folderPath)) {
                        FolderInfo folderInfo = localFolders.get(folderPath);
                        folderInfo.addImage(imageUri);
                        continue;
                    }

                    // The name is the last path segment. For example, /sdcard/DCIM/Camera gives
                    // Camera, while "/" gives an empty segment and is named "/".
                    String folderName = folderPath.substring(folderPath.lastIndexOf(File.separator) + 1);
                    if (TextUtils.isEmpty(folderName)) {
                        folderName = "/";
                    }

                    // Rows arrive newest first, so the first image seen in a directory becomes
                    // that folder's cover.
                    FolderInfo folderInfo = new FolderInfo(folderName, photofile);
                    folderInfo.addImage(imageUri);
                    localFolders.put(folderPath, folderInfo);

                }
            }

            // Skipped if the loop threw, which leaves only the All folder in the result.
            folders.addAll(localFolders.values());

        } catch (Exception e) {
            Log.e("PhotoLoadTask", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return folders;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        if (callback != null) {
            callback.onTaskCancelled();
        }
    }

    @Override
    public void onPostExecute(ArrayList<FolderInfo> folderInfos) {
        super.onPostExecute(folderInfos);
        if (callback != null) {
            callback.onPostExecute(folderInfos);
        }
    }

    @Override
    public void onProgressUpdate(ArrayList<FolderInfo>[] values) {
        super.onProgressUpdate(values);
        if (callback != null) {
            // Only the first published list is forwarded.
            callback.onProgressUpdate(values[0]);
        }
    }

    public interface PhotoLoaderCallback {

        void onProgressUpdate(ArrayList<FolderInfo> allFolder);

        void onPostExecute(ArrayList<FolderInfo> folders);

        void onTaskCancelled();
    }
}
