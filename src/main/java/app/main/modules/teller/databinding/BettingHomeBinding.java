/*
 * Holds the views of one inflated betting home layout as non-null fields, so a screen reaches its
 * header, texts and containers directly instead of looking each up by id.
 */
package app.main.modules.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of qt_betting_home_activity: the betting home's header, its betting entry, history
 * link and recent tab, and the container of the recent list.
 */
public final class BettingHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout fragmentContainer;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView recentImage;

    @NonNull
    public final TextView bettingText;

    @NonNull
    public final TextView historyText;

    @NonNull
    public final TextView recentText;

    @NonNull
    public final RelativeLayout viewContainer;

    @NonNull
    public final LinearLayout recentContainer;

    /**
     * Takes views that are already found and does no lookup itself. The caller must pass views
     * from one inflated tree, with root as the outermost LinearLayout.
     */
    public BettingHomeBinding(@NonNull LinearLayout root, @NonNull RelativeLayout fragmentContainer,
                              @NonNull ImageView backgroundImage, @NonNull ImageView headerImage,
                              @NonNull ImageView recentImage, @NonNull TextView bettingText,
                              @NonNull TextView historyText, @NonNull TextView recentText,
                              @NonNull RelativeLayout viewContainer, @NonNull LinearLayout recentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.backgroundImage = backgroundImage;
        this.headerImage = headerImage;
        this.recentImage = recentImage;
        this.bettingText = bettingText;
        this.historyText = historyText;
        this.recentText = recentText;
        this.viewContainer = viewContainer;
        this.recentContainer = recentContainer;
    }

    /**
     * Returns the outermost LinearLayout, the view a screen sets as its content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
