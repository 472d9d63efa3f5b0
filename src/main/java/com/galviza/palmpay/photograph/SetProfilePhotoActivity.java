/*
 * Lets the user set a profile image and previews the result in profileImageView. The image can
 * come from the gallery, a camera capture, or a face-capture screen started by a custom action.
 * Request codes link the steps: 1 is the in-app PhotoPickerActivity, 2 is the camera intent built
 * by PhotoFileHelper, 3 is the crop of a captured file, and 4 is face capture. Gallery and crop
 * results are read from PhotoFileHelper's cropFilePath, while face capture uses the returned data
 * URI. Missing permissions are requested under the action's own code, and
 * onRequestPermissionsResult retries that action once every permission is granted.
 */
package com.galviza.palmpay.photograph;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.photograph.crop.PhotoCropActivity;

import app.autotrack.AutoTrackEvents;
import app.drawable.LayoutRes;
import photo.picker.PhotoFileHelper;
import photo.picker.PhotographIds;
import app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;

public class SetProfilePhotoActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView profileImageView;
    public TextView galleryTextView;
    public TextView takePhotoTextView;
    public TextView captureFaceTextView;
    /**
     * Shared helper whose captureFilePath and cropFilePath carry file locations from each launch
     * to its result.
     */
    public PhotoFileHelper photoManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_set_profile_photo);

        profileImageView = findViewById(PhotographIds.photograph_set_profile_photo_iv);
        galleryTextView = findViewById(PhotographIds.photograph_select_gallery_tv);
        takePhotoTextView = findViewById(PhotographIds.photograph_take_photo_tv);
        captureFaceTextView = findViewById(PhotographIds.photograph_capture_face_tv);

        captureFaceTextView.setOnClickListener(this);
        galleryTextView.setOnClickListener(this);
        takePhotoTextView.setOnClickListener(this);

        photoManager = PhotoFileHelper.getInstance(this);
    }

    public void pickFromGallery() {
        // Gallery picking checks the write-storage permission.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Below API 23 hasPermissions always returns true, so requestPermissions is reached only
        // on 23 and above.
        if (hasPermissions(permissions)) {
            Intent intent = new Intent();
            intent.setClass(this, PhotoPickerActivity.class);
            startActivityForResult(intent, 1);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 1);
        }
    }

    public void takePhoto() {
        // If either of the two is missing, both are requested under code 2.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (hasPermissions(permissions)) {
            try {
                // If building or starting the capture intent throws, the error is logged and no
                // permission is requested.
                Intent intent = photoManager.createCaptureIntent();
                startActivityForResult(intent, 2);
                return;
            } catch (Exception e) {
                Log.e("SetProfilePhotoActivity", "Unable to start camera capture", e);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 2);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            //图片选择获取完成后
            if (requestCode == 1) {
                // This launch sets no action, so the picker crops the image and the preview loads
                // the file at cropFilePath.
                CommonUtils.loadImageNoOptions(SetProfilePhotoActivity.this,profileImageView,photoManager.cropFilePath);
            }
            //拍照返回裁剪
            else if (requestCode == 2) {
                try {
                    Intent crop = new Intent();
                    crop.setClass(this, PhotoCropActivity.class);
                    // The captured file is cropped with request code 3. If starting that fails,
                    // the capture file is deleted and its path is cleared.
                    crop.setDataAndType(Uri.fromFile(new File(photoManager.captureFilePath)), "image/*");
                    startActivityForResult(crop, 3);
                } catch (Exception err) {
                    String capturePath = photoManager.captureFilePath;
                    if (!TextUtils.isEmpty(capturePath)) {
                        new File(capturePath).delete();
                    }
                    photoManager.captureFilePath = null;
                    Log.e("SetProfilePhotoActivity", err.getMessage());
                }
            }
            //裁剪结束获取完成后
            else if (requestCode == 3) {
                CommonUtils.loadImageNoOptions(SetProfilePhotoActivity.this,profileImageView,photoManager.cropFilePath);
            }
            //采集面部拍照返回
            else if (requestCode == 4) {
                // Face capture returns its image as the intent's data URI, so data must be
                // non-null with RESULT_OK.
                Glide.with((Context) this).load(data.getData()).into(profileImageView);
            }

        } else {
            // Any non-OK result drops both the capture and crop paths and deletes their files
            // now.
            String capturePath = photoManager.captureFilePath;
            if (!TextUtils.isEmpty(capturePath)) {
                new File(capturePath).delete();
            }
            photoManager.captureFilePath = null;
            // This branch also runs when the gallery picker or crop is cancelled, so any file at
            // cropFilePath is deleted then too.
            String cropPath = photoManager.cropFilePath;
            if (!TextUtils.isEmpty(cropPath)) {
                new File(cropPath).delete();
            }
            photoManager.cropFilePath = null;
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Empty results do nothing. Any denial returns silently, with no message and no retry.
        if (grantResults != null && grantResults.length > 0) {

            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            if (requestCode == 1) {
                pickFromGallery();
            } else if (requestCode == 2) {
                takePhoto();
            } else if (requestCode == 3) {
                Intent intent = new Intent("com.galviza.palmpay.action.CAPTURE_FACE");
                startActivityForResult(intent, 4);
            }
        }
    }

    /**
     * The missing permissions are collected, but only their count decides the result: one missing
     * permission makes it false. Below API 23 the loop is skipped and true is returned.
     */
    public final boolean hasPermissions(String[] permissions) {
        boolean allPermissionOK = true;
        ArrayList<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            if (permissionList.size() > 0) {
                allPermissionOK = false;
            }
        }
        return allPermissionOK;

    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        if (view.getId() == PhotographIds.photograph_select_gallery_tv) {
            pickFromGallery();
        } else if (view.getId() == PhotographIds.photograph_take_photo_tv) {
            takePhoto();
        } else if (view.getId() == PhotographIds.photograph_capture_face_tv) {
            // Face capture is launched directly, with no permission check first.
            Intent intent = new Intent("com.galviza.palmpay.action.CAPTURE_FACE");
            startActivityForResult(intent, 4);
        }
    }
}
