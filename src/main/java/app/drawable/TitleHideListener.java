/*
 * An animator callback for the title-hiding animation. When it ends, the hint comes back and the
 * floating title is hidden while keeping its layout space.
 */
package app.drawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galviza.palmpay.custom_view.TitleEditView;

public class TitleHideListener extends AnimatorListenerAdapter {
    public final TitleEditView titleEditView;

    public TitleHideListener(TitleEditView titleEditView) {
        this.titleEditView = titleEditView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        titleEditView.setHintVisibility(View.VISIBLE);
        titleEditView.titleView.setVisibility(View.INVISIBLE);
    }
}
