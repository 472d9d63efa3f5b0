/*
 * Input filter for an AmountEditText that caps how many digits may follow the decimal point, using
 * the field's decimalNumber. A "." typed into an empty field becomes "0.".
 */
package app.drawable;

import android.text.InputFilter;
import android.text.Spanned;

import com.galviza.palmpay.custom_view.AmountEditText;

/**
 * 金额小数过滤器
 */
public class AmountDecimalFilter implements InputFilter {
    public final AmountEditText amountEdit;

    public AmountDecimalFilter(AmountEditText editText) {
        amountEdit = editText;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned destination, int dstart, int dend) {

        String dest = destination.toString();

        if (charSequence.equals(".") && dest.length() == 0) {
            return "0.";
        }

        int dotIndex;

        // Returning null keeps the typed text, and returning "" drops it. With decimalNumber 2 and
        // "12.3", typing at the end gives dend 4 and dot 2, so 2 < 3 and it is kept. With "12.34",
        // 3 < 3 fails and the input is dropped.
        if (!dest.contains(".") || (dend - (dotIndex = dest.indexOf('.')) < amountEdit.decimalNumber + 1)) {
            return null;
        }

        return "";
    }
}
