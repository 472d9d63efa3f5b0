/*
 * Handles a tap on a photo thumbnail by passing that photo's URI to the adapter's listener.
 * Nothing happens if no listener is set.
 */
package photo.picker;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

public class PhotoClickListener implements View.OnClickListener {

    public final PhotoPickAdapter adapter;
    public final int position;

    public PhotoClickListener(PhotoPickAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        if (adapter.listener != null) {
            // Uses the position captured at bind time to look up the URI in the adapter's current
            // list.
            adapter.listener.onItemClick(adapter.uris.get(position));
        }
    }
}
