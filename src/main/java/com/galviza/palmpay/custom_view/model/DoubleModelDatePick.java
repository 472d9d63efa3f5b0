/*
 * Date-range picker in which year, month and day wheels edit either a start or an end date, chosen
 * by tapping the start or end label, and pickMode records which one is being edited. Construction
 * runs init, which sets minDate and maxDate, and then createView, whose resetDate puts the start
 * at the first of the current month and the end at now. setDate rebuilds all three wheels within
 * minDate and maxDate, and updateSelection moves them to a given date. Wheel listeners write the
 * active year, month or day fields and then call refreshDayWheel and refreshDates, which rebuild
 * the day list and write startCalendar or endCalendar and its label. Switching to the end date
 * narrows the bounds to run from the start date to the earlier of now and start plus 30 days.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.wheelview.widget.WheelView;
import com.blankj.utilcode.util.TimeUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.ColorRes;
import app.drawable.DimenRes;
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

/**
 * 双日期选择
 */
public class DoubleModelDatePick extends BaseModel implements View.OnClickListener {
    public final static String TAG = ModelDatePick.class.getSimpleName();
    public WheelView<String> wheelYear;
    public WheelView<String> wheelMonth;
    public WheelView<String> wheelDay;
    public Button resetBtn;
    public Button confirmBtn;
    public ImageView closeIv;
    /**
     * The selected range handed out by getStartDate and getEndDate. refreshDates rewrites one of
     * them after each wheel change, and the end-date bounds are computed from startCalendar.
     */
    public Calendar startCalendar,endCalendar;
    /**
     * Bounds for the wheels: the year list, the month range of the first and last year and the day
     * range of the first and last month are all derived from these two dates on each call.
     */
    public Date minDate;
    public Date maxDate;
    public TextView startDateTv;
    public TextView endDateTv;
    /**
     * Wheel values for the start date. setDate writes these three whatever the mode, and getDate
     * reads startYear in start mode.
     */
    public int startYear;
    public int startMonth;
    public int startDay;
    /**
     * Wheel values for the end date. There is no end day field, so in end mode getDate reads the
     * day straight from the day wheel.
     */
    public int endYear;
    public int endMonth;
    public int pickMode = 0;//0开始时间选择 1结束时间选择
    /**
     * Pattern shared by both labels and by setDate(String): two-digit month, two-digit day and
     * four-digit year, separated by slashes.
     */
    public DateFormat dateFormat;

    @Override
    public View createView(Context context) {
        // The views must be found before resetDate, which writes both labels and configures the
        // wheels. minDate and maxDate must already be set, because resetDate reads them through
        // setDate.
        inflate(context, LayoutRes.cv_model_double_date_pick, this);
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        wheelYear = findViewById(ViewIds.cmdp_wheel_year);
        wheelMonth = findViewById(ViewIds.cmdp_wheel_month);
        wheelDay = findViewById(ViewIds.cmdp_wheel_day);
        TextView titleTv = findViewById(ViewIds.cmdp_title_tv);
        closeIv = findViewById(ViewIds.cmdp_close_iv);
        resetBtn = findViewById(ViewIds.cmdp_reset_btn);
        confirmBtn = findViewById(ViewIds.cmdp_confirm_btn);
        startDateTv = findViewById(ViewIds.start_date_tv);
        endDateTv = findViewById(ViewIds.end_date_tv);

        startDateTv.setOnClickListener(this);
        endDateTv.setOnClickListener(this);
        resetDate();
        return this;
    }

