package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (the view binding runtime), which is not served
 * here: the one member the generated bindings implement.
 */
public interface ViewBinding {
    View getRoot();
}
