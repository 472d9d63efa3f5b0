/*
 * A ListView is turned into a picker by wrapping wheelAdapter in PaddedAdapter, which adds
 * wheelSize / 2 rows at each end. With that padding, list position p at the top puts data item p
 * in the middle row. This is why setSelection passes a data index straight to ListView and the
 * idle handler reads the first visible position as the selection. The scroll listener restyles
 * rows while moving. When scrolling stops, it snaps the nearest row into place and calls
 * selectPosition. A selection goes through refreshCurrentPosition to the item listener and, when
 * it changed, to a joined wheel refilled from joinMap. Snapping and restyling while scrolling are
 * skipped while itemHeight is 0.
 */
package com.galviza.palmpay.custom_view.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wheel.adapter.BaseSpinnerAdapter;
import wheel.background.CommonWheelBackground;
import wheel.background.HoloWheelBackground;
import wheel.picker.WheelDataUpdater;
import wheel.picker.WheelLayoutListener;

/**
 * A scroll wheel picker: wheelSize rows are visible and the middle one is the selection. The
 * list holds wheelSize / 2 blank rows before and after the data, so the first and last items can
 * reach the middle; positions given to and returned by this class count data items only.
 */
public class WheelView<T> extends ListView {

    public enum Skin {Common, Holo, None}

    public enum Shape {Rect, Round}

