package app.lib.core.ui.observer;

import android.app.Activity;
import android.view.View;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.QueryAgentApplicationStateRsp;

import io.reactivex.functions.Consumer;

/**
 * Applies the partner application state to the account levels screen: while an application is
 * being approved the state row is shown in place of the submit button; any other state keeps the
 * submit button and hides the row.
 */
public class ApplicationStateConsumer implements Consumer<QueryAgentApplicationStateRsp> {

    public final Activity activity;

    public ApplicationStateConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(QueryAgentApplicationStateRsp rsp) {
        if (rsp == null || !rsp.isSuccess() || rsp.data == null) {
            return;
        }
        boolean approving = rsp.data.approveStatus == QueryAgentApplicationStateRsp.STATE_APPROVING;
        activity.findViewById(R.id.layoutApplicationState).setVisibility(approving ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.tvNext).setVisibility(approving ? View.GONE : View.VISIBLE);
    }
}
