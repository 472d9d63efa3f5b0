package com.galviza.palmpay.custom_view.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji and other pictographs: characters outside the basic plane and symbols of the
 * "other symbol" category.
 */
public class NoEmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (count == 1 && Character.getType(codePoint) != Character.OTHER_SYMBOL) {
                kept.appendCodePoint(codePoint);
            }
            i += count;
        }
        return kept.length() == end - start ? null : kept;
    }
}
