/*
 * Turns the app bar's raw vertical offset into three states, calling onExpanded, onCollapsed or
 * onIdle once per change of state and onScrolled on every offset in between.
 */
package app.ui.appbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so the first partial scroll does not call onIdle.
     */
    public State state;

    public AppBarStateListener() {
        state = State.IDLE;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onExpanded(appBarLayout);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onCollapsed(appBarLayout);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onIdle(appBarLayout);
            }
            state = State.IDLE;
            float ratio = Math.abs((float)verticalOffset / (float)appBarLayout.getTotalScrollRange());
            onScrolled(appBarLayout, ratio);
        }
    }

    public abstract void onScrolled(AppBarLayout appBarLayout, float ratio);

    public abstract void onExpanded(AppBarLayout appBarLayout);

    public abstract void onCollapsed(AppBarLayout appBarLayout);

    public abstract void onIdle(AppBarLayout appBarLayout);
}
