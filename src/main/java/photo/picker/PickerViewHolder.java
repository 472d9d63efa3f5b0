/*
 * A RecyclerView holder shared by both picker adapters. It keeps the context and caches child
 * views by id, so repeated binds skip findViewById.
 */
package photo.picker;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PickerViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public View itemView;
    public SparseArray<View> views;
    public PickerViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    // Looks up a child view once and caches it by id.
    public <T extends View> T findView(int viewId) {
        // A missing id caches null, so that lookup runs findViewById again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // An unchecked cast: the caller's expected type must match the actual view, or the error
        // surfaces at the caller.
        return (T) view;
    }
}
