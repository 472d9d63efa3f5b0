/*
 * Pairs an icon and a label that switch together between a selected and an unselected look.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.palmpartner.R;

public class ToggleItemHolder {

    public ImageView icon;
    public TextView label;
    public int selectedIconRes;
    public int unselectedIconRes;

    public ToggleItemHolder(View itemView) {
        icon = itemView.findViewById(R.id.lhta_img);
        label = itemView.findViewById(R.id.lhta_tv);
    }

    /**
     * Both icon resources should be set before this call; it applies the matching one and marks
     * the label as selected or not.
     */
    public void setSelected(boolean predicate) {
        if (predicate) {
            label.setSelected(true);
            icon.setImageResource(selectedIconRes);
        } else {
            label.setSelected(false);
            icon.setImageResource(unselectedIconRes);
        }
    }

    /**
     * Shows the icon at once only while no unselected icon is stored yet and the icon view exists;
     * later calls just record it for setSelected(false).
     */
    public void setUnselectedIcon(int iconRes) {
        if (unselectedIconRes == 0 && icon != null)
            icon.setImageResource(iconRes);
        unselectedIconRes = iconRes;
    }

}
