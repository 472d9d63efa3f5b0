package app.common.lib.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops typed characters that are not letters, digits or spaces.
 */
public class SpecialCharFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        // null keeps the source as typed.
        return changed ? kept : null;
    }
}
