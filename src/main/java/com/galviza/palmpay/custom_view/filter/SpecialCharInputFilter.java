package com.galviza.palmpay.custom_view.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Drops every typed or pasted character that the given character class matches.
 */
public class SpecialCharInputFilter implements InputFilter {
    public final Pattern pattern;

    public SpecialCharInputFilter(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!pattern.matcher(String.valueOf(c)).matches()) {
                kept.append(c);
            }
        }
        // null keeps the input as it is
        return kept.length() == end - start ? null : kept;
    }
}
