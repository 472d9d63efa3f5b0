/*
 * Bottom sheet that offers one or two phone entries and starts the dialer for the one tapped.
 * setupViews finds the rows and pins the window to the bottom at full screen width with content
 * height. showOptions shows the dialog, then fills in and wires the rows. getDisplayLabel and
 * getDialNumber split each entry at its colons to get the shown label and the number to dial.
 */
package p2p.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ScreenUtils;

import app.analytics.DisplayUtils;
import com.example.app.p2p.R;
import app.dialog2.BaseDialog;

public class CallOptionsDialog extends BaseDialog {
        public View item1View;
        public View item2View;
        public View dividerView;
        public TextView item1Text;
        public TextView item2Text;

    public CallOptionsDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {
    }

    /**
     * A null array returns without showing anything, while an empty array shows the dialog but
     * changes no rows. With more than two entries only the first two are used; for example,
     * {"Home:123","Work:456","X:789"} shows Home and Work.
     */
    public void showOptions(String... phoneNumbers) {
        if (phoneNumbers == null) {
            return;
        }
        super.show();
        if (phoneNumbers.length == 1) {
            String phoneNumber = phoneNumbers[0];
            item1View.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
            item2View.setVisibility(View.GONE);
            item1Text.setText(getDisplayLabel(phoneNumber));
            item1View.setOnClickListener(view -> {
                // The number part goes through DisplayUtils.formatSpacedPhone before the dial
                // intent is built, and the dialog closes after the activity is started.
                Intent intent = IntentUtils.getDialIntent(DisplayUtils.formatSpacedPhone(getDialNumber(phoneNumber)));
                ActivityUtils.startActivity(intent);
                dismiss();
            });
        } else if (phoneNumbers.length > 1) {
            String number1 = phoneNumbers[0];
            String number2 = phoneNumbers[1];
            item1View.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            item2View.setVisibility(View.VISIBLE);
            item1Text.setText(getDisplayLabel(number1));
            item2Text.setText(getDisplayLabel(number2));
            item1View.setOnClickListener(view -> {
                Intent intent = IntentUtils.getDialIntent(DisplayUtils.formatSpacedPhone(getDialNumber(number1)));
                ActivityUtils.startActivity(intent);
                dismiss();
            });
            item2View.setOnClickListener(view -> {
                Intent intent = IntentUtils.getDialIntent(DisplayUtils.formatSpacedPhone(getDialNumber(number2)));
                ActivityUtils.startActivity(intent);
                dismiss();
            });
        }

    }

    /**
     * phoneNumber格式[label:phoneNumber]
     */
    public final String getDisplayLabel(String phoneNumber) {
        // Returns the text before the first colon; for example, "Home:123" gives "Home". With no
        // colon, the whole string comes back.
        String[] array = phoneNumber.split(":");
        return array[0];
    }

    /**
     * phoneNumber格式[label:phoneNumber]
     */
    public final String getDialNumber(String phoneNumber) {
        // Returns the second colon-separated part; for example, "Home:123" gives "123" and "a:b:c"
        // gives "b". A string without a colon has no index 1, so this throws
        // ArrayIndexOutOfBoundsException.
        String[] array = phoneNumber.split(":");
        return array[1];
    }

    @Override
    public void setupViews() {
        setContentView(R.layout.p2p_wifi_call_dialog_layout);
        item1View = findViewById(R.id.item_1);
        item2View = findViewById(R.id.item_2);
        dividerView = findViewById(R.id.divider);
        item1Text = findViewById(R.id.item_1_txt);
        item2Text = findViewById(R.id.item_2_txt);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.example.app.widget.R.style.dialog_bottom_in_out);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

}
