/*
 * Holds a row view and the title TextView found in it by id.
 */
package app.titleholder;

import android.view.View;
import android.widget.TextView;

import com.galviza.palmpartner.R;

public class TitleHolder {
    public View itemView;
    public TextView titleView;

    public TitleHolder(View itemView) {
        this.itemView = itemView;
        titleView = (TextView) itemView.findViewById(R.id.ibpm_tv);
    }
}
