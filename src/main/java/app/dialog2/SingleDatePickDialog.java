/*
 * A bottom-sheet dialog wrapping a single-date picker view that it creates in setupViews, with a
 * full-width window anchored at the bottom. Both the close icon and the confirm button log the
 * click and dismiss the dialog. The chosen date is read back with getDate. The date methods act
 * only once onCreate has built the picker.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.model.ModelDatePick;
import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.StyleRes;

import java.util.Calendar;

/**
 * 日期选择弹窗
 */
public class SingleDatePickDialog extends BaseDialog {
    public ModelDatePick datePick;
    /**
     * Decides whether the confirm button is shown. It is read once in setupViews, so set it before
     * the first show.
     */
    public boolean closeVisible = true;

    public SingleDatePickDialog(Context context) {
        super(context);
    }

    @Override public void initData() {

    }

    @Override
    public void setupViews(){
        datePick = new ModelDatePick(context, null);
        setContentView(datePick);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        datePick.confirmButton.setVisibility(closeVisible ? View.VISIBLE : View.GONE);

        datePick.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                dismiss();
            }
        });

        datePick.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                dismiss();
            }
        });
    }

    public void setDate(Calendar date) {
        if(datePick != null) {
            datePick.setDate(date);
        }
    }

    /**
     * Returns null until the picker exists.
     */
    public Calendar getDate() {
        if(datePick != null) {
            return datePick.getDate();
        }

        return null;
    }

    /**
     * Both bounds are counted back from today: the earliest date lies yearEnd years ago, and the
     * latest lies one day before yearStart years ago. For example, with yearStart 18 and yearEnd
     * 60, the picker spans from 60 years back to one day short of 18 years back, keeping today's
     * month, day and time.
     */
    public void setYearRange(int yearStart, int yearEnd) {
        if(datePick != null) {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);//当前年份
            Calendar minDate = Calendar.getInstance();
            minDate.set(Calendar.YEAR, currentYear-yearEnd);

            Calendar maxDate = Calendar.getInstance();
            maxDate.set(Calendar.YEAR, currentYear-yearStart);
            // One day in milliseconds is 86,400,000, which fits in an int.
            maxDate.setTimeInMillis(maxDate.getTimeInMillis()-24*60*60*1000);

            datePick.setStartEndDate(minDate, maxDate);
        }
    }
}
