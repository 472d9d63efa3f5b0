/*
 * Links PersonalActivity's fields to the views in its layout and sets up the avatar click. The
 * two-argument constructor looks up each required view by id and assigns it to the target. unbind
 * later clears the target and the click listener so that the views are not held after unbinding.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  public PersonalActivity target;

  public View viewAvatar;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // With no explicit root, the window's decor view is used, so every id is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'mTextViewName'", TextView.class);
    target.mViewContainer = Utils.findRequiredView(source, R.id.viewContainer, "field 'mViewContainer'");
    target.mAvatarContainer = Utils.findRequiredView(source, R.id.avatarContainer, "field 'mAvatarContainer'");
    // The avatar view is stored in viewAvatar as well as in the target field, so unbind can remove
    // its listener after the target reference is gone.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatarView' and method 'onViewClicked'");
    target.mAvatarView = Utils.castView(view, R.id.avatar, "field 'mAvatarView'", ImageView.class);
    viewAvatar = view;
    // The debounced listener ignores rapid repeat taps. It opens the set-photo route with
    // photoType "1" for result code 93, which PersonalActivity.onActivityResult matches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ARouter.getInstance().build("/account/setUserPhoto")
            .withString("photoType", "1")
            .navigation(target, 93);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind call fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewName = null;
    target.mViewContainer = null;
    target.mAvatarContainer = null;
    target.mAvatarView = null;

    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
  }
}
