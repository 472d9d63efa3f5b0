/*
 * Shows a merchant authorization prompt with the merchant's icon, name and description, and two
 * buttons that each dismiss the dialog and then call an optional caller-supplied listener. The
 * public fields are only read in setupViews, so callers must fill them before that runs. The icon
 * is fetched through Glide as a circle crop, with a placeholder drawable shown until it loads.
 * Detaching from the window clears the context, and setupViews skips the icon load when the
 * context is null.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.res2.DrawableIds;
import app.res2.ViewIds;
import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;

public class AuthorizationDialog extends BaseDialog {

    public View.OnClickListener disagreeListener;
    public View.OnClickListener agreeListener;

    public String iconUrl;
    public String merchantName;
    public String description;

    public AuthorizationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }





    @Override
    public void setupViews() {

        ImageView imageView = findViewById(ViewIds.merchant_icon_iv);
        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than this dialog's.
        if(context!=null){
            Glide.with(context.getApplicationContext())
                    .load(iconUrl)
                    .apply(
                            RequestOptions.placeholderOf(DrawableIds.avatar_example).circleCrop())
                    .into(imageView);
        }

        TextView nameTv = findViewById(ViewIds.merchant_name_tv);
        nameTv.setText(merchantName);
        TextView descriptionTv = findViewById(ViewIds.authorization_desc);
        descriptionTv.setText(description);

        findViewById(ViewIds.disagree_tv).setOnClickListener(new View.OnClickListener() {
            @AutoDataInstrumented
            @Override
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                // The dialog is dismissed before the listener runs, so with a null listener a tap
                // just closes it.
                dismiss();
                if(disagreeListener!=null){
                    disagreeListener.onClick(v);
                }
            }
        });
        findViewById(ViewIds.agree_tv).setOnClickListener(new View.OnClickListener() {
            @AutoDataInstrumented
            @Override
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                // Same order as the disagree button: close first, then notify.
                dismiss();
                if(agreeListener!=null){
                    agreeListener.onClick(v);
                }

            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops this dialog's context reference once detached; setupViews checks for null before
        // using it.
        context = null;
    }
}
