/*
 * Screen for applying for a POS terminal by uploading proof photos, or for viewing the state of an
 * earlier application. With posApplyState null the screen is editable: three fixed photo slots
 * (owner, transaction, statement) and a horizontal list of up to five other photos. Each slot
 * opens a photo picker with its own request code, and onActivityResult routes the returned URL
 * back by that code. A non-null posApplyState makes everything read-only, except a rejected
 * application, which the submit button turns back into an editable draft. refreshSubmitState
 * re-evaluates the button after setup and after every picker result.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.rsp.PosApplyStateRsp;
import com.galviza.palmpay.raldarel.bean.req.ApplyPosReq;
import com.blankj.utilcode.util.SizeUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.p2p.R;
import app.remote.RaldaRelApiProvider;
import app.p2p.pos.subscriber.PosApplySubmitSubscriber;
import com.app.pay.widget.photo.PhotoItemHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/p2p/apply_pos_page")
public class ApplyPosActivity extends BaseActivity {

    /**
     * Id placed in the submit request; when resubmitting, it is overwritten with the value from
     * the earlier application.
     */
    @Autowired(name = "extra_data")
    public String assigneeId;

    /**
     * Null means a new, editable application; non-null means an existing one is shown. Every click
     * handler and the adapter check this to decide whether edits are allowed.
     */
    @Autowired(name = "extra_data_1")
    public PosApplyStateRsp.DataBean posApplyState;

    public ImageView resultImage;
    public TextView submitButton;

    public RecyclerView photoList;
    public PhotoAdapter photoAdapter;

    public PhotoItemHolder ownerPhotoSection, transactionPhotoSection, statementPhotoSection, otherPhotoSection;

    /**
     * Remote URLs returned by the picker; these, not the local preview URIs, are what is
     * submitted.
     */
    public String ownerPhotoPath, transactionPhotoPath, statementPhotoPath;

    @Override
    public int getLayoutId() {
        return R.layout.p2p_activity_apply_pos;
    }

    @Override
    public void setupView() {
        // Must run before anything reads assigneeId or posApplyState, including initData and the
        // click handlers.
        ARouter.getInstance().inject(this);

        showCustomHomeAsUp(false);
        initStatusBar(-1);
        setTitle(R.string.p2p_apply_pos);

        resultImage = findViewById(R.id.ivApplyResult);
        submitButton = findViewById(R.id.tvSubmit);

        photoList = findViewById(R.id.listPhoto);
        photoAdapter = new PhotoAdapter(this);
        // Horizontal strip whose last cell acts as the add button while editing.
        photoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photoList.setAdapter(photoAdapter);

        ownerPhotoSection = new PhotoItemHolder(findViewById(R.id.layoutPhoto1));
        transactionPhotoSection = new PhotoItemHolder(findViewById(R.id.layoutPhoto2));
        statementPhotoSection = new PhotoItemHolder(findViewById(R.id.layoutPhoto3));
        otherPhotoSection = new PhotoItemHolder(findViewById(R.id.layoutPhoto4));

        ownerPhotoSection.titleText.setText(R.string.p2p_prof_of_pos);
        ownerPhotoSection.setDeleteVisible(false);
        ownerPhotoSection.findView(R.id.imageViewPhoto).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            if (posApplyState != null) {
                return;
            }
            // Request codes 475, 476 and 477 identify the three fixed slots in onActivityResult.
            launchPhotoPicker(475);
        });

        transactionPhotoSection.titleText.setText(R.string.p2p_prof_of_pos_transaction);
        transactionPhotoSection.setDeleteVisible(false);
        transactionPhotoSection.findView(R.id.imageViewPhoto).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            if (posApplyState != null) {
                return;
            }
            launchPhotoPicker(476);
        });

        statementPhotoSection.titleText.setText(R.string.p2p_prof_of_bank_statement);
        statementPhotoSection.setDeleteVisible(false);
        statementPhotoSection.findView(R.id.imageViewPhoto).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            if (posApplyState != null) {
                return;
            }
            launchPhotoPicker(477);
        });

        otherPhotoSection.titleText.setText(R.string.p2p_other_photos);
        otherPhotoSection.descText.setText(R.string.p2p_up_to_five_photos);
        otherPhotoSection.findView(R.id.imageViewPhoto).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            if (posApplyState != null) {
                return;
            }
            // The other-photos section's own image opens the picker for the adapter's last cell,
            // the same slot a tap on that cell would pick. For example, with two photos there are
            // three cells, so position is 2 and the request code is 480.
            int position = photoAdapter.getItemCount() - 1;
            if (position == (photoAdapter.getItemCount() - 1)) {
                launchPhotoPicker(478 + position);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                // Status 5 is the rejected state; the first tap does not submit. It turns the old
                // application into a draft instead.
                if (posApplyState != null && posApplyState.processStatus == 5) {
                    // Copying the earlier paths keeps the fixed slots filled, so they can be
                    // resent unchanged. The other photos are already in the adapter from initData.
                    ownerPhotoPath = posApplyState.posOwnerPhoto;
                    transactionPhotoPath = posApplyState.posTransactionPhoto;
                    statementPhotoPath = posApplyState.posStatementPhoto;
                    assigneeId = posApplyState.assigneeId;

                    // Clearing the state switches the adapter and every click handler into edit
                    // mode.
                    posApplyState = null;
                    resultImage.setVisibility(View.GONE);
                    submitButton.setText(R.string.core_submit);

                    // Rebinding makes the adapter count the add cell and show the delete buttons
                    // again.
                    photoAdapter.notifyDataSetChanged();
                    return;
                }
                showLoadingDialog(true);

                ApplyPosReq req = new ApplyPosReq();
                req.assigneeId = assigneeId;
                req.posOwnerPhoto = ownerPhotoPath;
                req.posTransactionPhoto = transactionPhotoPath;
                req.posStatementPhoto = statementPhotoPath;
                ArrayList<String> otherPhotos = new ArrayList<>();
                // Each other photo contributes its remote URI; the local URI exists only for
                // previewing.
                for (PhotoEntry entry : photoAdapter.photos) {
                    otherPhotos.add(entry.remoteUri.toString());
                }
                req.posOtherPhoto = otherPhotos;

                // The request runs on the io scheduler and its result is delivered on the main
                // thread to PosApplySubmitSubscriber.
                RaldaRelApiProvider.Holder.INSTANCE.api
                        .applyPos(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PosApplySubmitSubscriber(ApplyPosActivity.this));
            }
        });

        refreshSubmitState();
    }

    /**
     * Opens the shared photo-selection route for a result. The given request code comes back to
     * onActivityResult and identifies the target slot.
     */
    public final void launchPhotoPicker(int requestCode) {
        ARouter.getInstance().build("/account/setUserPhoto")
                .withBoolean("photoBig", true)
                .withBoolean("crop_photo", false)
                .withBoolean("private_photo", true)
                .navigation(this, requestCode);
    }

    @Override
    public void initData() {
        // Relies on posApplyState having been filled by the inject call in setupView; with no
        // state, the screen keeps its blank editable layout.
        if (posApplyState != null) {
            resultImage.setVisibility(View.VISIBLE);
            switch (posApplyState.processStatus) {
                case 5:
                    // rejected: allow resubmitting
                    submitButton.setText(R.string.p2p_resubmit);
                    submitButton.setEnabled(true);
                    resultImage.setImageResource(R.drawable.cv_apply_rejected);
                    break;
                case 4:
                    // Status 4 and every other status except 5 hide the submit button, so the
                    // application cannot be changed.
                    submitButton.setVisibility(View.GONE);
                    resultImage.setImageResource(R.drawable.cv_apply_success);

                    break;
                default:
                    //hide apply button
                    submitButton.setVisibility(View.GONE);
                    resultImage.setImageResource(R.drawable.cv_apply_verifying);
            }
            List<String> otherPhotos = posApplyState.posOtherPhoto;
            if (otherPhotos != null && !otherPhotos.isEmpty()) {
                ArrayList<PhotoEntry> items = new ArrayList<>();
                for (String photo : posApplyState.posOtherPhoto) {
                    // Entries from the server have no local URI, so the adapter shows them from
                    // the remote URI.
                    PhotoEntry entry = new PhotoEntry(null, Uri.parse(photo));
                    items.add(entry);
                }
                photoAdapter.photos = items;
                photoAdapter.notifyDataSetChanged();
            }

            if (!TextUtils.isEmpty(posApplyState.posOwnerPhoto)) {
                ownerPhotoSection.setImage(Uri.parse(posApplyState.posOwnerPhoto));
            }
            if (!TextUtils.isEmpty(posApplyState.posTransactionPhoto)) {
                transactionPhotoSection.setImage(Uri.parse(posApplyState.posTransactionPhoto));
            }
            if (!TextUtils.isEmpty(posApplyState.posStatementPhoto)) {
                statementPhotoSection.setImage(Uri.parse(posApplyState.posStatementPhoto));
            }
        }
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent leaves both values null.
        String photoUrl = data != null ? data.getStringExtra("photoUrl") : null;
        Uri localUri = data != null ? data.getData() : null;
        // 478..482: one request code per slot of the other photos list
        if (requestCode >= 478 && requestCode < 483) {
            if (resultCode == Activity.RESULT_OK) {
                // Maps the code back to a list slot, for example 480 gives position 2.
                int position = requestCode - 478;
                ArrayList<PhotoEntry> photos = photoAdapter.photos;
                if (photos == null || TextUtils.isEmpty(photoUrl)) {
                    return;
                }
                PhotoEntry entry = new PhotoEntry(localUri, Uri.parse(photoUrl));
                // A slot inside the list replaces that photo; a slot at the end appends, which is
                // how the add cell grows the list.
                if (position < photos.size()) {
                    photos.set(position, entry);
                } else {
                    photos.add(entry);
                }
                photoAdapter.photos = photos;
                photoAdapter.notifyDataSetChanged();
            }
        } else if (475 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result without a URL clears the stored path, which can disable the submit
                // button below.
                ownerPhotoPath = photoUrl;
                // The local URI is preferred for the preview; the remote URL is the fallback.
                if (localUri != null) {
                    ownerPhotoSection.setImage(localUri);
                } else if (!TextUtils.isEmpty(photoUrl)) {
                    ownerPhotoSection.setImage(Uri.parse(photoUrl));
                }
            }
        } else if (476 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                transactionPhotoPath = photoUrl;
                if (localUri != null) {
                    transactionPhotoSection.setImage(localUri);
                } else if (!TextUtils.isEmpty(photoUrl)) {
                    transactionPhotoSection.setImage(Uri.parse(photoUrl));
                }
            }
        } else if (477 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                statementPhotoPath = photoUrl;
                if (localUri != null) {
                    statementPhotoSection.setImage(localUri);
                } else if (!TextUtils.isEmpty(photoUrl)) {
                    statementPhotoSection.setImage(Uri.parse(photoUrl));
                }
            }
        }
        refreshSubmitState();
    }

    /**
     * Submit is enabled when the owner and transaction photos are both present, or when the
     * statement photo alone is present. For example, owner only gives disabled, and statement only
     * gives enabled.
     */
    public final void refreshSubmitState() {
        boolean isOwnerPhotoFilled = !TextUtils.isEmpty(ownerPhotoPath);
        boolean isTransactionPhotoFilled = !TextUtils.isEmpty(transactionPhotoPath);
        boolean enable = isOwnerPhotoFilled && isTransactionPhotoFilled;
        if (!TextUtils.isEmpty(statementPhotoPath)) {
            enable = true;
        }
        submitButton.setEnabled(enable);
    }

    /**
     * Shows the other photos followed by an add cell while editing. It shows only the stored
     * photos when read-only.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {

        public Context context;
        /**
         * Replaced as a whole by the delete handler and by initData, so the list object itself can
         * change.
         */
        public ArrayList<PhotoEntry> photos;

        public PhotoAdapter(Context context) {
            this.context = context;
            photos = new ArrayList<>();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PhotoViewHolder(View.inflate(context, R.layout.p2p_layout_photo_item, null));
        }

        @Override
        public int getItemCount() {
            // Read-only mode shows no add cell.
            if (posApplyState != null) {
                return photos != null ? photos.size() : 0;
            }
            // One cell per photo plus an add cell, capped at five. For example, three photos give
            // four cells, and five photos give five cells with no add cell.
            int count = photos != null ? photos.size() + 1 : 1;
            count = Math.min(count, 5);
            return count;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            // The index tag is what the click handler uses to tell whether the add cell was
            // tapped.
            photoHolder.photoImage.setTag(R.id.p2p_tag_index, Integer.valueOf(position));
            if (position < photos.size()) {
                PhotoEntry entry = photos.get(position);
                photoHolder.photoImage.setTag(R.id.p2p_tag_uri, entry);
                photoHolder.deleteButton.setVisibility(View.VISIBLE);
                // The delete button's tag is the position to remove. The add cell clears it, so
                // its delete handler does nothing.
                photoHolder.deleteButton.setTag(position);
                Glide.with(photoHolder.photoImage)
                        .load(entry.localUri == null ? entry.remoteUri : entry.localUri)
                        .apply(new RequestOptions().transform(new RoundedCorners(SizeUtils.dp2px(4f))))
                        .into(photoHolder.photoImage);
            } else {
                photoHolder.deleteButton.setVisibility(View.INVISIBLE);
                photoHolder.deleteButton.setTag(null);
                photoHolder.photoImage.setTag(R.id.p2p_tag_uri, null);
                Glide.with(photoHolder.photoImage)
                        .load(R.drawable.p2p_add_photo)
                        .into(photoHolder.photoImage);
            }
            // Applied after both branches, so read-only mode never shows delete, whichever cell
            // type was bound.
            if (posApplyState != null) {
                photoHolder.deleteButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView photoImage;
        public ImageView deleteButton;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.imageViewPhoto);
            photoImage.setOnClickListener(this);
            deleteButton = itemView.findViewById(R.id.ivDelete);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackEvents.trackViewOnClick(v);
                    // Reads the plain tag set in onBindViewHolder.
                    Integer index = (Integer) v.getTag();
                    if (index == null) {
                        return;
                    }
                    List<PhotoEntry> photos = photoAdapter.photos;
                    // Builds a new list with every photo except the one at the index, then swaps
                    // it into the adapter.
                    ArrayList<PhotoEntry> newList = new ArrayList<>();
                    for (int i = 0; i < photos.size(); ++i) {
                        if (index != i) {
                            newList.add(photos.get(i));
                        }
                    }
                    photoAdapter.photos = newList;
                    photoAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            if (posApplyState != null) {
                return;
            }
            // Only the last cell opens the picker; tapping any earlier photo does nothing. The
            // request code 478 plus position is decoded in onActivityResult.
            Integer position = (Integer) v.getTag(R.id.p2p_tag_index);
            if (position == photoAdapter.getItemCount() - 1) {
                launchPhotoPicker(478 + position);
            }
        }
    }

    /**
     * A picked or loaded photo. localUri is null for photos that came from the server.
     */
    public class PhotoEntry {
        public Uri localUri;
        public Uri remoteUri;

        public PhotoEntry(Uri localUri, Uri remoteUri) {
            this.localUri = localUri;
            this.remoteUri = remoteUri;
        }
    }
}
