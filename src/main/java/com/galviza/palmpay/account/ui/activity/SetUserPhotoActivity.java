/*
 * Lets the user take or pick a photo, shrinks and re-encodes it off the main thread, and hands
 * back either a local file or an uploaded URL as the activity result. setupView injects the launch
 * extras and builds the picker popup, which is shown once the window gains focus; with
 * takePhotoOnly there is no popup, and the camera opens right after the storage permission check.
 * Camera and picker results flow through onActivityResult, handleResult and compressPhoto. The new
 * file is then returned directly or given to FileUploadManager, whose onComplete may also register
 * the URL by photo type on the server. mTargetFile carries the camera output path from launch to
 * result.
 */
package com.galviza.palmpay.account.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.account.ui.view.PickPhotoPopupWindow;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.account.UserPhotoReq;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.manager.FileUploadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.galviza.palmpay.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.ColorResources;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import app.autotrack.AutoTrackEvents;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Implements the popup's item callbacks, the upload listener and the popup dismiss listener, so
 * this activity is passed as all three.
 */
@Route(path = "/account/setUserPhoto")
public class SetUserPhotoActivity extends BaseActivity
        implements PickPhotoPopupWindow.OnItemClickListener,
        FileUploadManager.UploadListener, PopupWindow.OnDismissListener {

    /**
     * handleResult switches on the first three codes; the fourth pairs the storage permission
     * request in processLogic with onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 522;
    public static final int REQUEST_CODE_PICK_PHOTO = 523;
    public static final int REQUEST_CODE_CAPTURE_FACE = 524;
    public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION = 525;

    /**
     * Byte budget for big photos, 256 * 1024 = 262144 bytes, passed to ImageUtils.saveBySize in
     * compressPhoto.
     */
    public static final long MAX_BIG_PHOTO_FILE_SIZE = 256 * 1024;
    /**
     * Frame bounds passed to ImageUtils.scale in compressPhoto: 250 normally, 1080 when bBigPhoto
     * is set.
     */
    public static final int MAX_PHOTO_FRAME_SIZE = 250;
    public static final int MAX_BIG_PHOTO_FRAME_SIZE = 1080;
    /**
     * Sent with the URL to the server after upload; null or empty skips that call, and "1" also
     * crops to a square and updates the stored avatar.
     */
    @Autowired(name = "photoType")
    public String mPhotoType;
    @Autowired(name = "photoBig")
    public boolean bBigPhoto;
    /**
     * When true, no popup is built and the camera opens directly, with front-camera hints in the
     * intent.
     */
    @Autowired(name = "takePhotoOnly")
    public boolean bTakePhotoOnly;
    /**
     * When true, the compressed file is returned without uploading, and its name gets a .jpg
     * suffix.
     */
    @Autowired(name = "origin_photo")
    public boolean bOriginPhoto = false;
    /**
     * Selects which picker action the album button launches.
     */
    @Autowired(name = "crop_photo")
    public boolean bCropPhoto = true;
    /**
     * Forwarded to FileUploadManager.uploadFile as its second argument.
     */
    @Autowired(name = "private_photo")
    public boolean bPrivate = false;

    public View mRootView;
    /**
     * Set before the camera launches and checked in handleResult; cleared on cancel or when the
     * camera wrote no file.
     */
    public File mTargetFile;
    /**
     * Stays null in camera-only mode, which each use of it checks for.
     */
    public PickPhotoPopupWindow mPopupWindow;

    /**
     * Also requests a full-screen layout every time the layout id is read.
     */
    @Override
    public int getLayoutId() {
        requestLayoutFullScreen();
        return AccountLayoutRes.ac_activity_set_user_photo;
    }

    @Override
    public void setupView() {
        // Injection must run before the bTakePhotoOnly check below, or the field defaults would
        // decide whether a popup is built.
        ARouter.getInstance().inject(this);
        initStatusBar(true);
        getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(ColorResources.transparent_60)));
        mRootView = findViewById(ResourceIds.rootView);
        // Tapping the dimmed area outside the popup ends the activity without setting a result.
        mRootView.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            finish();
        });
        if (!bTakePhotoOnly) {
            mPopupWindow = new PickPhotoPopupWindow(this, this);
            mPopupWindow.setOnDismissListener(this);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {
        // Storage permission gates both modes; in picker mode nothing more happens here, because
        // the popup opens on focus.
        boolean isPermissionGranted = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isPermissionGranted) {
            if (bTakePhotoOnly) {
                onTakePhotoClick();
            }
        } else {
            // The answer arrives in onRequestPermissionsResult, which repeats the camera-only
            // launch or fails.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION);
            }
        }
    }

    /**
     * Anchors the popup at the bottom and slides its content up from its own height to 0 over 400
     * ms, so the sheet starts fully below its resting place.
     */
    private void showPickPhotoView() {
        if (mPopupWindow == null) {
            return;
        }
        mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mPopupWindow.contentView, "translationY",
                mPopupWindow.contentView.getHeight(), 0.f);
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * Launches this package's own picker, with or without cropping; the picked Uri returns under
     * REQUEST_CODE_PICK_PHOTO. A launch failure is only logged, leaving the activity open with the
     * popup dismissed.
     */
    @Override
    public void onPickFromAlbumClick() {
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
        }
        try {
            Intent intent = new Intent(bCropPhoto ? "com.galviza.palmpartner.action.PHOTO_PICKER_CROP" :
                    "com.galviza.palmpartner.action.PHOTO_PICKER_ONLY");
            intent.setPackage(getPackageName());
            startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
        } catch (Exception e) {
            Log.e(TAG, "onPickFromAlbumClick: ", e);
        }

    }

    /**
     * Requests camera permission first and re-enters itself once it is granted; a denial ends the
     * activity through gotoFail.
     */
    @Override
    public void onTakePhotoClick() {
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
        }
        boolean isCameraPermissionGranted = PermissionUtils.isGranted(Manifest.permission.CAMERA);
        if (!isCameraPermissionGranted) {
            PermissionUtils.permission(Manifest.permission_group.CAMERA)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // On re-entry the permission check passes, so this recursion goes only
                            // one level deep.
                            onTakePhotoClick();
                        }

                        @Override
                        public void onDenied() {
                            gotoFail();
                        }
                    })
                    .request();
            return;
        }

        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Front-camera hints under several keys; a camera app may ignore any of them.
            if (bTakePhotoOnly) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
                intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                intent.putExtra("camerasensortype", 2);
            }

            File path = getExternalCacheDir();
            // The millisecond timestamp makes the name differ on each launch, so the delete below
            // only matters on a clash.
            File file = new File(path, AppUtils.getAppName() + "_" +
                    System.currentTimeMillis() + ".jpg");
            if (file.exists()) {
                file.delete();
            }

            // Remembered because the camera writes to EXTRA_OUTPUT and handleResult needs this
            // path to find the image.
            mTargetFile = file;

            Uri imageUri = Uri.fromFile(file);
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                imageUri = FileProvider.getUriForFile(this, "com.galviza.palmpartner.file_provider", file);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } catch (Exception e) {
            // Any launch failure, such as no camera app being found, ends the activity with the
            // generic failure toast.
            gotoFail();
        }
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Re-checks storage permission directly rather than reading grantResults, and fails in both
     * modes when it is not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isPermissionAllGranted = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isPermissionAllGranted) {
            if (bTakePhotoOnly) {
                onTakePhotoClick();
            }
        } else {
            gotoFail();
        }
    }

    /**
     * The popup is anchored to mRootView, so it is shown only once the window has focus; this runs
     * on every focus gain.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            showPickPhotoView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from any launched screen clears the camera target and ends
        // the activity without a result.
        if (resultCode == RESULT_OK) {
            // The loading dialog stays up through compression and upload; gotoFail and onDestroy
            // hide it.
            showLoadingDialog(true);
            handleResult(requestCode, data);
        } else {
            mTargetFile = null;
            finish();
        }
    }

    private void gotoFail() {
        gotoFail(getString(StringResources.ac_operation_fail));
    }

    /**
     * Shared exit for the failure paths: toast the message, hide the loading dialog and finish
     * without a result.
     */
    private void gotoFail(String msg) {
        ToastUtils.showLong(msg);
        showLoadingDialog(false);
        finish();
    }

    /**
     * Selects the source by request code; camera output is read from mTargetFile, while the picker
     * and face capture return a Uri in data.
     */
    private void handleResult(int requestCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                if (FileUtils.isFileExists(mTargetFile)) {
                    Uri uri = Uri.fromFile(mTargetFile);
                    compressPhoto(uri);
                } else {
                    mTargetFile = null;
                    gotoFail();
                }
                break;
            case REQUEST_CODE_PICK_PHOTO:
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    compressPhoto(uri);
                } else {
                    gotoFail();
                }
                break;
            case REQUEST_CODE_CAPTURE_FACE:
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    // Face-capture results skip compression and are uploaded as they are, using
                    // the Uri path as a file path.
                    if (uri.getPath() != null) {
                        File file = new File(uri.getPath());
                        uploadFile(file);
                        break;
                    }
                }
                // Reached when the data, its Uri or the Uri's path is missing.
                gotoFail();
                break;
            default:
                break;
        }
    }

    /**
     * On the io scheduler, scales, optionally squares and re-encodes the image, then copies its
     * orientation tag. Back on the main thread, it returns or uploads the new file; any exception
     * in the chain lands in onFailure.
     */
    private void compressPhoto(Uri uri) {
        // The name is the 32-character MD5 hex of member id plus current time, with no extension
        // unless bOriginPhoto is set.
        String fileName = EncryptUtils.encryptMD5ToString(UserPrefs.getInstance().getMemberId() +
                System.currentTimeMillis());
        if (bOriginPhoto) {
            fileName += ".jpg";
        }
        // Effectively final copy so that the anonymous Function can capture it.
        String finalFileName = fileName;
        Observable<File> observable = Observable.just(uri)
                .subscribeOn(Schedulers.io())
                .map(new Function<Uri, File>() {
                    @Override
                    public File apply(Uri uri) throws Exception {
                        File file = new File(getExternalCacheDir().getAbsolutePath(), finalFileName);//压缩后文件
                        InputStream inputStream = getContentResolver().openInputStream(uri);
                        Bitmap bitmap;
                        try {
                            bitmap = ImageUtils.getBitmap(inputStream);
                            int maxFrame = bBigPhoto ? MAX_BIG_PHOTO_FRAME_SIZE : MAX_PHOTO_FRAME_SIZE;
                            bitmap = ImageUtils.scale(bitmap, maxFrame, true);
                        } finally {
                            if (inputStream != null) {
                                CloseUtils.closeIO(inputStream);
                            }
                        }
                        // Type "1" is center-cropped to a square after scaling.
                        if ("1".equals(mPhotoType)) {
                            bitmap = getSquareBitmap(bitmap);
                        }
                        // Big photos are saved against the 262144-byte budget; others are written
                        // as JPEG through ImageUtils.save.
                        if (bBigPhoto) {
                            ImageUtils.saveBySize(bitmap, file, MAX_BIG_PHOTO_FILE_SIZE, true);
                        } else {
                            ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, true);
                        }
                        // Encoding a Bitmap writes no EXIF, so the orientation tag is copied from
                        // the source to keep the image upright.
                        copyExif(uri, file);
                        return file;
                    }
                });
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BaseObserver<File>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Origin mode returns the local file with an empty URL and skips the
                        // upload.
                        if (bOriginPhoto) {
                            setResult("", file);
                            finish();
                        } else {
                            uploadFile(file);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        gotoFail();
                    }
                }
        );
    }

    private void copyExif(File originFile, File targetFile) {
        InputStream in = null;
        InputStream out = null;
        try {
            in = new FileInputStream(originFile);
            out = new FileInputStream(targetFile);
            ExifInterface exif = new ExifInterface(in);
            String value = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            if (value != null) {
                exif = new ExifInterface(out);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, value);
                exif.saveAttributes();
            }
        } catch (Exception e) {
            Log.e(TAG, "copyExif: ", e);
        } finally {
            CloseUtils.closeIO(in, out);
        }
    }

    /**
     * Reads the orientation tag from the source Uri and writes it into the target file in place;
     * any error is logged, and the image is kept without the tag.
     */
    private void copyExif(Uri uri, File targetFile) {
        InputStream in = null;
        InputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            out = new FileInputStream(targetFile);
            ExifInterface exif = new ExifInterface(in);
            String value = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // With no tag there is nothing to copy, and the target file is left untouched.
            if (value != null) {
                exif = new ExifInterface(targetFile.getAbsolutePath());
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, value);
                exif.saveAttributes();
            }
        } catch (Throwable e) {
            Log.e(TAG, "copyExif: ", e);
        } finally {
            CloseUtils.closeIO(in, out);
        }
    }

    /**
     * Center-crops to the shorter side. Example: 400x300 clips from x = 50, giving 300x300;
     * 401x300 also starts at 50 because of integer division, trimming 50 px on the left and 51 on
     * the right.
     */
    private Bitmap getSquareBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w == h) {
            return bitmap;
        }

        if (w > h) {
            return ImageUtils.clip(bitmap, (w - h) / 2, 0, h, h, true);
        }

        return ImageUtils.clip(bitmap, 0, (h - w) / 2, w, w, true);

    }

    private void launchCaptureFace() {
        Intent intent = new Intent("com.galviza.palmpartner.action.CAPTURE_FACE");
        intent.setPackage(getPackageName());
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_FACE);
    }

    @Override
    public void onProgressChanged(long current, long total) {

    }

    /**
     * Upload succeeded. With no photo type, the URL and file are returned at once; otherwise the
     * URL is first registered by type, and only a successful response sets a result.
     */
    @Override
    public void onComplete(String url, File file) {
        if (TextUtils.isEmpty(mPhotoType)) {
            setResult(url, file);
            finish();
            return;
        }

        UserPhotoReq req = new UserPhotoReq();
        req.memberId = UserPrefs.getInstance().getMemberId();
        req.photoUrl = url;
        req.photoType = mPhotoType;

        ApiClient.getInstance().apiService.setUserPhotoByType(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonResult res) {
                        if (res.isSuccess()) {
                            // For type "1" the stored user's avatar is also updated locally before
                            // returning.
                            if ("1".equals(mPhotoType)) {
                                saveAvatar(url);
                            }
                            setResult(url, file);
                            finish();
                        } else {
                            gotoFail();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        gotoFail();
                    }
                });
    }

    /**
     * Failures, including a null current user, are logged and don't block the result.
     */
    private void saveAvatar(String url) {
        try {
            MainApplication app = MainApplication.getInstance();
            User user = app.getCurrentUser();
            user.setAvatar(url);
            app.getRepository().updateUser(user);
        } catch (Exception e) {
            Log.e(TAG, "saveAvatar: ", e);
        }
    }

    /**
     * Prefers the upload exception's own message, then its code (errorCode 413 gives "Code:413"),
     * then the fixed "Upload fail".
     */
    @Override
    public void onError(Exception e) {
        String errMsg = e.getMessage();
        if (e instanceof FileUploadManager.UploadException) {
            FileUploadManager.UploadException ue = (FileUploadManager.UploadException) e;
            errMsg = ue.errorMessage;
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = "Code:" + String.valueOf(ue.errorCode);
            }
        }
        gotoFail(TextUtils.isEmpty(errMsg) ? "Upload fail" : errMsg);
    }

    @Override
    public void onDestroy() {
        // Hides the dialog and dismisses a showing popup, so neither outlives the window.
        showLoadingDialog(false);
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    private void setResult(String url, File file) {
        Intent intent = new Intent();
        intent.putExtra("photoUrl", url);
        if (file != null) {
            intent.setData(Uri.fromFile(file));
        }
        setResult(RESULT_OK, intent);
    }

    private void uploadFile(File file) {
        // Fails early on an empty or missing file; otherwise FileUploadManager reports back
        // through onComplete or onError.
        if (FileUtils.getLength(file) <= 0) {
            gotoFail();
            return;
        }
        FileUploadManager.getInstance().uploadFile(file, bPrivate, this);
    }

    /**
     * On API 26 every requested orientation is replaced by unspecified; other API levels pass the
     * argument through.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
