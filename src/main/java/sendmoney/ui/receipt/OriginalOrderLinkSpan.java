/*
 * Makes a span of text clickable so it opens the original order's detail screen. On a click it
 * records the tap for tracking, reads the original order id from the hosting activity, and starts
 * a new TradeRecordDetailActivity with that id.
 */
package sendmoney.ui.receipt;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.send_money.ui.activity.TradeRecordDetailActivity;

import app.autotrack.AutoTrackEvents;

public class OriginalOrderLinkSpan extends ClickableSpan {
    public final TradeRecordDetailActivity activity;

    public OriginalOrderLinkSpan(TradeRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View widget) {
        AutoTrackEvents.trackViewOnClick(widget);
        // The id is read at click time rather than in the constructor, so the span follows
        // whatever record detail the activity holds when tapped.
        String id = activity.recordDetail.originalOrderId;
        activity.startActivity(new Intent(activity, TradeRecordDetailActivity.class)
                .putExtra("orderId", id));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, neither the link color nor the underline is applied, so the
        // span keeps the surrounding text style.
        ds.setUnderlineText(false);
    }
}
