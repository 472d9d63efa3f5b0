package pos.printer.api;

import android.content.Context;

/**
 * Stand-in for the POS terminal's text printing helper (pos.printer.api), which is not served here:
 * it queues each text or key-value line on PrinterContext.service.
 */
public class PrinterHelper {

    public enum Align {
        LEFT(0), CENTER(1), RIGHT(2);

        public final int value;

        Align(int value) {
            this.value = value;
        }
    }

    public enum FontType {
        SANS_SERIF
    }

    public PrinterHelper(Context context) {
    }

    public int printText(String text, int size, Align align, boolean bold, boolean underline) {
        return PrinterContext.service.add(text);
    }

    public int printKeyValue(String key, String value, float weight, FontType font, int size, Align align,
                             boolean bold, boolean underline, boolean reverse) {
        return PrinterContext.service.add(key + ": " + value);
    }
}
