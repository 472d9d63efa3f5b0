/*
 * When an animation on a LinearDragView ends, it notifies the view's callback, if one is set, that
 * dragging is over for the stored position. It then puts the view back at zero vertical
 * translation.
 */
package app.drag.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galviza.palmpay.ui.view.LinearDragView;

public class LinearDragHideListener extends AnimatorListenerAdapter {

    public final LinearDragView dragView;
    public final int position;

    public LinearDragHideListener(LinearDragView dragView, int position) {
        this.dragView = dragView;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (dragView.callback != null) {
            dragView.callback.onDragOver(position);
        }
        // This runs after the callback, so the callback still sees the view at its translated
        // offset.
        dragView.setTranslationY(0);
    }
}