    /**
     * Row height in pixels; 0 switches off the scroll handling, and blank rows use it as their
     * minimum height.
     */
    public int itemHeight = 0;
    /**
     * Blank rows per end are wheelSize / 2; with 3 there is one blank row at each end.
     */
    public int wheelSize = 3;
    public Skin skin = Skin.None;
    public Shape shape = Shape.Rect;
    public BaseSpinnerAdapter<T> wheelAdapter;
    /**
     * Held by reference and handed to wheelAdapter as is; setWheelData swaps the reference.
     */
    public List<T> wheelData = new ArrayList<>();
    public WheelViewStyle wheelStyle = new WheelViewStyle();
    /**
     * Data index of the middle row, not a list position.
     */
    public int currentPosition = 0;
    public OnWheelItemSelectedListener<T> onWheelItemSelectedListener;
    public WheelView joinWheel;
    /**
     * Keyed by String.valueOf of this wheel's items.
     */
    public Map<String, List<T>> joinMap;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        // Removes the scrollbar, dividers, press highlight and overscroll glow, so only the rows
        // show.
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0 && itemHeight > 0) {
                    // The row that covers the middle becomes the selection; the list is moved so
                    // that it sits exactly there.
                    View first = getChildAt(0);
                    int position = getFirstVisiblePosition();
                    int top = first.getTop();
                    // When less than half of the top row is visible, the next row is the one to
                    // snap to. With itemHeight 100 and bottom 40, position moves up one and the
                    // list scrolls by 40.
                    if (first.getBottom() < itemHeight / 2) {
                        position++;
                        top = first.getBottom();
                    }
                    if (top != 0) {
                        // A negative top scrolls back to show the top row in full; a positive one
                        // moves the next row up to the top. This takes 100 ms.
                        smoothScrollBy(top, 100);
                    }
                    // With wheelSize 5, first visible list position 3 means middle list row 5,
                    // which is data item 3.
                    selectPosition(position);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (itemHeight > 0 && getChildCount() > 0) {
                    View first = getChildAt(0);
                    // The same half-row rule picks the top row; adding wheelSize / 2 gives the
                    // middle row's list position to colour.
                    int position = first.getBottom() < itemHeight / 2 ? firstVisibleItem + 1 : firstVisibleItem;
                    refreshVisibleItems(firstVisibleItem, position + wheelSize / 2, wheelSize / 2);
                }
            }
        });
        getViewTreeObserver().addOnGlobalLayoutListener(new WheelLayoutListener(this));
    }

    /**
     * A null adapter clears the field and leaves the ListView's adapter as it was. Otherwise a new
     * PaddedAdapter bound to this wheel is set, and currentPosition is applied again so the
     * selection survives the swap.
     */
    public static void applyAdapter(WheelView wheelView, BaseSpinnerAdapter adapter) {
        wheelView.wheelAdapter = adapter;
        if (adapter == null) {
            return;
        }
        if (wheelView.wheelData != null) {
            adapter.setData(wheelView.wheelData);
        }
        wheelView.setAdapter(wheelView.new PaddedAdapter());
        wheelView.setSelection(wheelView.currentPosition);
    }

    public void setWheelAdapter(BaseSpinnerAdapter<T> adapter) {
        applyAdapter(this, adapter);
    }

    public void setWheelData(List<T> list) {
        // Null becomes an empty list. The caller's list is kept by reference, not copied.
        wheelData = list == null ? new ArrayList<T>() : list;
        if (wheelAdapter != null) {
            wheelAdapter.setData(wheelData);
            // PaddedAdapter is a BaseAdapter, so the padded rows are rebuilt from the new data.
            if (getAdapter() instanceof BaseAdapter) {
                ((BaseAdapter) getAdapter()).notifyDataSetChanged();
            }
        }
        // Pulls the selection back in when the data shrank. A currentPosition of 7 with 5 new
        // items becomes 4, and empty data becomes 0.
        if (currentPosition >= wheelData.size()) {
            setSelection(wheelData.isEmpty() ? 0 : wheelData.size() - 1);
        }
    }

    public void setWheelSize(int wheelSize) {
        // Only stored; the padding and the middle-row offset use the new value when they next run.
        this.wheelSize = wheelSize;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setStyle(WheelViewStyle style) {
        this.wheelStyle = style;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.onWheelItemSelectedListener = listener;
    }

    /**
     * Puts data item selection in the middle row.
     */
    @Override
    public void setSelection(int selection) {
        currentPosition = selection;
        super.setSelection(selection);
        // The selected item's list row is selection + wheelSize / 2, the middle row once selection
        // is at the top. No listener is called here.
        refreshVisibleItems(getFirstVisiblePosition(), selection + wheelSize / 2, wheelSize / 2);
    }

    void selectPosition(int position) {
        // Positions outside the data are ignored and the old selection stays.
        if (position < 0 || position >= getWheelCount()) {
            return;
        }
        // The listener hears every settled selection, but the joined wheel is refilled only on a
        // change.
        boolean changed = position != currentPosition;
        currentPosition = position;
        refreshCurrentPosition(changed);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getWheelCount() {
        // Counts data items, not list rows with their padding.
        return wheelData == null ? 0 : wheelData.size();
    }

    /**
     * The data item at a data position (the blank rows are not counted).
     */
    @Override
    public Object getItemAtPosition(int position) {
        // Takes a data index instead of a list position; out-of-range or null data gives null.
        if (wheelData == null || position < 0 || position >= wheelData.size()) {
            return null;
        }
        return wheelData.get(position);
    }

    public T getSelectionItem() {
        if (wheelData == null || wheelData.isEmpty()) {
            return null;
        }
        // Clamps a currentPosition past the end, such as one set through setSelection.
        int position = Math.max(0, Math.min(currentPosition, wheelData.size() - 1));
        return wheelData.get(position);
    }

    /**
     * Tells the listener, and a joined wheel, about the current selection.
     */
    public void refreshCurrentPosition(boolean changed) {
        T item = getSelectionItem();
        if (item == null) {
            return;
        }
        if (onWheelItemSelectedListener != null) {
            onWheelItemSelectedListener.onItemSelected(currentPosition, item);
        }
        if (changed && joinWheel != null && joinMap != null) {
            // Posted, so the joined wheel updates after this event finishes. A text with no entry
            // in joinMap passes null.
            joinWheel.post(new WheelDataUpdater(joinWheel, joinMap.get(String.valueOf(item))));
        }
    }

    /**
     * Colours the rows on screen: the row at list position current gets the selected text style.
     */
    public void refreshVisibleItems(int firstPosition, int current, int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView text = findText(getChildAt(i));
            if (text == null) {
                continue;
            }
            // i counts children from the top visible row, so firstPosition + i is that child's
            // list position.
            boolean selected = firstPosition + i == current;
            WheelViewStyle style = wheelStyle == null ? new WheelViewStyle() : wheelStyle;
            if (selected) {
                if (style.selectedTextColor != -1) {
                    text.setTextColor(style.selectedTextColor);
                }
                // Selected size is selectedTextSize if set, else textSize times zoom; textSize 16
                // with zoom 1.2 gives 19.2 sp. Otherwise the row keeps its own size.
                float size = style.selectedTextSize > 0 ? style.selectedTextSize
                        : (style.textSize > 0 ? style.textSize * style.zoom : -1);
                if (size > 0) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                }
            } else {
                if (style.textColor != -1) {
                    text.setTextColor(style.textColor);
                }
                if (style.textSize > 0) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize);
                }
            }
        }
    }

    /**
     * Depth-first; the first TextView found is the one styled.
     */
    static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void setBackground(Drawable background) {
        // Style values are copied into the skin background before it is applied, so setStyle must
        // come first. The Holo border colour falls back to dividerColor.
        if (wheelStyle != null) {
            if (background instanceof HoloWheelBackground) {
                HoloWheelBackground holo = (HoloWheelBackground) background;
                if (wheelStyle.holoBorderColor != -1) {
                    holo.borderColor = wheelStyle.holoBorderColor;
                } else if (wheelStyle.dividerColor != -1) {
                    holo.borderColor = wheelStyle.dividerColor;
                }
                if (wheelStyle.holoBorderWidth > 0) {
                    holo.borderWidth = wheelStyle.holoBorderWidth;
                }
            } else if (background instanceof CommonWheelBackground && wheelStyle.highlightColor != -1) {
                ((CommonWheelBackground) background).highlightColor = wheelStyle.highlightColor;
            }
        }
        // Applied last, so the background already holds the style values when it is set.
        super.setBackground(background);
    }

    /**
     * Links another wheel whose data follows this one's selection (see joinDatas).
     */
    public void join(WheelView wheelView) {
        this.joinWheel = wheelView;
    }

    /**
     * For each item of this wheel (by its text), the data the joined wheel shows.
     */
    public void joinDatas(Map<String, List<T>> map) {
        this.joinMap = map;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /**
     * Colours and text sizes of a wheel; -1 (or 0 for sizes) keeps the row's own.
     */
    public static class WheelViewStyle {
        public int type = 0;
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int holoBorderWidth = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int dividerColor = -1;
        public int highlightColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
        public float zoom = 1f;
    }

    /**
     * The data rows from wheelAdapter with wheelSize / 2 blank rows before and after.
     */
    class PaddedAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // For 10 items with wheelSize 5, this gives 10 + 2 * 2 = 14 rows.
            return wheelAdapter.getCount() + (wheelSize / 2) * 2;
        }

        @Override
        public Object getItem(int position) {
            int index = position - wheelSize / 2;
            // Blank rows have no item.
            return index >= 0 && index < wheelAdapter.getCount() ? wheelAdapter.getItem(index) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = position - wheelSize / 2;
            boolean blank = index < 0 || index >= wheelAdapter.getCount();
            // With no data there is no row to borrow, so a bare view at itemHeight keeps the blank
            // rows' height.
            if (blank && wheelAdapter.getCount() == 0) {
                View empty = convertView != null ? convertView : new View(parent.getContext());
                empty.setMinimumHeight(itemHeight);
                return empty;
            }
            // A blank row borrows data row 0's view and hides it, so it matches a real row's
            // height but shows nothing.
            View view = wheelAdapter.getView(blank ? 0 : index, convertView, parent);
            view.setVisibility(blank ? View.INVISIBLE : View.VISIBLE);
            return view;
        }
    }
}
