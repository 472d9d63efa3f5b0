/*
 * Handles a tap on a folder row. It moves the adapter's checked mark to that row and reports the
 * folder to the adapter's listener.
 */
package photo.picker;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

public class FolderClickListener implements View.OnClickListener {

    public final FolderAdapter adapter;
    public final int position;

    public FolderClickListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // Without a listener, the tap changes neither the selection nor the check mark.
        if (adapter.listener != null) {
            int pre = adapter.selectedPosition;
            adapter.selectedPosition = position;
            // Only the old and new rows are rebound, so just those two check boxes update; tapping
            // the checked row rebinds it twice.
            adapter.notifyItemChanged(pre);
            adapter.notifyItemChanged(adapter.selectedPosition);
            adapter.listener.onItemClick(adapter.folders.get(position));
        }
    }
}
