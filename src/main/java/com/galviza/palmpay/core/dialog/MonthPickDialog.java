/*
 * Hosts a ModelMonthPick year-and-month picker in a bottom-anchored, full-width dialog and exposes
 * the picked year and month. closeVisible and startFromNow are applied to the model in setupViews.
 * closeVisible can also be changed later through setCloseVisible, while startFromNow is read only
 * there. The confirm button calls the weakly held CallBack and then dismisses, whereas the close
 * icon just dismisses. setPickedDate moves both wheels to a given year and month and refreshes the
 * date text, so it needs the model built by setupViews.
 */
package com.galviza.palmpay.core.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.viewmodel.ModelMonthPick;
import com.blankj.utilcode.util.ScreenUtils;

import app.drawable.StyleRes;
import app.res2.ViewIds;
import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;

import java.lang.ref.WeakReference;

/**
 * 日期选择器 Dialog
 */
public class MonthPickDialog extends BaseDialog {
    /**
     * 是否需要 close
     */
    public boolean closeVisible = false;
    /**
     * 是否从当前月份开始计算
     */
    public boolean startFromNow = false;
    /**
     * 公用view model
     */
    public ModelMonthPick pickerModel;

    /**
     * 默认的监听器
     */
    public View.OnClickListener clickListener;

    /**
     * callback
     */
    public WeakReference<CallBack> callBackRef;

    /**
     * Kept through a WeakReference, so the dialog does not keep the callback alive. If nothing
     * else holds it, confirm only dismisses.
     */
    public void setCallBack(CallBack callBack) {
        this.callBackRef = new WeakReference<CallBack>(callBack);
    }

    /**
     * 构造方法
     */
    public MonthPickDialog(Context context) {
        super(context);
    }


    @Override
    public void initData() {
    }

    @Override
    public void setupViews() {

        // pickerModel is null until here, which is why the getters return 0 and setCloseVisible
        // skips the button before setupViews.
        pickerModel = new ModelMonthPick(context);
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

        /*设置 start 顺序*/
        pickerModel.setModelFromNow(startFromNow);

        /*点击操作*/
        clickListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                int id = view.getId();
                // The close icon dismisses without notifying. The confirm button calls
                // onConfirmClick while the dialog is still showing, then dismisses.
                if (id == ViewIds.cmdp_close_iv) {
                    MonthPickDialog.this.dismiss();
                } else if (id == ViewIds.cmdp_confirm_btn) {
                    CallBack callBack = null;
                    // get() returns null once the callback has been garbage collected, and the
                    // call is then skipped.
                    if (callBackRef != null && (callBack = callBackRef.get()) != null) {
                        callBack.onConfirmClick();
                    }
                    MonthPickDialog.this.dismiss();
                }
            }
        };
        //关闭操作
        pickerModel.closeIv.setOnClickListener(clickListener);
        pickerModel.confirmBtn.setOnClickListener(clickListener);
    }

    /**
     * @return 当前选择的月份
     */
    public int getPickMonth() {
        // Returns 0, after logging an error, when setupViews has not yet built the model.
        if (pickerModel == null) {
            Log.e("MonthPickDialog", "getNowPickMonth() ,null == modelDatePick ");
            return 0;
        }

        return pickerModel.getNowPickMonth();
    }

    /**
     * @return 当前选择的年份
     */
    public int getPickYear() {
        if (pickerModel == null) {
            Log.e("MonthPickDialog", "getNowPickYear() ,null == modelDatePick ");
            return 0;
        }
        return pickerModel.getNowPickYear();
    }

    /**
     * 设置是否显示 [确认] 按钮
     */
    public void setCloseVisible(boolean closeVisible) {
        // Stores the flag for a later setupViews and, if the model already exists, updates the
        // confirm button at once.
        this.closeVisible = closeVisible;
        if (pickerModel != null) {
            pickerModel.confirmBtn.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置选中的年月
     */
    public void setPickedDate(int year, final int month) {
        //month
        String yearStr = String.valueOf(year);
        // Months below 10 get a leading zero because the search below compares strings. For
        // example, 3 becomes "03" and 11 stays "11".
        String monthStr = String.valueOf(month);
        //小于10月份 补 0
        if (month < 10) {
            monthStr = new StringBuilder().append("0").append(monthStr).toString();
        }
        // pickerModel is used without a null check, so setupViews must have run. The year and
        // month are stored on the model as strings.
        pickerModel.pickedYear = yearStr;
        pickerModel.pickedMonth = monthStr;
        // 在列表中查找年份与月份的位置,找不到时选第一项
        int yearIndex = 0;
        // A year missing from yearList, or a null list, leaves index 0, the first entry. The month
        // search below falls back the same way.
        if (pickerModel.yearList != null && !TextUtils.isEmpty(yearStr)) {
            for (int index = 0; index < pickerModel.yearList.size(); index++) {
                if (yearStr.equals(pickerModel.yearList.get(index))) {
                    yearIndex = index;
                    break;
                }
            }
        }
        int monthIndex = 0;
        String pickedMonth = pickerModel.pickedMonth;
        if (pickerModel.monthList != null && !TextUtils.isEmpty(pickedMonth)) {
            for (int index = 0; index < pickerModel.monthList.size(); index++) {
                if (pickedMonth.equals(pickerModel.monthList.get(index))) {
                    monthIndex = index;
                    break;
                }
            }
        }
        // Both wheels are positioned before updateDateText so that it sees the new selection.
        pickerModel.yearWheel.setSelection(yearIndex);
        pickerModel.monthWheel.setSelection(monthIndex);
        pickerModel.updateDateText();
    }

    /**
     * Called on confirm, just before the dialog dismisses.
     */
    public interface CallBack {
        /**
         * 确认选择
         */
        void onConfirmClick();
    }

}
