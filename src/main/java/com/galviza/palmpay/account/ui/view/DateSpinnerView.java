/*
 * Builds a horizontal date picker from three spinners. The year list covers the hundred years up
 * to this year and the month list covers 1 to 12, while updateDays rebuilds the day list. Each
 * getter turns a selected position back into a value by adding it to its list's first number.
 * updateDays runs once in the constructor, before the year and month spinners get their
 * DateSpinnerItemListener.
 */
package com.galviza.palmpay.account.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.account.listener.DateSpinnerItemListener;

/**
 * Year, month and day spinners; the day list follows the chosen year and month.
 */
public class DateSpinnerView extends LinearLayout {
    public Spinner yearSpinner;
    public Spinner monthSpinner;
    public Spinner daySpinner;
    public int firstYear;

    public DateSpinnerView(Context context) {
        this(context, null);
    }

    public DateSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year list runs from 100 years ago to this year inclusive, which is 101 entries, so
        // position 0 is firstYear and the last position is this year.
        firstYear = thisYear - 100;
        yearSpinner = new Spinner(context);
        monthSpinner = new Spinner(context);
        daySpinner = new Spinner(context);
        yearSpinner.setAdapter(numbers(firstYear, thisYear));
        monthSpinner.setAdapter(numbers(1, 12));
        addView(yearSpinner);
        addView(monthSpinner);
        addView(daySpinner);
        // No entry is selected by the user yet, so the getters read position 0, which gives the
        // first year and January.
        updateDays(getYear(), getMonth());
        yearSpinner.setOnItemSelectedListener(new DateSpinnerItemListener(this));
        monthSpinner.setOnItemSelectedListener(new DateSpinnerItemListener(this));
    }

    private ArrayAdapter<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, list);
    }

    public int getYear() {
        // Math.max turns INVALID_POSITION (-1, nothing selected) into 0, so the first entry is
        // returned instead of one before it.
        return firstYear + Math.max(yearSpinner.getSelectedItemPosition(), 0);
    }

    /**
     * 1 to 12.
     */
    public int getMonth() {
        return 1 + Math.max(monthSpinner.getSelectedItemPosition(), 0);
    }

    public int getDay() {
        return 1 + Math.max(daySpinner.getSelectedItemPosition(), 0);
    }

    /**
     * Rebuilds the day list for the month, keeping the chosen day where it still exists.
     */
    public void updateDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are 0-based, hence month - 1. clear() first drops the current time so
        // that only year, month and day 1 are set.
        calendar.set(year, month - 1, 1);
        // This is the length of that month, leap years included; February gives 29 in a leap year
        // and 28 otherwise.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The old day is read before the adapter is replaced. On the first call there is no
        // adapter yet, so day 1 is used.
        int day = daySpinner.getAdapter() == null ? 1 : getDay();
        daySpinner.setAdapter(numbers(1, days));
        // The old day is clamped to the new month. For example, if day 31 is chosen and then April
        // is picked, days is 30, so selection position 29 means day 30.
        daySpinner.setSelection(Math.min(day, days) - 1);
    }
}
