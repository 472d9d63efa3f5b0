/*
 * Animation listener for a DragMsgView. When the animation ends, it sets the view's isExpanded
 * flag and clears its hasAnimatedIn flag.
 */
package app.drag.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galviza.palmpay.ui.view.DragMsgView;

/**
 * A new listener is created with the view it should update, because the listener holds no other
 * state.
 */
public class DragMsgHideListener extends AnimatorListenerAdapter {

    public final DragMsgView dragMsgView;

    public DragMsgHideListener(DragMsgView dragMsgView){
        this.dragMsgView = dragMsgView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dragMsgView.isExpanded = true;
        dragMsgView.hasAnimatedIn = false;
    }
}
