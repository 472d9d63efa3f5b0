/*
 * Forwards a click on one share chooser row to the adapter's item listener. It passes the adapter
 * item at the row position fixed when this listener was created.
 */
package app.share.res;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.share.ShareChooseAdapter;

import app.autotrack.AutoTrackEvents;

/**
 * Click listener for share items in the share chooser dialog.
 */
public class ShareItemClickListener implements View.OnClickListener {
    public final ShareChooseAdapter adapter;
    /**
     * Fixed at construction; if rows shift after binding, a click reports whatever item is then at
     * this index.
     */
    public final int position;

    public ShareItemClickListener(ShareChooseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        // track the click event
        AutoTrackEvents.trackViewOnClick(v);
        // The listener is read from the adapter at click time, so one set after this row was bound
        // is still reached. When it is null, the click is only tracked.
        ShareChooseAdapter.ShareItemOnclickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(adapter.getItem(position));
        }
    }
}
