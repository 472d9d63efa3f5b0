/*
 * Regroups the field's text after every edit: afterTextChanged strips all non-digits and reinserts
 * a space before every fourth digit, writing back only when the text differs. The formatting flag
 * keeps the write-back from being reformatted by the watcher it triggers. getString reverses the
 * grouping by dropping the spaces.
 */
package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A card number field that shows the digits in groups of four ("5399 8312 3456 7890");
 * getString gives the digits alone.
 */
public class BankNumberEditText extends AppCompatEditText {

    /**
     * Set while the watcher rewrites the text; replacing the Editable calls afterTextChanged
     * again, and this flag makes that nested call return at once.
     */
    public boolean formatting = false;

    public BankNumberEditText(Context context) {
        super(context);
        init();
    }

    public BankNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BankNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String grouped = group(s.toString());
                // Writing back only when the grouping changed avoids a needless replace, and the
                // cursor jump it would bring, on text that is already grouped.
                if (!grouped.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
    }

    /**
     * The digits of text in groups of four, separated by one space.
     */
    public static String group(String text) {
        // Everything but digits, the old spaces included, is dropped first, so a paste of
        // "5399-8312" regroups to "5399 8312".
        String digits = text.replaceAll("[^0-9]", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before indexes 4, 8, 12 and so on; "539983" becomes "5399 83", with no
            // trailing space after a full group.
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        return grouped.toString();
    }

    /**
     * The card number without the spaces.
     */
    public String getString() {
        // Only spaces are removed, which the watcher keeps as the sole non-digits.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
