/*
 * Binds eight views of a PointDetailActivity to its fields by resource id and releases them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor searches any given root view. Each binding expects every listed id to exist with the
 * right type. unbind nulls the fields and may run only once per binding.
 */
package com.galviza.palmpay.ui.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class PointDetailActivity_ViewBinding implements Unbinder {
  public PointDetailActivity target;

  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    // The decor view is the top of the window's view tree, so any id set in the activity's content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name only feeds that error message.
    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'mTextViewName'", TextView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewType = Utils.findRequiredViewAsType(source, R.id.textViewType, "field 'mTextViewType'", TextView.class);
    // The four line views are bound as plain View, so no type check is done on them.
    target.mViewLine1 = Utils.findRequiredView(source, R.id.layoutLine1, "field 'mViewLine1'");
    target.mViewLine2 = Utils.findRequiredView(source, R.id.layoutLine2, "field 'mViewLine2'");
    target.mViewLine3 = Utils.findRequiredView(source, R.id.layoutLine3, "field 'mViewLine3'");
    target.mViewLine4 = Utils.findRequiredView(source, R.id.layoutLine4, "field 'mViewLine4'");
  }

  @Override
  public void unbind() {
    PointDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call trips the check above.
    this.target = null;

    target.mImageViewAvatar = null;
    target.mTextViewName = null;
    target.mTextViewAmount = null;
    target.mTextViewType = null;
    target.mViewLine1 = null;
    target.mViewLine2 = null;
    target.mViewLine3 = null;
    target.mViewLine4 = null;
  }
}
