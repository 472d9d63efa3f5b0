/*
 * Shows a result page whose content comes from route extras. setupView injects those extras,
 * copies them into a Bundle for a CommonResultFragment and adds that fragment to the container.
 * The fragment reports which button was pressed through onButtonAction, and the activity maps that
 * button to its configured action: close the page or go home.
 */
package com.galviza.palmpay.core.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.ui.fragment.CommonResultFragment;
import com.blankj.utilcode.util.BarUtils;

import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.base2.BaseActivity;
import app.analytics.DisplayUtils;

@Route(path = "/core/common_result")
public class CommonResultActivity extends BaseActivity implements CommonResultFragment.OnButtonActionListener{
    @Autowired(name = "extra_result")
    public int result;
    @Autowired(name = "extra_title_icon")
    public int titleIcon;
    @Autowired(name = "extra_title")
    public String title;
    @Autowired(name = "extra_message")
    public String message;
    @Autowired(name = "extra_Btn1Text")
    public String button1Text;
    @Autowired(name = "extra_Btn2Text")
    public String button2Text;
    @Autowired(name = "extra_Btn1Text_action")
    public int button1Action = 2;
    @Autowired(name = "extra_Btn2Text_action")
    public int button2Action = 2;

    @Override
    public int getLayoutId() {
        return LayoutRes.core_activity_common_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        // Injection must run before the Bundle is built below, otherwise the fragment would
        // receive the field defaults instead of the extras.
        ARouter.getInstance().inject(this);

        //设置状态栏颜色
        initStatusBar(getResources().getColor(BaseColorResourceIds.bg_color_gray_3));
        BarUtils.setStatusBarLightMode(this,true);

        // 创建Fragment
        CommonResultFragment resultFragment = new CommonResultFragment();
        Bundle arguments = new Bundle();
        // Empty strings are turned into null so the fragment sees one form of absent text; for
        // example, a title of "" is stored as null.
        arguments.putString("message", TextUtils.isEmpty(message)?null:message);
        arguments.putString("title", TextUtils.isEmpty(title)?null:title);
        arguments.putInt("result", result);
        arguments.putInt("title_icon", titleIcon);
        arguments.putString("button1", TextUtils.isEmpty(button1Text)?null:button1Text);
        arguments.putString("button2", TextUtils.isEmpty(button2Text)?null:button2Text);
        resultFragment.setArguments(arguments);
        // 添加Fragment
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager
                .beginTransaction();
        fragmentTransaction.add(ViewIds.fragmentContainer,resultFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onButtonAction(int action) {
        // Here 1 and 2 identify the pressed button, not an action; each is looked up in
        // button1Action or button2Action. Any other value, for example 0, goes home.
        if (action == 1){
            handleButtonAction(button1Action);
        }else if (action == 2){
            handleButtonAction(button2Action);
        }else {
            handleButtonAction(2);
        }
    }

    // 1 closes this page, 2 goes to the home page
    public final void handleButtonAction(int action){
        switch (action){
            case 1:
                finish();
                break;
            case 2:
                DisplayUtils.navigateToHome();
                break;
            // Unknown action codes such as 3 do nothing and leave the page open.
            default:
                break;
        }
    }

    /**
     * The empty body consumes the back key without calling super, so the page can only be left
     * through its buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
