package app.common.lib.widget.filter;

import android.text.InputFilter;

/**
 * Keeps the text at most max characters long.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {
    public MaxLengthFilter(int max) {
        super(max);
    }
}
