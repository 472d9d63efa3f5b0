/*
 * Presents a year/month/day picker as three wheels whose choices are limited to the range between
 * startDate and endDate. init reads the start and end years from XML attributes and then builds
 * the views. Each setup method loads one wheel's list and selects the entry that matches the
 * shared selectedYear, selectedMonth or selectedDay field. Turning a wheel updates those fields,
 * reloads the dependent month or day list when its length changes, and refreshes the title.
 * setDate and setStartEndDate both go through applyDate, which clamps the requested date into
 * range and then re-runs all three setups.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.wheelview.widget.WheelView;
import com.blankj.utilcode.util.TimeUtils;

import app.drawable.ColorRes;
import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;
import spinner.adapter.TimeSpinnerAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ModelDatePick extends BaseModel {

    public static final String TAG = ModelDatePick.class.getSimpleName();

    /**
     * The wheels and header views are looked up in createView, so they are null until it has run.
     */
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public TextView titleText;
    public ImageView closeIcon;
    public Button confirmButton;

    /**
     * Inclusive range bounds; the month and day lists are trimmed to them only in the first and
     * last year of the range.
     */
    public Date startDate;
    public Date endDate;
    /**
     * selectedYear starts at 0, which is below any start year, so the first year setup clamps the
     * selection to the first entry.
     */
    public int selectedYear;
    /**
     * Held 1-based (1 to 12), so every conversion to Calendar.MONTH subtracts 1.
     */
    public int selectedMonth;
    public int selectedDay = 1;
    /**
     * Used only to parse setDate(String) input; the title uses dd-MM-yyyy, so getDateString output
     * is not accepted back by setDate(String).
     */
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);


    public ModelDatePick(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModelDatePick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 解析自定义属性
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Reads cv_start_year and cv_end_year (defaults 1970 and 2070). It turns them into the
        // first second of the start year and the last second of the end year, written in the
        // yyyy-MM-dd HH:mm:ss form that TimeUtils parses by default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                StyleableRes.CvModelDatePick);

        int startYear = typedArray.getInt(StyleableRes.CvModelDatePick_cv_start_year, 1970);
        int endYear = typedArray.getInt(StyleableRes.CvModelDatePick_cv_end_year, 2070);
        startDate = TimeUtils.string2Date(startYear + "-01-01 00:00:00");
        endDate = TimeUtils.string2Date(endYear + "-12-31 23:59:59");

        typedArray.recycle();

        // The context is stored before createView because the wheel adapters and the style colour
        // read it.
        this.context = context;
        createView(this.context);
    }

    @Override
    public View createView(Context context) {
        // Children must be found before the setup calls, because those calls dereference them.
        LinearLayout.inflate(context, LayoutRes.cv_model_date_pick, this);

        yearWheel = findViewById(ViewIds.cmdp_wheel_year);
        monthWheel = findViewById(ViewIds.cmdp_wheel_month);
        dayWheel = findViewById(ViewIds.cmdp_wheel_day);
        titleText = findViewById(ViewIds.cmdp_title_tv);
        closeIcon = findViewById(ViewIds.cmdp_close_iv);
        confirmButton = findViewById(ViewIds.cmdp_confirm_btn);

        setupYearWheel();
        setupMonthWheel();
        setupDayWheel();

        return this;
    }


    /**
     * Month is 1-based here. Clearing first drops today's day-of-month, so setting the month
     * cannot roll over: on the 31st, setting February would otherwise spill into March. For
     * example, (2024, 2) gives 29 and (2023, 2) gives 28.
     */
    public final int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);//设置月份 1~12
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public final void updateTitle() {
        titleText.setText(getDateString());
    }

    /**
     * Reloads the day list only when its length differs from the wheel's count. For example, going
     * from January to February 2023 (31 to 28 entries) reloads, while going from January to March
     * keeps the existing data and selection.
     */
    public final void updateDayWheel() {
        List<String> days = getDayList(selectedYear, selectedMonth);
        if (days.size() != dayWheel.getWheelCount()) {
            dayWheel.setWheelData(getDayList(selectedYear, selectedMonth));
        }
    }

    /**
     * Three visible rows and the Holo skin, loaded with the full year list.
     */
    public final void setupYearWheel() {

        yearWheel.setWheelAdapter(new TimeSpinnerAdapter(context));
        yearWheel.setWheelSize(3);
        yearWheel.setSkin(WheelView.Skin.Holo);
        yearWheel.setWheelData(getYears());

        // Year entries run consecutively from the start year, so the index is selectedYear minus
        // the start year; a year before the range, such as the initial 0, falls back to index 0.
        int selection = selectedYear - getStartYear();
        if (selection < 0) selection = 0;
        yearWheel.setSelection(selection);

        yearWheel.setStyle(getWheelViewStyle());

        // After a year change, the month list is reloaded only when its length differs, as it does
        // between a boundary year and a full year. The day list is then checked against the new
        // year and the title is refreshed.
        yearWheel.setOnWheelItemSelectedListener((position, o) -> {
            // 年份列表从起始年份连续排列，位置即偏移量
            selectedYear = position + getStartYear();
            List<String> monthList = getMonthList(selectedYear);
            if (monthList.size() != monthWheel.getWheelCount()) {
                monthWheel.setWheelData(monthList);
            }
            updateDayWheel();
            updateTitle();
        });
    }

    public final void setupMonthWheel() {

        monthWheel.setWheelAdapter(new TimeSpinnerAdapter(context));
        monthWheel.setWheelSize(3);
        monthWheel.setSkin(WheelView.Skin.Holo);
        monthWheel.setWheelData(getMonthList(selectedYear));
        // Searches the loaded entries for the one whose numeric value equals selectedMonth. With
        // no match, for example while selectedMonth is still 0, the first entry stays selected;
        // parse failures are logged and the scan continues.
        int selection = 0;
        if (monthWheel != null) {
            for (int i = 0; i < monthWheel.getWheelCount(); i++) {
                String month = (String) monthWheel.getItemAtPosition(i);
                try {
                    if (Integer.parseInt(month) == selectedMonth) {
                        selection = i;
                        break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "convertMothToIndex: ", e);
                }
            }
        }
        monthWheel.setSelection(selection);
        monthWheel.setStyle(getWheelViewStyle());
        // The month is read from the entry text rather than the position, because in the start
        // year the list may begin after January; with a June start, position 0 is month 6. If
        // parsing fails, the raw position is kept.
        monthWheel.setOnWheelItemSelectedListener((position, o) -> {
            int month = position;
            try {
                month = Integer.parseInt((String) monthWheel.getItemAtPosition(position));
            } catch (NumberFormatException e) {
                Log.e(TAG, "convertIndexToMonth: ", e);
            }
            selectedMonth = month;
            updateDayWheel();
            updateTitle();
        });

    }

    /**
     * Mirrors the month setup: it loads the days for selectedYear and selectedMonth and selects
     * the entry equal to selectedDay, or else the first.
     */
    public final void setupDayWheel() {

        dayWheel.setWheelAdapter(new TimeSpinnerAdapter(context));
        dayWheel.setWheelSize(3);
        dayWheel.setSkin(WheelView.Skin.Holo);
        dayWheel.setWheelData(getDayList(selectedYear, selectedMonth));
        int selection = 0;
        if (dayWheel != null) {
            for (int i = 0; i < dayWheel.getWheelCount(); i++) {
                String day = (String) dayWheel.getItemAtPosition(i);
                try {
                    if (Integer.parseInt(day) == selectedDay) {
                        selection = i;
                        break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "convertDayToIndex: ", e);
                }
            }
        }
        dayWheel.setSelection(selection);
        dayWheel.setStyle(getWheelViewStyle());
        // As with months, the value comes from the entry text because the list can begin after day
        // 1 in the start month. Only the title needs refreshing, since no wheel depends on the
        // day.
        dayWheel.setOnWheelItemSelectedListener((position, o) -> {
            int day = position;
            try {
                day = Integer.parseInt((String) dayWheel.getItemAtPosition(position));
            } catch (NumberFormatException e) {
                Log.e(TAG, "convertIndexToDay: ", e);
            }
            selectedDay = day;
            updateTitle();
        });

    }

    /**
     * Converts Calendar.MONTH (0-based) to the 1-based month that applyDate expects; a null
     * calendar is ignored.
     */
    public void setDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        applyDate(year, month, day);
    }

    /**
     * Expects yyyy-MM-dd text; a string that fails to parse gives null and the call does nothing.
     */
    public void setDate(String date) {
        Date stamp = TimeUtils.string2Date(date, dateFormat);
        if (stamp == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(stamp);
        setDate(calendar);
    }

    /**
     * The year comes from selectedYear, but the month and day come from the wheels' current items,
     * so the result follows what the wheels show; clear() zeroes the time of day. If an item fails
     * to parse, the error is logged and unset fields keep their cleared defaults.
     */
    public Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, selectedYear);
        try {
            String month = (String) monthWheel.getSelectionItem();
            String day = (String) dayWheel.getSelectionItem();
            calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
        } catch (NumberFormatException e) {
            Log.e(TAG, "getDate: ", e);
        }
        return calendar;
    }

    /**
     * Formats the wheel date as dd-MM-yyyy for the title; for example, 2024-03-05 shows as
     * 05-03-2024.
     */
    public String getDateString() {
        Calendar date = getDate();
        return TimeUtils.date2String(date.getTime(), new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH));
    }

    /**
     * Inclusive at both ends, so the defaults 1970 to 2070 give 101 entries.
     */
    private List<String> getYears() {
        List<String> years = new ArrayList<>();
        for (int i = getStartYear(); i <= getEndYear(); i++) {
            years.add(String.valueOf(i));
        }
        return years;
    }

    private int getStartYear() {
        return getCalendarField(startDate, Calendar.YEAR);
    }

    private int getEndYear() {
        return getCalendarField(endDate, Calendar.YEAR);
    }

    private int getStartMonth() {
        return getCalendarField(startDate, Calendar.MONTH) + 1;
    }

    private int getEndMonth() {
        return getCalendarField(endDate, Calendar.MONTH) + 1;
    }

    /**
     * Reads one field from the date in the default time zone.
     */
    public final int getCalendarField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /**
     * In the start year the list begins at the start month, and in the end year it stops at the
     * end month; entries are zero-padded to two digits. For example, a start of 2020-06-15 gives
     * 06 to 12 for 2020; if both bounds fall in the same year, both apply.
     */
    public final List<String> getMonthList(int selectedYear) {
        List<String> month = new ArrayList<>();

        int startMonth = 1;
        int endMonth = 12;
        if (selectedYear == getStartYear()) {
            startMonth = getStartMonth();
        }
        if (selectedYear == getEndYear()) {
            endMonth = getEndMonth();
        }

        for (int i = startMonth; i <= endMonth; i++) {
            if (i < 10) {
                month.add("0" + i);
            } else {
                month.add(String.valueOf(i));
            }
        }

        return month;
    }

    /**
     * Days run to the month's length, trimmed to the start day in the start month of the start
     * year and to the end day in the end month of the end year. For example, a start of 2020-06-15
     * makes June 2020 list 15 to 30.
     */
    public final List<String> getDayList(int selectedYear, int selectedMonth) {
        List<String> day = new ArrayList<>();
        int startDay = 1;
        int endDay = getDaysInMonth(selectedYear, selectedMonth);
        if (selectedYear == getStartYear() && selectedMonth == getStartMonth()) {
            startDay = getCalendarField(startDate, Calendar.DAY_OF_MONTH);
        }
        if (selectedYear == getEndYear() && selectedMonth == getEndMonth()) {
            endDay = getCalendarField(endDate, Calendar.DAY_OF_MONTH);
        }
        for (int i = startDay; i <= endDay; i++) {
            if (i < 10) {
                day.add("0" + i);
            } else {
                day.add(String.valueOf(i));
            }
        }
        return day;
    }

    /**
     * Clamps the year into range, then clamps the month and day against that year's bound. With a
     * range of 2020-06-15 to 2025-03-10, (2019, 1, 1) becomes 2020-06-15 and (2023, 2, 31) becomes
     * 2023-02-28.
     */
    public final void applyDate(int year, int month, int day) {

        if (year > getEndYear()) {
            selectedYear = getEndYear();
        } else if (year < getStartYear()) {
            selectedYear = getStartYear();
        } else {
            selectedYear = year;
        }

        if (selectedYear == getStartYear()) {
            int startMonth = getStartMonth();
            selectedMonth = (month < startMonth) ? startMonth : month;
            int startDay = getCalendarField(startDate, Calendar.DAY_OF_MONTH);
            if (selectedMonth == startMonth) {
                day = (day < startDay) ? startDay : day;
            }
        } else if (selectedYear == getEndYear()) {
            int endMonth = getEndMonth();
            selectedMonth = (month > endMonth) ? endMonth : month;
            int endDay = getCalendarField(endDate, Calendar.DAY_OF_MONTH);
            if (selectedMonth == endMonth) {
                day = (day > endDay) ? endDay : day;
            }
        } else {
            selectedMonth = month;
        }

        int daysInMonth = getDaysInMonth(selectedYear, selectedMonth);
        // Caps the day at the month's last day; for example, 31 in April becomes 30.
        selectedDay = (day < daysInMonth) ? day : daysInMonth;

        // Each setup reloads its list from the updated fields, so no wheel keeps a list or
        // selection from before.
        setupYearWheel();
        setupMonthWheel();
        setupDayWheel();
        updateTitle();
    }

    /**
     * The new range is applied only when the end is not before the start, and the selection is
     * then reset to the start date. A null calendar throws before any field changes, and the
     * exception is only logged.
     */
    public void setStartEndDate(Calendar start, Calendar end) {
        try {
            Date startDate = new Date();
            startDate.setTime(start.getTimeInMillis());
            Date endDate = new Date();
            endDate.setTime(end.getTimeInMillis());
            if (!endDate.before(startDate)) {
                this.startDate = startDate;
                this.endDate = endDate;
                selectedYear = getStartYear();
                selectedMonth = getStartMonth();
                selectedDay = getCalendarField(this.startDate, Calendar.DAY_OF_MONTH);
                applyDate(selectedYear, selectedMonth, selectedDay);
            }
        } catch (Exception e) {
            Log.e(TAG, "setStartEndDate2: ", e);
        }
    }

    /**
     * Builds a fresh style for each wheel: transparent background, grey text, darker text for the
     * selected row, and the purple colour resource as the highlight.
     */
    private WheelView.WheelViewStyle getWheelViewStyle() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = 0;
        style.textColor = Color.parseColor("#95a1ab");
        style.selectedTextColor = Color.parseColor("#263138");
        style.highlightColor = context.getResources().getColor(ColorRes.text_color_purple);


        return style;
    }
}
