/*
 * Shows device images in a four-column grid and hands back the one the user taps. onCreate builds
 * the grid and, once storage read permission is present or granted, starts a PhotoLoadTask. That
 * task's onPostExecute fills the grid from the All folder at index 0 and refreshes the folder list
 * if it exists. Tapping the album title creates PhotoFolderViewController on first use and toggles
 * it, and choosing a folder swaps the grid contents and title. Tapping an image either finishes
 * with that URI or, when cropAfterPick is true, opens PhotoCropActivity with request code 100; on
 * success the activity returns a file URI for PhotoFileHelper's crop path.
 */
package com.galviza.palmpay.photograph;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.photograph.crop.PhotoCropActivity;

import app.autotrack.AutoTrackEvents;
import app.drawable.ColorRes;
import app.drawable.DimenRes;
import photo.picker.FolderAdapter;
import photo.picker.FolderInfo;
import app.drawable.LayoutRes;
import photo.picker.PhotoFileHelper;
import photo.picker.PhotoPickAdapter;
import photo.picker.PhotographIds;
import photo.picker.PhotographStrings;
import photo.picker.SpacingItemDecoration;
import app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickerActivity extends AppCompatActivity
        implements PhotoLoadTask.PhotoLoaderCallback, OnItemClickListener, PhotoFolderViewController.OnClickFolderCallback {

    /**
     * Requested with code 10 on API 23 and above. onRequestPermissionsResult reloads only for that
     * code.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    public RecyclerView photoRecyclerView;
    public ArrayList<FolderInfo> folders;
    public TextView albumNameView;
    public PhotoPickAdapter photoAdapter;
    public PhotoLoadTask loadTask;
    public PhotoFolderViewController folderViewController;
    /**
     * True by default. An intent carrying the picker-only action turns it off, so a tapped image
     * is returned without cropping.
     */
    public boolean cropAfterPick = true;


    public View.OnClickListener albumClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            // The title works as a toggle: a visible list is hidden; otherwise the list is created
            // if needed and shown.
            if (folderViewController != null && folderViewController.folderRecyclerView.getVisibility() == View.VISIBLE) {
                folderViewController.hide();
            } else {
                if (folderViewController == null) {
                    // The controller is created on first use only. The loaded folders are copied
                    // into its adapter at that moment; folders that finish loading later are
                    // pushed into it from onPostExecute.
                    folderViewController = new PhotoFolderViewController(PhotoPickerActivity.this, PhotoPickerActivity.this);

                    if (folders != null && !folders.isEmpty()) {
                        FolderAdapter folderAdapter = folderViewController.folderAdapter;
                        if (folderAdapter != null) {
                            folderAdapter.folders.clear();
                            folderAdapter.folders.addAll(folders);
                            folderAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // 显示相册列表
                if (folderViewController.folderAdapter.getItemCount() > 0) {
                    folderViewController.maskView.setVisibility(View.VISIBLE);
                }
                folderViewController.folderRecyclerView.startAnimation(folderViewController.enterAnimation);
                folderViewController.folderRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 浅色状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置Status Bar背景色
            window.setStatusBarColor(ContextCompat.getColor(this, ColorRes.photograph_colorPrimary));
        }

        setContentView(LayoutRes.activity_photo_picker);


        // equals on the literal handles a null action, so a missing or different action keeps
        // cropping on.
        if ("com.galviza.palmpartner.action.PHOTO_PICKER_ONLY".equals(getIntent().getAction()))
            cropAfterPick = false;

        ((ImageButton) findViewById(PhotographIds.backBtn)).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            finish();
        });
        photoRecyclerView = (RecyclerView) findViewById(PhotographIds.photograph_photo_picker_rv);
        albumNameView = (TextView) findViewById(PhotographIds.photograph_select_album);
        albumNameView.setOnClickListener(albumClickListener);

        // Four columns, scrolling vertically, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        photoRecyclerView.addItemDecoration(new SpacingItemDecoration(getResources()
                .getDimensionPixelOffset(DimenRes.photo_picker_divider_space)));
        photoAdapter = new PhotoPickAdapter(this);
        photoAdapter.listener = this;
        photoRecyclerView.setAdapter(photoAdapter);

        // Below API 23 permissions are granted at install, so loading starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!CommonUtils.hasPermissions(this, REQUIRED_PERMISSIONS)) {
                requestPermissions(REQUIRED_PERMISSIONS, 10);
            } else {
                loadPhotos();
            }
        } else {//6.0以下 不用动态申请权限
            loadPhotos();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, does nothing: no toast and no
        // load.
        if (grantResults != null && grantResults.length > 0) {

            for (int index = 0; index < grantResults.length; index++) {
                // A single denied permission shows the toast and returns before the request code
                // is checked.
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), PhotographStrings.photograph_denied_permission_photo, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (requestCode == 10) {
                loadPhotos();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消任务并清空callback
        if (loadTask != null) {
            // Clearing callback as well as cancelling keeps any of the task's main-thread hooks
            // from reaching this destroyed activity.
            loadTask.cancel(true);
            loadTask.callback = null;
            loadTask = null;
        }

    }

    @Override
    public void onProgressUpdate(ArrayList<FolderInfo> allFolder) {

    }

    @Override
    public void onPostExecute(ArrayList<FolderInfo> folders) {
        this.folders = folders;
        if (photoAdapter != null) {
            // Index 0 is safe with PhotoLoadTask, which always puts the All folder first, even
            // when it finds no images.
            ArrayList<Uri> images = folders.get(0).images;
            photoAdapter.uris.clear();
            photoAdapter.uris.addAll(images);
            photoAdapter.notifyDataSetChanged();
        }
        albumNameView.setText(folders.get(0).name);
        // Only an existing folder list is refreshed here; otherwise albumClickListener copies
        // folders in when it first builds the controller.
        if (folderViewController != null && folderViewController.folderAdapter != null) {
            folderViewController.folderAdapter.folders.clear();
            folderViewController.folderAdapter.folders.addAll(folders);
            folderViewController.folderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTaskCancelled() {
    }

    @Override
    public void onItemClick(Object item) {
        // Items from PhotoPickAdapter are the content URIs collected by PhotoLoadTask.
        Uri imageUri = (Uri) item;

        try {
            if (cropAfterPick) {
                // 确保 PhotoFileHelper 已创建
                PhotoFileHelper.getInstance(this);
                Intent crop = new Intent();
                crop.setClass(this, PhotoCropActivity.class);
                crop.setDataAndType(imageUri, "image/*");
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(crop, 100);
            } else {
                //直接设置
                Intent result = new Intent();
                result.setData(imageUri);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        } catch (Exception e) {
            Log.e("PhotoPickerActivity", e.getMessage());
        }

    }

    @Override
    public void onClick(FolderInfo folder) {
        // switch photos
        if (photoAdapter != null) {
            ArrayList<Uri> images = folder.images;
            photoAdapter.uris.clear();
            photoAdapter.uris.addAll(images);
            photoAdapter.notifyDataSetChanged();
        }
        // switch title
        albumNameView.setText(folder.name);
        // back off
        if (folderViewController != null) {
            // Hiding after the swap takes the user straight back to the updated grid.
            folderViewController.hide();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open folder list and only leaves the activity when the list is
        // hidden.
        if (folderViewController != null && folderViewController.folderRecyclerView.getVisibility() == View.VISIBLE) {
            folderViewController.hide();
        } else {
            super.onBackPressed();
        }
    }

    public final void loadPhotos() {
        // 取消正在执行的任务并清空callback
        if (loadTask != null) {
            // The earlier task is cancelled and detached so that at most one task reports back,
            // for example when permission is granted after an earlier load.
            loadTask.cancel(true);
            loadTask.callback = null;
            loadTask = null;
        }

        loadTask = new PhotoLoadTask(this, this);
        // THREAD_POOL_EXECUTOR runs the load in parallel rather than queuing it on AsyncTask's
        // default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Intent result = new Intent();
                // The caller receives a file URI for PhotoFileHelper's cropFilePath, not the
                // content URI that was picked.
                result.setData(Uri.fromFile(new File(PhotoFileHelper.getInstance(this).cropFilePath)));
                setResult(Activity.RESULT_OK, result);
                finish();
            } else if (resultCode == PhotoCropActivity.RESULT_CROP_FAIL) {
                Toast.makeText(this, "crop fail", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
