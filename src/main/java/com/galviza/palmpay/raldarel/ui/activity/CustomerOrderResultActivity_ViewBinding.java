/*
 * Binds the order result screen's image, two texts, evaluation view and two buttons onto
 * CustomerOrderResultActivity. Debounced clicks on the complete and submit buttons both go to the
 * same onViewClick, which tells them apart by id. unbind clears all six fields and both listeners,
 * and may run only once per binding.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.raldarel.ui.view_model.ModelEvaluation;

import app.res3.ViewIds;

public class CustomerOrderResultActivity_ViewBinding implements Unbinder {
    public CustomerOrderResultActivity target;

    /**
     * Button views are kept so unbind can detach their listeners after the activity fields are
     * cleared.
     */
    public View viewCompleteBt;
    public View viewSubmitBt;

    /**
     * The decor view root means the whole window's layout is searched for the ids.
     */
    public CustomerOrderResultActivity_ViewBinding(CustomerOrderResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerOrderResultActivity_ViewBinding(final CustomerOrderResultActivity target, View source) {
        this.target = target;

        View view;
        // Any id missing from the layout, or bound to a view of another type, throws here; the
        // quoted text names the field in the error.
        target.mResultImg = Utils.findRequiredViewAsType(source, ViewIds.result_img, "field 'mResultImg'", ImageView.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, ViewIds.result_tv, "field 'mResultTv'", TextView.class);
        target.mResultDescTv = Utils.findRequiredViewAsType(source, ViewIds.result_desc_tv, "field 'mResultDescTv'", TextView.class);
        target.mEvaluationView = Utils.findRequiredViewAsType(source, ViewIds.evaluate_view, "field 'mEvaluationView'", ModelEvaluation.class);
        view = Utils.findRequiredView(source, ViewIds.complete_bt, "field 'mCompleteBtn' and method 'onViewClick'");
        target.mCompleteBtn = Utils.castView(view, ViewIds.complete_bt, "field 'mCompleteBtn'", Button.class);
        viewCompleteBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.submit_bt, "field 'mSubmitBtn' and method 'onViewClick'");
        // The submit button is typed as a TextView to match the activity's field, so the layout
        // may use any TextView subclass for it.
        target.mSubmitBtn = Utils.castView(view, ViewIds.submit_bt, "field 'mSubmitBtn'", TextView.class);
        viewSubmitBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerOrderResultActivity target = this.target;
        if (target == null) {
            // target is cleared by the first unbind, so a repeated call fails here instead of
            // touching nulled views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mResultImg = null;
        target.mResultTv = null;
        target.mResultDescTv = null;
        target.mEvaluationView = null;
        target.mCompleteBtn = null;
        target.mSubmitBtn = null;

        // Dropping the listeners releases their hold on the activity, whose fields were nulled
        // above.
        viewCompleteBt.setOnClickListener(null);
        viewCompleteBt = null;
        viewSubmitBt.setOnClickListener(null);
        viewSubmitBt = null;
    }
}