    public void resetDate(){
        // End mode narrows the bounds to the chosen range, so leaving it restores the range from
        // the start of 1970 to now. In start mode the bounds set by init are kept.
        if (pickMode == 1) {
            minDate = TimeUtils.string2Date("1970-01-01 00:00:00");
            maxDate = new Date();
        }
        pickMode = 0;
        Calendar now = Calendar.getInstance();
        startYear = now.get(Calendar.YEAR);
        endYear = now.get(Calendar.YEAR);
        startMonth = now.get(Calendar.MONTH)+1;
        endMonth = now.get(Calendar.MONTH)+1;

        // startTime is the same object as now, and adding zero months leaves it unchanged, so the
        // start becomes the first of the current month at the current time of day.
        Calendar startTime = now;
        startTime.add(Calendar.MONTH,0);
        startTime.set(Calendar.DAY_OF_MONTH, 1);//一个月中的第几天，这里也就是从第一天开始
        startDay = startTime.get(Calendar.DAY_OF_MONTH);
        startCalendar = startTime;
        String startTimeStr = dateFormat.format(startTime.getTime());
        startDateTv.setText(startTimeStr);
        // The end is the current instant, so on the 17th the labels show the 1st and the 17th of
        // the current month.
        endCalendar = Calendar.getInstance();
        int endTimeDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        String endTimeStr = dateFormat.format(endCalendar.getTime());
        endDateTv.setText(endTimeStr);

        // Purple marks the label being edited, and start mode is active after a reset.
        startDateTv.setTextColor(ContextCompat.getColor(getContext(), ColorRes.base_purple_1_color));
        endDateTv.setTextColor(ContextCompat.getColor(getContext(), ColorRes.text_color_black1));

        // The wheels are first rebuilt around today. updateSelection then moves them to the first
        // of the month and records that day as the start selection.
        setDate(Calendar.getInstance());

        Calendar monthStart = Calendar.getInstance();
        monthStart.add(Calendar.MONTH,0);
        monthStart.set(Calendar.DAY_OF_MONTH, 1);//一个月中的第几天，这里也就是从第一天开始
        updateSelection(monthStart.get(Calendar.YEAR), monthStart.get(Calendar.MONTH) +1, monthStart.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Formats whatever the wheels hold for the active mode, day first with dashes and an English
     * locale, so the text does not depend on the device language.
     */
    public String getDateString(){
        Calendar calendar = getDate();
        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        return TimeUtils.date2String(calendar.getTime(), sdf);
    }
    public Calendar getDate() {
        // clear() resets the time to midnight, so the result carries only year, month and day. A
        // month or day whose item fails to parse keeps its cleared default of January or the 1st,
        // and the failure is only logged.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        if(pickMode==0){
            calendar.set(Calendar.YEAR, startYear);
        }else {
            calendar.set(Calendar.YEAR, endYear);
        }

        try {
            // Month and day come from the selected wheel items, which are two-digit strings such
            // as 03, and the year comes from the field of the active mode.
            String month = wheelMonth.getSelectionItem();
            String day = wheelDay.getSelectionItem();
            calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
        } catch (NumberFormatException e) {
            Log.e(TAG, "getDate: ", e);
        }
        return calendar;
    }

    public void setDate(String dateTime) {
        // When the text does not match the label pattern and no date is parsed, the picker is left
        // unchanged.
        Date date = TimeUtils.string2Date(dateTime,dateFormat);
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setDate(calendar);
    }

    public Calendar getEndDate() {
        return endCalendar;
    }

    public Calendar getStartDate() {
        return startCalendar;
    }

    /**
     * 更新选中项
     *
     * @param year  年
     * @param month 月（1为一月）
     * @param day   日
     */
    public void updateSelection(int year, int month, int day) {
        // Stores the date in the fields of the active mode and then moves the wheels there. End
        // mode keeps no day field.
        if(pickMode==0){
            startYear = year;
            startMonth = month;
            startDay = day;
        }else if(pickMode==1){
            endYear = year;
            endMonth = month;
        }

        // The year index counts from the minimum year and is clamped only from below: with a
        // minimum year of 1970, year 1975 selects index 5.
        wheelYear.setSelection(year - getMixYear() < 0 ? 0 : year - getMixYear());
        // Month items are rebuilt before day items because the day list depends on the month. A
        // month or day missing from the new lists falls back to index 0.
        List<String> months = getMonthItems(year);
        wheelMonth.setWheelData(months);
        wheelMonth.setSelection(convertMonthToIndex(month));
        List<String> days = getDayItems(year, month);
        wheelDay.setWheelData(days);
        wheelDay.setSelection(convertDayToIndex(day));
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        // Each click is reported to the tracking helper before it is handled.
        AutoTrackEvents.trackViewOnClick(view);
        int id = view.getId();
        if(id == ViewIds.start_date_tv){
            // Tapping the label already being edited does nothing, so the wheels keep their
            // position.
            if(pickMode==0){
                return;
            }
            startDateTv.setTextColor(ContextCompat.getColor(getContext(), ColorRes.base_purple_1_color));
            endDateTv.setTextColor(ContextCompat.getColor(getContext(), ColorRes.text_color_black1));
            pickMode = 0;
            // Start mode is bounded only by the start of 1970 and now, not by the end date. The
            // wheels are rebuilt under these bounds and then moved to the saved start date.
            minDate = TimeUtils.string2Date("1970-01-01 00:00:00");
            maxDate = new Date();
            setDate(Calendar.getInstance());
            updateSelection(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH)+1, startCalendar.get(Calendar.DAY_OF_MONTH));
        }else if(id == ViewIds.end_date_tv){
            if(pickMode==1){
                return;
            }
            startDateTv.setTextColor(ContextCompat.getColor(getContext(), ColorRes.text_color_black1));
            endDateTv.setTextColor(ContextCompat.getColor(getContext(), ColorRes.base_purple_1_color));
            pickMode = 1;
            // The end may not precede the start, so minDate becomes the start date.
            minDate = startCalendar.getTime();
            maxDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startCalendar.getTime());
            // Adding 30 to the day relies on the lenient Calendar rolling over: a start on the
            // 20th of a 31-day month gives the 19th of the next month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 30);

            // When start plus 30 days is still in the future, the limit is now. Otherwise the
            // middle branch uses start plus 30 days whenever that lies before maxDate, which was
            // just set to now.
            if(calendar.getTimeInMillis()>System.currentTimeMillis()){
                maxDate = new Date();
            }else if(maxDate.getTime()>calendar.getTimeInMillis()||maxDate.getTime()<startCalendar.getTimeInMillis()){
                maxDate = calendar.getTime();
            }else {
                maxDate = new Date();
            }
            // The wheels are rebuilt from today, clamped to the new bounds, and then moved to the
            // saved end date. setDate also overwrites startYear, startMonth and startDay, while
            // startCalendar stays as it was.
            setDate(Calendar.getInstance());
            updateSelection(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH)+1, endCalendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    public DoubleModelDatePick(Context context, AttributeSet attrs) {
        // Passes 0 as the default style, so the BaseModel constructor runs the init override
        // below.
        this(context, attrs, 0);
    }

    public DoubleModelDatePick(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        // 解析自定义属性
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.CvDoubleModelDatePick);
        // The cv_mix_year attribute sets the first selectable year, with 1970 when it is absent,
        // and maxDate is set to the current moment.
        int startYear = ta.getInt(StyleableRes.CvDoubleModelDatePick_cv_mix_year, 1970);
        int endYear = ta.getInt(StyleableRes.CvDoubleModelDatePick_cv_max_year, Calendar.getInstance().get(Calendar.YEAR));
        // The text matches the date-time pattern TimeUtils.string2Date parses by default, so
        // minDate is midnight on 1 January of that year. Both bounds must exist before createView,
        // since setDate calls getCalendarField on them.
        minDate = TimeUtils.string2Date(startYear + "-01-01 00:00:00");
        maxDate = new Date();
        ta.recycle();

        this.context = context;
        createView(context);
    }

