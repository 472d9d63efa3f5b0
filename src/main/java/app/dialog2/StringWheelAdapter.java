/*
 * Supplies wheel rows as TextViews holding dataList strings, reusing the old view when it is
 * already a TextView.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.drawable.LayoutRes;
import wheel.adapter.BaseSpinnerAdapter;

public class StringWheelAdapter extends BaseSpinnerAdapter<String> {

    public Context context;

    public StringWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View bindView(int selection, View oldView, ViewGroup container) {
        TextView view = null;
        // A view that is not a TextView is replaced by a fresh inflation, whose root must itself
        // be a TextView for the cast to succeed.
        if (oldView instanceof TextView) {
            view = (TextView)oldView;
        } else {
            oldView = LayoutInflater.from(context).inflate(LayoutRes.cv_layout_simple_wheel_view_item, null);
            view = (TextView)oldView;
        }

        view.setText(dataList.get(selection));
        return oldView;
    }

}
