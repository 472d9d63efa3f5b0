/*
 * Re-lays out a ReboundScrollView's content view at the rectangle stored in contentRect when an
 * animation ends or is cancelled, leaving the content at that position. Android animators call
 * onAnimationEnd after onAnimationCancel, so a cancelled animation applies the same layout twice.
 */
package app.drawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galviza.palmpay.custom_view.ReboundScrollView;

public class ReboundScrollRestoreListener extends AnimatorListenerAdapter {

    public final ReboundScrollView scrollView;

    public ReboundScrollRestoreListener(ReboundScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        scrollView.contentView.layout(scrollView.contentRect.left, scrollView.contentRect.top, scrollView.contentRect.right,
                scrollView.contentRect.bottom);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        scrollView.contentView.layout(scrollView.contentRect.left, scrollView.contentRect.top, scrollView.contentRect.right,
                scrollView.contentRect.bottom);

    }
}
