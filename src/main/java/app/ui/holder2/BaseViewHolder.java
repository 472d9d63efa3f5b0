/*
 * Abstract RecyclerView holder that binds one item of type T through bindData and caches child
 * view lookups by id in a SparseArray. Every setter goes through findView, so a view that is found
 * is searched for only once and then reused.
 */
package app.ui.holder2;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder{
    public SparseArray<View> mViews;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    public abstract void bindData(T item, int itemType, int position);

    /**
     * The text and image setters check the view's type and do nothing when the id is missing or
     * names a different kind of view.
     */
    public void setText(int viewId, String text) {
        View view = findView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setTextColor(int viewId, int colorId) {
        View view = findView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(colorId);
        }
    }

    public void setText(int viewId, int strId) {
        View view = findView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(strId);
        }
    }

    public void setImageResource(int viewId, int drawId) {
        View view = findView(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(drawId);
        }
    }

    /**
     * The background and click setters skip the type check and throw NullPointerException when the
     * id is not found.
     */
    public void setBackgroundColor(int viewId,int colorId){
        findView(viewId).setBackgroundColor(colorId);
    }

    public void setBackgroundResource(int viewId,int drawId){
        findView(viewId).setBackgroundResource(drawId);
    }

    public void setOnClickListener(int viewId,View.OnClickListener listener){
        findView(viewId).setOnClickListener(listener);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        View view = mViews.get(viewId);
        // A failed lookup stores null, which this check treats as uncached, so a missing id is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }

        return (V) view;
    }
}
