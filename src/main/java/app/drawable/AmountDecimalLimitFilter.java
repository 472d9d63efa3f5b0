/*
 * Input filter for an AmountEditText that limits the digits after the decimal point to
 * decimalNumber. A "." typed into an empty field becomes "0.".
 */
package app.drawable;

import android.text.InputFilter;
import android.text.Spanned;

import com.galviza.palmpay.custom_view.AmountEditText;

/**
 * 金额小数过滤器
 */
public class AmountDecimalLimitFilter implements InputFilter {
    public final AmountEditText amountEdit;

    public AmountDecimalLimitFilter(AmountEditText editText) {
        amountEdit = editText;
    }

    @Override
    public CharSequence filter(CharSequence csq, int start, int end, Spanned dest, int dstart, int dend) {
        String dstr = dest.toString();

        // a leading "." becomes "0."
        if (csq.equals(".") && dstr.length() == 0) {
            return "0.";
        }

        int dotPos;
        // dend is the edit position, so typing before the dot is still allowed. With decimalNumber
        // 1 and "5.2", typing at the end gives 3 - 1 = 2 >= 2, so the input is rejected. Typing at
        // position 0 passes.
        if (dstr.contains(".") && (dend - (dotPos = dstr.indexOf('.')) >= amountEdit.decimalNumber + 1)) {
            return "";
        }

        return null;
    }
}
