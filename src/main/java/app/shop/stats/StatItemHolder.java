/*
 * Holds the title, value and progress-bar views of one statistics row and sizes the bar by the
 * ratio of a value to a maximum.
 */
package app.shop.stats;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.resource.drawable.ResourceIds;

public class StatItemHolder {
    public TextView titleView;

    public TextView valueView;

    public View progressView;

    public StatItemHolder(View item) {
        titleView = item.findViewById(ResourceIds.stdi_title);
        valueView = item.findViewById(ResourceIds.stdi_value);
        progressView = item.findViewById(ResourceIds.stdi_progress);
        LinearLayout progressContainer = item.findViewById(ResourceIds.stdi_progress_container);
    }

    public void setProgress(long value, long max) {
        int screenWidth = ScreenUtils.getScreenWidth();
        int progressContainerWidth = screenWidth - SizeUtils.dp2px(205F);
        // Example: a 1080 px screen at density 3 gives 205 dp = 615 px, leaving 465 px; value 30
        // of max 120 gives 465 × 0.25 = 116.25, truncated to 116 px. With max 0 the float ratio
        // becomes infinite or NaN.
        int progressWidth = (int) (progressContainerWidth * ((float) value / max));
        progressView.getLayoutParams().width = progressWidth;
    }
}
