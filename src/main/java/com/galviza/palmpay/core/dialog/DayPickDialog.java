/*
 * Hosts a ModelDayPick picker view in a full-width dialog anchored to the bottom, using the
 * dialog_bottom_in_out window animation. setupViews builds a new picker model, applies
 * closeVisible to the model's confirm button, and wires the close icon and confirm button to one
 * shared listener. That listener only dismisses the dialog and does not read the picked value.
 * closeVisible must be set before setupViews runs, because it is read only there.
 */
package com.galviza.palmpay.core.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.viewmodel.ModelDayPick;
import com.blankj.utilcode.util.ScreenUtils;

import app.drawable.StyleRes;
import app.res2.ViewIds;
import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;

/**
 * 日期选择器 Dialog
 */
public class DayPickDialog extends BaseDialog {
    /**
     * 是否需要 close
     */
    public boolean closeVisible = true;
    /**
     * 公用view model
     */
    public ModelDayPick pickerModel;
    /**
     * 默认的监听器, 处理关闭等操作
     */
    public View.OnClickListener dismissListener;

    /**
     * 构造方法
     */
    public DayPickDialog(Context context) {
        super(context);
    }


    @Override
    public void initData() {
    }

    @Override
    public void setupViews() {

        // A fresh model is created on every setupViews call, so pickerModel is null until then and
        // nothing from an older model carries over.
        pickerModel = new ModelDayPick(context);
        setContentView(pickerModel);

        /*Window 基本配置*/
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        /*是否显示 按钮*/
        pickerModel.confirmBtn.setVisibility(closeVisible ? View.VISIBLE : View.GONE);

        // Dismisses only for the close icon and confirm button ids; any other view using this
        // listener is just tracked.
        dismissListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                int id = view.getId();
                if (id == ViewIds.mdp_close_iv || id == ViewIds.mdp_confirm_btn) {
                    DayPickDialog.this.dismiss();
                }
            }
        };
        //关闭操作
        pickerModel.closeIv.setOnClickListener(dismissListener);
        pickerModel.confirmBtn.setOnClickListener(dismissListener);
    }

    /**
     * Declares two click callbacks; this class holds no field of this type.
     */
    public interface CallBack {
        void onChooseBankClick();

        /**
         * 继续下一步
         */
        void onNextStepClick();
    }

}
