/*
 * Makes a span of text clickable so it opens the original order's detail screen. A tap is tracked,
 * and then the activity's current original order id is passed as the "orderId" extra to a new
 * TradeRecordDetailActivity.
 */
package sendmoney.ui.receipt;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.send_money.ui.activity.TradeRecordDetailActivity;

import app.autotrack.AutoTrackEvents;

public class OriginalOrderLinkSpanCopy extends ClickableSpan {
    public final TradeRecordDetailActivity activity;

    public OriginalOrderLinkSpanCopy(TradeRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View widget) {
        AutoTrackEvents.trackViewOnClick(widget);
        // The activity's recordDetail is read on each click, so a later reload of the detail
        // changes which order opens.
        String id = activity.recordDetail.originalOrderId;
        activity.startActivity(new Intent(activity, TradeRecordDetailActivity.class)
                .putExtra("orderId", id));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Skipping super leaves both the link color and the underline off, so the text looks like
        // plain text.
        ds.setUnderlineText(false);
    }
}
