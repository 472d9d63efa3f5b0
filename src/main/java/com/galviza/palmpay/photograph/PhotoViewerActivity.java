/*
 * Displays the image at the launching intent's data URI full screen, in a zoomable PhotoView
 * loaded by Glide. Tapping the photo shows or hides the back button, which starts visible and
 * closes the activity.
 */
package com.galviza.palmpay.photograph;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import app.autotrack.AutoTrackEvents;
import app.drawable.LayoutRes;
import photo.picker.PhotographIds;

public class PhotoViewerActivity extends AppCompatActivity {

    public PhotoView photoView;
    public ImageView backImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.pg_activity_photo_viewer);
        // The fullscreen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        photoView = findViewById(PhotographIds.photoView);
        photoView.setZoomable(true);
        photoView.setOnPhotoTapListener((view, x, y) -> {
            // Read only when a tap arrives, which is after backImageView has been assigned below.
            if(backImageView.getVisibility() == View.VISIBLE)
                backImageView.setVisibility(View.GONE);
            else backImageView.setVisibility(View.VISIBLE);
        });

        Glide.with(photoView).load(getIntent().getData()).into(photoView);

        backImageView = findViewById(PhotographIds.imageViewBack);
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(v -> {AutoTrackEvents.trackViewOnClick(v);
            finish();
        });
    }
}
