/*
 * The counterpart to the hide listener. When the show animation starts, it removes the hint and
 * makes the title visible, so the title animates in without the hint beside it.
 */
package app.drawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galviza.palmpay.custom_view.TitleEditView;

public class TitleShowListener extends AnimatorListenerAdapter {
    public final TitleEditView titleEditView;
    public TitleShowListener(TitleEditView titleEditView) {
        this.titleEditView = titleEditView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        titleEditView.setHintVisibility(View.GONE);
        titleEditView.titleView.setVisibility(View.VISIBLE);
    }
}
