/*
 * Base adapter for wheel rows backed by a public list, with subclasses drawing each row. Positions
 * index dataList directly, and each item's id is its position.
 */
package wheel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a wheel: one per item of dataList, each drawn by bindView.
 */
public abstract class BaseSpinnerAdapter<T> extends BaseAdapter {

    public List<T> dataList = new ArrayList<>();

    public void setData(List<T> list) {
        // A null list becomes an empty one, so getCount gives 0; a non-null list is kept as the
        // same object, not copied.
        dataList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Drawing each row is left wholly to the subclass through bindView, and convertView is
        // passed through unchanged.
        return bindView(position, convertView, parent);
    }

    public abstract View bindView(int position, View convertView, ViewGroup parent);
}
