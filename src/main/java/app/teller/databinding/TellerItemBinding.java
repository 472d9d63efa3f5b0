/*
 * Holds typed references to the views of one teller list item, with a LinearLayout root that
 * getRoot returns to ViewBinding callers.
 */
package app.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TellerItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleText;

    public TellerItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bodyLayout,
                             @NonNull ImageView favorite, @NonNull ImageView icon,
                             @NonNull ImageView logoView, @NonNull TextView titleText,
                             @NonNull TextView titleView, @NonNull TextView subtitleView,
                             @NonNull RelativeLayout mainLayout, @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.titleText = titleText;
        this.subtitleView = subtitleView;
        this.mainLayout = mainLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns the LinearLayout given to the constructor, typed as View to satisfy ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
