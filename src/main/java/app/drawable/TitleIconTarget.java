/*
 * A Glide target that sets a loaded image, or the error image on failure, as the left compound
 * drawable of the title view's edit text, keeping its right drawable. Both paths set a fixed
 * padding and a square size taken from dimension resources before attaching the drawables.
 */
package app.drawable;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galviza.palmpay.custom_view.TitleEditView;

public class TitleIconTarget extends CustomViewTarget<View, Drawable> {
 public final TitleEditView titleEditView;

    public TitleIconTarget(TitleEditView titleEditView, View view) {
        super(view);
        this.titleEditView = titleEditView;
    }

    @Override
    public void onResourceCleared(Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The padding is applied even when no error image arrives; in that case the drawables
        // themselves stay unchanged.
        titleEditView.editText.setCompoundDrawablePadding(titleEditView.getResources().getDimensionPixelOffset(DimenRes.dp5));

        // setCompoundDrawables draws with each drawable's own bounds, so both are sized before it
        // is called.
        if(errorDrawable != null) {
            errorDrawable.setBounds(
                    0,0,
                    titleEditView.getResources().getDimensionPixelOffset(DimenRes.dp25),
                    titleEditView.getResources().getDimensionPixelOffset(DimenRes.dp25));

            // The right drawable keeps its intrinsic size, and a null one simply leaves that side
            // empty.
            if(titleEditView.drawableRight != null) {
                titleEditView.drawableRight.setBounds(
                        0,
                        0,
                        titleEditView.drawableRight.getIntrinsicWidth(),
                        titleEditView.drawableRight.getIntrinsicHeight());
            }

            titleEditView.editText.setCompoundDrawables(
                    errorDrawable,
                    null,
                    titleEditView.drawableRight,
                    null
            );
        }

    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        titleEditView.editText.setCompoundDrawablePadding(titleEditView.getResources().getDimensionPixelOffset(DimenRes.dp5));

        // The image is fitted into a square of the dp25 dimension, whatever its own size.
        drawable.setBounds(
                0,0,
                titleEditView.getResources().getDimensionPixelOffset(DimenRes.dp25),
                titleEditView.getResources().getDimensionPixelOffset(DimenRes.dp25));

        if(titleEditView.drawableRight != null) {
            titleEditView.drawableRight.setBounds(
                    0,
                    0,
                    titleEditView.drawableRight.getIntrinsicWidth(),
                    titleEditView.drawableRight.getIntrinsicHeight());
        }

        // The top and bottom slots are cleared, so only the left and right slots hold drawables.
        titleEditView.editText.setCompoundDrawables(
                drawable,
                null,
                titleEditView.drawableRight,
                null
        );
    }
}
