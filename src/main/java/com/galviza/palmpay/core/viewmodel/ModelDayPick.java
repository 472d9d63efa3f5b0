/*
 * Implements a year, month and day wheel picker whose title mirrors the current choice as day /
 * month / year. createView builds three lists of strings, styles the wheels and wires their
 * listeners. Choosing a year or month stores the value, rewrites the title and rebuilds the day
 * list to that month's length; choosing a day only rewrites the title. The chosen parts are kept
 * as strings, and the getters turn them into ints, falling back to 0.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.model.BaseModel;
import com.galviza.palmpay.custom_view.wheelview.widget.WheelView;
import com.blankj.utilcode.util.TimeUtils;

import app.res2.BaseColorResourceIds;
import app.res2.ViewIds;
import app.res2.LayoutRes;
import spinner.adapter.TimeSpinnerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ModelDayPick extends BaseModel {
    public TextView titleTv;

    /**
     * Raw strings taken from the wheels. Each stays null until the matching wheel's listener
     * fires.
     */
    public String pickYear;
    public String pickMonth;
    public String pickDay;
    /**
     * Title text in the form day / month / year, rebuilt by refreshPickDate.
     */
    public String nowPickDate;

    public List<String> yearList;
    public List<String> monthList;
    public List<String> dayList;

    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public Button confirmBtn;
    public ImageView closeIv;

    public ModelDayPick(Context context) {
        super(context);
    }

    public ModelDayPick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelDayPick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.model_day_pick, this);

        // 数据准备
        Date date = TimeUtils.getNowDate();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        dayList = new ArrayList<>();
        // The year list holds 121 entries, from thisYear − 120 up to and including thisYear,
        // oldest first.
        int thisYear = cal.get(Calendar.YEAR);
        for (int i = (thisYear-120); i < thisYear+1; i++) {
            yearList.add("" + i);
        }
        // Months and days are zero-padded to two characters, so 7 becomes "07". Integer.parseInt
        // later reads "07" back as 7.
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add("" + i);
            }
        }
        // The first day list holds "01" to "30". refreshDayWheel replaces it with the real length
        // once both a year and a month have been picked.
        for (int i = 1; i < 31; i++) {
            if (i < 10) {
                dayList.add("0" + i);
            } else {
                dayList.add("" + i);
            }
        }

        // 初始化视图
        yearWheel = (WheelView) findViewById(ViewIds.mdp_wheel_right);
        monthWheel = (WheelView) findViewById(ViewIds.mdp_wheel_middle);
        dayWheel = (WheelView) findViewById(ViewIds.mdp_wheel_left);
        titleTv = (TextView) findViewById(ViewIds.mdp_title_tv);
        closeIv = (ImageView) findViewById(ViewIds.mdp_close_iv);
        confirmBtn = (Button) findViewById(ViewIds.mdp_confirm_btn);

        // 设置数据
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        // A backgroundColor of 0 is a fully transparent colour int. This single style object is
        // shared by all three wheels.
        style.backgroundColor = 0;
        style.textColor = this.context.getResources().getColor(BaseColorResourceIds.base_gray_3_color);
        style.selectedTextColor = this.context.getResources().getColor(BaseColorResourceIds.base_blue_color);
        style.textSize = 18;
        style.selectedTextSize = 23;
        style.dividerColor = this.context.getResources().getColor(BaseColorResourceIds.base_blue_color);
        yearWheel.setWheelAdapter(new TimeSpinnerAdapter(this.context));
        yearWheel.setWheelSize(3);
        yearWheel.setSkin(WheelView.Skin.Holo);
        yearWheel.setWheelData(yearList);
        // With 121 year entries, index 110 is thisYear − 10.
        yearWheel.setSelection(110);
        yearWheel.setStyle(style);

        monthWheel.setWheelAdapter(new TimeSpinnerAdapter(this.context));
        monthWheel.setWheelSize(3);
        monthWheel.setSkin(WheelView.Skin.Holo);
        monthWheel.setWheelData(monthList);
        // Index 1 selects "02" in the month list.
        monthWheel.setSelection(1);
        monthWheel.setStyle(style);

        dayWheel.setWheelAdapter(new TimeSpinnerAdapter(this.context));
        dayWheel.setWheelSize(3);
        dayWheel.setSkin(WheelView.Skin.Holo);
        dayWheel.setWheelData(dayList);
        // Index 1 selects "02" in the day list as well.
        dayWheel.setSelection(1);
        dayWheel.setStyle(style);

        // 设置监听器
        monthWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                String data = (String) o;
                pickMonth = data;
                refreshPickDate(ModelDayPick.this);
                refreshDayWheel(ModelDayPick.this);
            }
        });
        yearWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                String data = (String) o;
                pickYear = data;
                refreshPickDate(ModelDayPick.this);
                refreshDayWheel(ModelDayPick.this);
            }
        });
        dayWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                String data = (String) o;
                pickDay = data;
                refreshPickDate(ModelDayPick.this);
            }
        });
        return this;
    }

    /**
     * Static helper that takes the picker as a parameter. Until a listener has stored a part, that
     * part is null, and string concatenation prints it as the text null.
     */
    public static void refreshPickDate(ModelDayPick data) {
        data.nowPickDate = data.pickDay + " / " + data.pickMonth + " / " + data.pickYear;
        data.titleTv.setText(data.nowPickDate);
    }

    /**
     * Needs both a year and a month. If either is empty, the day wheel stays as it is.
     */
    public static void refreshDayWheel(ModelDayPick data) {
        if (TextUtils.isEmpty(data.pickYear) || TextUtils.isEmpty(data.pickMonth)) {
            return;
        }
        try {
            int year = Integer.parseInt(data.pickYear);
            int month = Integer.parseInt(data.pickMonth);
            Calendar cal = Calendar.getInstance();
            // The day is set to 1 before the year and month so that today's day number cannot
            // spill past a shorter month. Without this step, on day 31 a switch to month "02"
            // would roll over into the next month before the maximum is read. Example: month "02"
            // in a leap year gives month index 1 and a maximum of 29, so the list becomes "01" to
            // "29".
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month - 1);
            int dayNum = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<String> dayData = new ArrayList<>();
            for (int i = 1; i <= dayNum; i++) {
                if (i < 10) {
                    dayData.add("0" + i);
                } else {
                    dayData.add("" + i);
                }
            }
            // dayList and the wheel data are replaced together so both refer to the same new list.
            // The adapter is then notified so the wheel redraws.
            data.dayList = dayData;
            data.dayWheel.setWheelData(dayData);
            data.dayWheel.wheelAdapter.notifyDataSetChanged();
        } catch (NumberFormatException e) {
            Log.e("ModelDayPick", e.getMessage());
        }
    }

    /**
     * Returns null until refreshPickDate has run at least once.
     */
    public String getNowPickDate() {
        return nowPickDate;
    }

    /**
     * Returns 0 when pickYear is null or not a number, because Integer.parseInt throws
     * NumberFormatException in both cases.
     */
    public int getNowPickYear() {
        int year = 0;
        try {
            year = Integer.parseInt(this.pickYear);
        } catch (NumberFormatException e) {
            Log.e("ModelDayPick", e.getMessage());
        }
        return year;
    }

    /**
     * Same fallback as the year getter: 0 when pickMonth is null or unparsable. Otherwise returns
     * 1 to 12.
     */
    public int getNowPickMonth() {
        int month = 0;
        try {
            month = Integer.parseInt(this.pickMonth);
        } catch (NumberFormatException e) {
            Log.e("ModelDayPick", e.getMessage());
        }
        return month;
    }

    /**
     * Same fallback: 0 when pickDay is null or unparsable. Otherwise returns the padded day as a
     * plain int, for example "05" → 5.
     */
    public int getNowPickDay() {
        int day = 0;
        try {
            day = Integer.parseInt(this.pickDay);
        } catch (NumberFormatException e) {
            Log.e("ModelDayPick", e.getMessage());
        }
        return day;
    }
}
