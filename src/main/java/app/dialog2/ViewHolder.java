/*
 * Caches one single-choice row's icon and text views between getView calls.
 */
package app.dialog2;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

    public ImageView iconView;
    public TextView textView;

}
