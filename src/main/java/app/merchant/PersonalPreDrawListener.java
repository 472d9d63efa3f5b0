/*
 * Plays a one-time entrance animation on PersonalActivity just before its view container is drawn.
 * The avatar container and name text each slide down from one view-height above into place, over
 * 800 ms and 1300 ms. At the same time, both fade from transparent to opaque together over 1000
 * ms, all on the same decelerating curve.
 */
package app.merchant;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.galviza.palmpay.ui.activity.PersonalActivity;

public class PersonalPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PersonalActivity activity;

    public PersonalPreDrawListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the animation starts only once instead of on every
        // later pre-draw pass.
        activity.mViewContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        // slide the avatar and name in from above while fading them in
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        // Heights are only known after layout, which is why this waits for pre-draw. For example,
        // a 200 px avatar starts at -200 and moves to 0.
        int avatarHeight = activity.mAvatarContainer.getHeight();
        activity.mAvatarContainer.setTranslationY(-avatarHeight);
        activity.mAvatarContainer.animate().translationY(0f).setDuration(800L).setInterpolator(interpolator);
        TextView nameView = activity.mTextViewName;
        nameView.setTranslationY(-nameView.getHeight());
        activity.mTextViewName.animate().translationY(0f).setDuration(1300L).setInterpolator(interpolator);
        ObjectAnimator avatarAlpha = ObjectAnimator.ofFloat(activity.mAvatarContainer, "alpha", 0f, 1f);
        ObjectAnimator nameAlpha = ObjectAnimator.ofFloat(activity.mTextViewName, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(avatarAlpha, nameAlpha);
        animatorSet.setDuration(1000L);
        animatorSet.setInterpolator(interpolator);
        animatorSet.start();
        // Returning true lets the current frame go ahead and draw.
        return true;
    }
}