    public void setDate(Calendar calendar) {
        // A null calendar leaves the wheels as they are.
        if (calendar == null) {
            return;
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        // The year is clamped to the bounds: with bounds from 1970 to the current year, an earlier
        // year selects 1970.
        if (year > getMaxYear()) {
            this.startYear = getMaxYear();
        } else if (year < getMixYear()) {
            this.startYear = getMixYear();
        } else {
            this.startYear = year;
        }

        // These checks use the unclamped year. In the first or last year the month is raised or
        // lowered to the bound month, and the day to minDate's or maxDate's day of month.
        if (year == getMixYear()) {
            int mixMonth = getMixMonth();
            this.startMonth = month < mixMonth ? mixMonth : month;
            int mixDay = getCalendarField(minDate, Calendar.DAY_OF_MONTH);
            day = day < mixDay ? mixDay : day;
        } else if (year == getMaxYear()) {
            int maxMonth = getMaxMonth();
            this.startMonth = month > maxMonth ? maxMonth : month;
            int maxDay = getCalendarField(maxDate, Calendar.DAY_OF_MONTH);
            day = day > maxDay ? maxDay : day;
        } else {
            this.startMonth = month;
        }

        // Finally the day is capped at the length of the chosen month, so 31 in a 30-day month
        // becomes 30.
        int maxDay = getDaysInMonth(startYear, startMonth);//获取当月的最大天数
        if(day<maxDay){
            this.startDay = day;
        }else {
            this.startDay = maxDay;
        }

        // Each call installs a fresh adapter, data, selection, style and listener on all three
        // wheels, so they show three rows in the Holo skin and reflect the current bounds.
        wheelYear.setWheelAdapter(new TimeSpinnerAdapter(context));
        wheelYear.setWheelSize(3);
        wheelYear.setSkin(WheelView.Skin.Holo);
        List<String> yearDatas = getYears();
        wheelYear.setWheelData(yearDatas);
        int currentYearIndex = this.startYear - getMixYear() < 0 ? 0 : this.startYear - getMixYear();
        wheelYear.setSelection(currentYearIndex);
        wheelYear.setStyle(getWheelViewStyle());
        wheelYear.setOnWheelItemSelectedListener((position, data) -> {
            int selectedYear;
            if (pickMode == 0) {
                // A position maps back to a year by adding the minimum year, because getYears
                // lists every year from minimum to maximum in order.
                selectedYear = position + getMixYear();
                startYear = selectedYear;
            } else if(pickMode == 1){
                selectedYear = position + getMixYear();
                endYear = selectedYear;
            }

            // Months are built for the year of the active mode. The list is replaced only when its
            // length changes, which happens on moving into or out of a bound year.
            List<String> months = getMonthItems(startYear);
            if(pickMode == 0){
                months = getMonthItems(startYear);
            }else if(pickMode == 1){
                months = getMonthItems(endYear);
            }


            if (months.size() != wheelMonth.getWheelCount()) {
                wheelMonth.setWheelData(months);
            }

            // The day list must be refreshed before refreshDates, which reads the selected day
            // from the day wheel.
            refreshDayWheel();
            refreshDates();
        });
        wheelMonth.setWheelAdapter(new TimeSpinnerAdapter(context));
        wheelMonth.setWheelSize(3);
        wheelMonth.setSkin(WheelView.Skin.Holo);
        List<String> monthDatas = getMonthItems(this.startYear);
        wheelMonth.setWheelData(monthDatas);
        int monthIndex = convertMonthToIndex(this.startMonth);
        wheelMonth.setSelection(monthIndex);
        wheelMonth.setStyle(getWheelViewStyle());
        wheelMonth.setOnWheelItemSelectedListener((position, data) -> {
            if (pickMode == 0) {
                // The month comes from the item text, not the position, because in the minimum
                // year the list may start after January.
                this.startMonth = convertIndexToMonth(position);
            } else if(pickMode == 1){
                this.endMonth = convertIndexToMonth(position);
            }
            refreshDayWheel();
            refreshDates();
        });

        wheelDay.setWheelAdapter(new TimeSpinnerAdapter(context));
        wheelDay.setWheelSize(3);
        wheelDay.setSkin(WheelView.Skin.Holo);
        List<String> dayDatas = getDayItems(this.startYear, this.startMonth);
        wheelDay.setWheelData(dayDatas);
        int dayIndex = convertDayToIndex(this.startDay);
        wheelDay.setSelection(dayIndex);
        wheelDay.setStyle(getWheelViewStyle());
        wheelDay.setOnWheelItemSelectedListener((position, data) -> {
            int selectedDay;
            if (pickMode == 0) {
                selectedDay = convertIndexToDay(position);
                this.startDay = selectedDay;
            } else if(pickMode == 1){
                // In end mode the day is not stored, because refreshDates reads it from the wheel
                // through getDate.
                selectedDay = convertIndexToDay(position);
            }
            refreshDates();
        });
    }

    /**
     * In start mode, the end date is moved to start plus 30 days, or now if that is earlier, when
     * it falls after start plus 30 days or before the start. This keeps the end within
     * [start, start + 30 days].
     */
    public final void refreshDates(){
        if (pickMode == 0) {
            // Start mode takes the start from the wheels and then checks the end against it.
            startCalendar = getDate();
            startDateTv.setText(dateFormat.format(startCalendar.getTime()));
            Calendar latestEnd = Calendar.getInstance();
            latestEnd.setTime(startCalendar.getTime());
            // With Calendar rolling over, a start on the 10th gives day 40, which is the 9th or
            // 10th of the next month. If that lies after now, now is used instead.
            latestEnd.set(Calendar.DAY_OF_MONTH, latestEnd.get(Calendar.DAY_OF_MONTH) + 30);
            if (latestEnd.getTimeInMillis() > System.currentTimeMillis()) {
                latestEnd = Calendar.getInstance();
            }
            // The end is replaced only when it falls outside the window. A replaced end updates
            // the end label, endYear and endMonth, and the wheels are left alone because they show
            // the start.
            if(endCalendar.getTimeInMillis()>latestEnd.getTimeInMillis() || endCalendar.getTimeInMillis()<startCalendar.getTimeInMillis()){
                endCalendar = latestEnd;
                endDateTv.setText(dateFormat.format(latestEnd.getTime()));
                endYear = latestEnd.get(Calendar.YEAR);
                endMonth = latestEnd.get(Calendar.MONTH) +1;
                latestEnd.get(Calendar.DAY_OF_MONTH);
            }
        }else if(pickMode == 1){
            // End mode takes the end straight from the wheels, whose items are limited to minDate
            // and maxDate.
            endCalendar = getDate();
            endDateTv.setText(dateFormat.format(endCalendar.getTime()));
        }
    }

    /**
     * Day data is replaced only when the item count or the first day changes, for example from 31
     * to 30 items. Lists with the same count and first day keep the current list and selection.
     */
    public final void refreshDayWheel(){
        // The day items follow the year and month of the active mode. Comparing the first item
        // catches a changed lower bound when two lists have the same length.
        if (pickMode == 0) {
            List<String> days = getDayItems(startYear, startMonth);
            if (days.size() != wheelDay.getWheelCount()
                    || (days.size() > 0 && !days.get(0).equals(wheelDay.getItemAtPosition(0)))) {
                wheelDay.setWheelData(days);
            }
        }else if(pickMode == 1){
            List<String> days = getDayItems(endYear, endMonth);
            if (days.size() != wheelDay.getWheelCount()
                    || (days.size() > 0 && !days.get(0).equals(wheelDay.getItemAtPosition(0)))) {
                wheelDay.setWheelData(days);
            }
        }

    }
    /**
     * Each bound helper reads minDate or maxDate afresh, so replacing those dates changes every
     * list built afterwards.
     */
    private int getMaxYear() {
        return getCalendarField(maxDate, Calendar.YEAR);
    }

    private int getMaxMonth() {
        return getCalendarField(maxDate, Calendar.MONTH) + 1;
    }

    private int getMixYear() {
        return getCalendarField(minDate, Calendar.YEAR);
    }

    private int getMixMonth() {
        return getCalendarField(minDate, Calendar.MONTH) + 1;
    }

    /**
     * Reads one field of the date in the default calendar and time zone. The date must not be
     * null, because setTime dereferences it.
     */
    public final int getCalendarField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    private WheelView.WheelViewStyle getWheelViewStyle() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        // A background of 0 is fully transparent. Selected text and the Holo border share the
        // purple colour, and the border width comes from a dimension resource.
        style.backgroundColor = 0;
        style.textColor = Color.parseColor("#95a1ab");
        style.selectedTextColor = context.getResources().getColor(ColorRes.text_color_purple);
        style.holoBorderColor = context.getResources().getColor(ColorRes.text_color_purple);
        style.holoBorderWidth = context.getResources().getDimensionPixelOffset(DimenRes.dpOnePointFive);

        return style;
    }

