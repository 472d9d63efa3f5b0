/*
 * A minimal dialog that inflates the given layout and shows the message field in its message view.
 * Set the message before the first show, since it is read once.
 */
package app.dialog2;

import android.content.Context;
import android.widget.TextView;

import app.drawable.ViewIds;

public class MessageDialog  extends  BaseDialog{
    public String message;
    public TextView messageView;

    public MessageDialog(Context context, int layoutResId) {
        super(context,layoutResId);
    }

    @Override public void initData() {

    }

    public void setupViews() {
        messageView = this.findViewById(ViewIds.textViewMessage);
        messageView.setText(message);
    }
}
