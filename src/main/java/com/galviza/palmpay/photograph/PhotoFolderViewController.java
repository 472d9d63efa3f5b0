/*
 * Drives a slide-in folder list over the photo grid. The constructor looks up the list and a
 * dimming mask in the given activity, gives the list a vertical layout with a divider, and
 * attaches a FolderAdapter that reports row taps back here. It also loads the enter and exit
 * animations. A tapped folder goes through onItemClick to the callback, while a tap on the mask
 * calls hide. Showing the list is left to the caller, which uses the public fields and
 * enterAnimation directly.
 */
package com.galviza.palmpay.photograph;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;
import app.resources3.AnimRes;
import photo.picker.DrawableIds;
import photo.picker.FolderAdapter;
import photo.picker.FolderInfo;
import photo.picker.PhotographIds;

public class PhotoFolderViewController implements OnItemClickListener {

    public RecyclerView folderRecyclerView;
    public View maskView;
    public FolderAdapter folderAdapter;
    public Activity activity;
    public OnClickFolderCallback callback;
    public Animation enterAnimation;
    public Animation exitAnimation;

    /**
     * The activity's content view must already be set; otherwise both lookups return null and
     * setting the mask listener throws.
     */
    public PhotoFolderViewController(Activity activity, OnClickFolderCallback callback) {
        this.activity = activity;
        folderRecyclerView = activity.findViewById(PhotographIds.photo_folder_rv);
        maskView = activity.findViewById(PhotographIds.mask_view);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                hide();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        //1.设置RecyclerView 管理器
        folderRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration lineItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
        lineItemDecoration.setDrawable(ContextCompat.getDrawable(this.activity, DrawableIds.photo_folder_divider));
        folderRecyclerView.addItemDecoration(lineItemDecoration);
        folderAdapter = new FolderAdapter(activity);
        // Registering this controller as the adapter's listener routes folder-row taps to
        // onItemClick.
        folderAdapter.listener = this;
        folderRecyclerView.setAdapter(folderAdapter);

        this.callback = callback;

        enterAnimation = AnimationUtils.loadAnimation(activity,AnimRes.pop_enter_anim);
        exitAnimation = AnimationUtils.loadAnimation(activity,AnimRes.pop_exit_anim);
    }

    public void hide() {
        maskView.setVisibility(View.GONE);

        // Both the mask and the list end up GONE. The exit animation is started just before the
        // visibility change.
        folderRecyclerView.startAnimation(exitAnimation);
        folderRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public void onItemClick(Object item) {
        // The cast relies on the adapter passing FolderInfo items. With a null callback the tap is
        // dropped.
        FolderInfo folderInfo = (FolderInfo) item;
        if (callback != null) {
            callback.onClick(folderInfo);
        }
    }

    public interface OnClickFolderCallback {
        void onClick(FolderInfo folder);
    }
}
