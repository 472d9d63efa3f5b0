/*
 * Shows a six-step horizontal progress bar for an application flow and scrolls it to keep the
 * current step in view. The constructor inflates the layout and binds each step's circle, name and
 * connector views. setProgress then toggles their enabled and activated states against the step
 * number and calls scrollToView, which uses accumulateOffset to find a child's x position inside
 * this scroll view.
 */
package com.galviza.palmpartner.merchant.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import app.platform.partner.merchant.R;

public class ApplyProgressView extends HorizontalScrollView {
    /**
     * Steps 1 to 5 each have a circle, a name and two connector segments (A and B); step 6 has
     * only a circle and a name.
     */
    public TextView step1CircleView;
    public TextView step1LineAView;
    public TextView step1LineBView;
    public TextView step2CircleView;
    public TextView step2LineAView;
    public TextView step2LineBView;
    public TextView step3CircleView;
    public TextView step3LineAView;
    public TextView step3LineBView;
    public TextView step4CircleView;
    public TextView step4LineAView;
    public TextView step4LineBView;
    public TextView step5CircleView;
    public TextView step1NameView;
    public TextView step2NameView;
    public TextView step3NameView;
    public TextView step4NameView;
    public TextView step5NameView;
    public TextView step5LineAView;
    public TextView step5LineBView;
    public TextView step6CircleView;
    public TextView step6NameView;

    /**
     * Constructor used when the view is inflated from XML; it delegates with no default style
     * attribute.
     */
    public ApplyProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout as the scroll view's child, so the
        // findViewById calls below search it.
        inflate(context, R.layout.mc_layout_apply_progress, this);
        step1CircleView = (TextView) findViewById(R.id.textView1);
        step1LineAView = (TextView) findViewById(R.id.textViewLine10);
        step1LineBView = (TextView) findViewById(R.id.textViewLine11);
        step2CircleView = (TextView) findViewById(R.id.textView2);
        step2LineAView = (TextView) findViewById(R.id.textViewLine20);
        step2LineBView = (TextView) findViewById(R.id.textViewLine21);
        step3CircleView = (TextView) findViewById(R.id.textView3);
        step3LineAView = (TextView) findViewById(R.id.textViewLine30);
        step3LineBView = (TextView) findViewById(R.id.textViewLine31);
        step4CircleView = (TextView) findViewById(R.id.textView4);
        step4LineAView = (TextView) findViewById(R.id.textViewLine40);
        step4LineBView = (TextView) findViewById(R.id.textViewLine41);
        step5CircleView = (TextView) findViewById(R.id.textView5);
        step1NameView = (TextView) findViewById(R.id.textViewName1);
        step2NameView = (TextView) findViewById(R.id.textViewName2);
        step3NameView = (TextView) findViewById(R.id.textViewName3);
        step4NameView = (TextView) findViewById(R.id.textViewName4);
        step5NameView = (TextView) findViewById(R.id.textViewName5);
        step5LineAView = (TextView) findViewById(R.id.textViewLine50);
        step5LineBView = (TextView) findViewById(R.id.textViewLine51);
        step6CircleView = (TextView) findViewById(R.id.textView6);
        step6NameView = (TextView) findViewById(R.id.textViewName6);
    }

    public final void scrollToView(View childView) {
        if (childView == null) {
            smoothScrollTo(0, 0);
        } else {
            Point point = new Point();
            accumulateOffset(this, childView.getParent(), childView, point);
            // The left padding is subtracted so the target lands at the padded edge, and negative
            // results clamp to 0; for example, child x 10 with padding 16 gives -6, which scrolls
            // to 0.
            int offset = point.x - getPaddingLeft();
            smoothScrollTo(offset > 0 ? offset : 0, 0);
        }
    }

    // Sums the child's offsets up through its ancestors until parentView is reached
    public final void accumulateOffset(ViewGroup parentView, ViewParent childParentView, View childView, Point point){
        // Precondition: parentView must be an ancestor of childView. Each call adds the child's
        // left and top, then recurses with the parent as the new child; for a line at left 40
        // whose parent sits at left 100 directly inside this view, x ends at 140.
        ViewGroup childParent = (ViewGroup) childParentView;
        point.x += childView.getLeft();
        point.y += childView.getTop();

        if (childParent.equals(parentView)) {
            return;
        } else {
            accumulateOffset(parentView, childParent.getParent(), childParent, point);
        }
    }

    /**
     * A part is enabled once step reaches its own number, and a circle is activated once step
     * passes it; for example, step 3 enables circles 1 to 3, activates 1 and 2, and enables every
     * line segment up to step 3's A segment but not its B segment.
     */
    public void setProgress(int step) {
        step1CircleView.setEnabled(step >= 1);
        step1CircleView.setActivated(step >= 2);
        step1NameView.setEnabled(step >= 1);

        step1LineAView.setEnabled(step >= 1);
        step1LineBView.setEnabled(step >= 2);
        step2CircleView.setEnabled(step >= 2);
        step2CircleView.setActivated(step >= 3);
        step2NameView.setEnabled(step >= 2);

        step2LineAView.setEnabled(step >= 2);
        step2LineBView.setEnabled(step >= 3);
        step3CircleView.setEnabled(step >= 3) ;
        step3CircleView.setActivated(step >= 4);
        step3NameView.setEnabled(step >= 3);

        step3LineAView.setEnabled(step >= 3);
        step3LineBView.setEnabled(step >= 4);
        step4CircleView.setEnabled(step >= 4);
        step4CircleView.setActivated(step >= 5);
        step4NameView.setEnabled(step >= 4);

        step4LineAView.setEnabled(step >= 4);
        step4LineBView.setEnabled(step >= 5);
        step5CircleView.setEnabled(step >= 5);
        step5CircleView.setActivated(step >= 6);
        step5NameView.setEnabled(step >= 5);

        step5LineAView.setEnabled(step >= 5);
        step5LineBView.setEnabled(step >= 6);
        step6CircleView.setEnabled(step >= 6);
        step6CircleView.setActivated(step >= 7);
        step6NameView.setEnabled(step >= 6);

        // Each step from 2 to 6 scrolls to the B segment after the previous step, and step 1
        // scrolls to the start; any other value changes the states but not the scroll position.
        if(step == 1) {
            scrollToView(null);
        } else if(step == 2) {
            scrollToView(step1LineBView);
        } else if(step == 3) {
            scrollToView(step2LineBView);
        } else if(step == 4) {
            scrollToView(step3LineBView);
        } else if(step == 5) {
            scrollToView(step4LineBView);
        } else if(step == 6) {
            scrollToView(step5LineBView);
        }
    }

}