    private List<String> getYears() {
        List<String> years = new ArrayList<>();
        // The range includes both bounds, so 1970 to 1972 gives three items, and the list is empty
        // when the minimum is after the maximum.
        for (int i = getMixYear(); i <= getMaxYear(); i++) {
            years.add(String.valueOf(i));
        }
        return years;
    }

    public final List<String> getMonthItems(int year) {
        List<String> months = new ArrayList<>();
        int min = 1;
        int max = 12;
        // Both caps apply when the minimum and maximum years are equal. Months are two-digit
        // strings, so when minDate falls in March of that year the list runs from 03 to 12.
        if (year == getMixYear()) {
            min = getMixMonth();
        }
        if (year == getMaxYear()) {
            max = getMaxMonth();
        }

        for (int i = min; i <= max; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add(String.valueOf(i));
            }
        }
        return months;
    }

    public final List<String> getDayItems(int year, int month) {
        List<String> days = new ArrayList<>();
        int min = 1;
        int maxDay = getDaysInMonth(year, month);
        // The day range is trimmed only in the bound months. In the month of maxDate the list
        // stops at maxDate's day, for example 01 to 17 on the 17th.
        if (year == getMixYear() && month == getMixMonth()) {
            min = getCalendarField(minDate, Calendar.DAY_OF_MONTH);
        }

        if (year == getMaxYear() && month == getMaxMonth()) {
            maxDay = getCalendarField(maxDate, Calendar.DAY_OF_MONTH);
        }

        for (int i = min; i <= maxDay; i++) {
            if (i < 10) {
                days.add("0" + i);
            } else {
                days.add(String.valueOf(i));
            }
        }
        return days;
    }

    public final int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() leaves the day at its default of 1, so setting the month cannot roll into the
        // next one. getActualMaximum then gives the month's length, such as 29 for February of a
        // leap year.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    public final int convertMonthToIndex(int month) {
        if (wheelMonth != null) {
            // Searches the current wheel items by value, so with items 03 to 12, month 5 gives
            // index 2. A missing month or an absent wheel gives 0.
            for (int i = 0; i < wheelMonth.getWheelCount(); i++) {
                String currentMonth = (String) wheelMonth.getItemAtPosition(i);
                try {
                    int temp = Integer.parseInt(currentMonth);
                    if (temp == month) {
                        return i;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "convertMothToIndex: ", e);
                }
            }
        }
        return 0;
    }

    public final int convertDayToIndex(int day) {
        if (wheelDay != null) {
            // Same search over the day items, returning 0 when the day is not listed, for example
            // after the list was trimmed to a bound.
            for (int i = 0; i < wheelDay.getWheelCount(); i++) {
                String currentMonth = (String) wheelDay.getItemAtPosition(i);
                try {
                    int temp = Integer.parseInt(currentMonth);
                    if (temp == day) {
                        return i;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "convertDayToIndex: ", e);
                }
            }
        }
        return 0;
    }

    public final int convertIndexToMonth(int index) {
        try {
            // Falls back to the index itself when the item does not parse as a number.
            String item = (String) wheelMonth.getItemAtPosition(index);
            return Integer.parseInt(item);
        } catch (NumberFormatException e) {
            Log.e(TAG, "convertIndexToMonth: ", e);
        }
        return index;
    }

    public final int convertIndexToDay(int index) {
        try {
            // Reads the day wheel item in the same way as convertIndexToMonth, with the same
            // fallback to the index.
            String item = (String) wheelDay.getItemAtPosition(index);
            return Integer.parseInt(item);
        } catch (NumberFormatException e) {
            Log.e(TAG, "convertIndexToDay: ", e);
        }
        return index;
    }
}
