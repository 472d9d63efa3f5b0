/*
 * Shows the signed-in user's profile screen: nickname, a circle-cropped avatar, and a
 * PersonalInfoFragment placed in the fragment container. setupView binds the views, sets up the
 * bars, fills in the name, swaps in the fragment, loads the avatar and adds a pre-draw listener.
 * Tapping the avatar is wired in PersonalActivity_ViewBinding, which opens the photo page with
 * request code 93. When that result comes back here, the avatar is reloaded and a type 4
 * MessageEvent is posted. This class's own subscriber handles type 4 by reading the nickname
 * again, and it only receives events between onResume and onPause.
 */
package com.galviza.palmpay.ui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;



import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.db.entity.User;
import com.blankj.utilcode.util.RegexUtils;

import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.merchant.PersonalPreDrawListener;
import app.account.ui.PersonalInfoFragment;
import app.drawable.model.ImageSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/personal_info")
public class PersonalActivity extends BaseActivity {

    @BindView(R.id.imageViewAvatar)
    public ImageView mImageViewAvatar;
    @BindView(R.id.textViewName)
    public TextView mTextViewName;
    @BindView(R.id.viewContainer)
    public View mViewContainer;
    @BindView(R.id.avatarContainer)
    public View mAvatarContainer;
    @BindView(R.id.avatar)
    public ImageView mAvatarView;

    @Override
    public int getLayoutId() {
        // Overlay mode lets the layout draw under the action bar. Window features must be
        // requested before the content view is set, so this only works if getLayoutId is called
        // before that happens.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        return R.layout.main_activity_personal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupView() {
        ButterKnife.bind(this);
        showCustomHomeAsUp(true);
        setTitle(R.string.main_profile);
        initStatusBar(true);
        requestLayoutFullScreen();
        // The loadAvatar code shows getCurrentUser can be null. The resulting exception is caught
        // and logged, and the name is left as it is.
        try {
            mTextViewName.setText(MainApplication.getInstance().getCurrentUser().getNickName());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // replace drops any fragment already in the container, so running this again still
            // leaves a single PersonalInfoFragment with no tag.
            transaction.replace(R.id.fragmentContainer, new PersonalInfoFragment(), null);
            transaction.commit();
        } catch (Exception e) {
            Log.e(TAG, "launchPersonalInfoPage: ", e);
        }
        loadAvatar();

        // Hands the activity to the listener so it can reach the bound views when the container is
        // first drawn.
        mViewContainer.getViewTreeObserver().addOnPreDrawListener(new PersonalPreDrawListener(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    /**
     * Shows the default drawable when there is no user or no avatar string. Otherwise it loads the
     * stored avatar with the same default used as placeholder and error image, so a failed load
     * still shows a circle-cropped default.
     */
    public final void loadAvatar() {
        User user = MainApplication.getInstance().getCurrentUser();
        Uri uri = user != null && user.getAvatar() != null ? Uri.parse(user.getAvatar()) : null;
        if (uri == null) {
            // 清除图片，恢复默认图片
            Glide.with(this).load(R.drawable.avatar_example).apply(new RequestOptions().transform(new CircleCrop()))
                    .into(this.mAvatarView);
        } else {
            ImageView avatarView = this.mAvatarView;
            RequestOptions options = new RequestOptions().transform(new CircleCrop())
                    .placeholder(R.drawable.avatar_example).error(R.drawable.avatar_example);
            // If the views are not bound yet, nothing is loaded and the view keeps whatever it
            // showed before.
            if (avatarView != null) {
                String url = uri.toString();
                RequestBuilder<Drawable> builder;
                // A string that RegexUtils.isURL accepts goes through ImageSource. Anything else,
                // such as a local content or file URI, is handed to Glide as a Uri.
                if (RegexUtils.isURL(url)) {
                    builder = Glide.with(avatarView).load(new ImageSource(url));
                } else {
                    builder = Glide.with(avatarView).load(uri);
                }
                if (options != null) {
                    builder.apply(options);
                }
                builder.into(avatarView);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume, so event handlers only run while the screen is in
        // the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    //图片回调处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /********** 用户图片修改成功，回调处理 ********/
        if (93 == requestCode && resultCode == RESULT_OK) {
            loadAvatar();
            EventBus.getDefault().post(new MessageEvent(4));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Only type 4 is handled. The try/catch covers a null current user, as in setupView.
        if (event.getEventType() == 4){
            //昵称显示
            try {
                mTextViewName.setText(MainApplication.getInstance().getCurrentUser().getNickName());
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }
}
