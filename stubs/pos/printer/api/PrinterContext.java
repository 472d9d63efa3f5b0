package pos.printer.api;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the POS terminal's printer service (pos.printer.api), which is not served here. It
 * keeps what would be printed in memory: the lines queued since the last clear, and each finished
 * receipt. Every call succeeds (0).
 */
public final class PrinterContext {

    public static final Service service = new Service();

    private PrinterContext() {
    }

    public static final class Service {
        public final List<String> pending = new ArrayList<>();
        public final List<List<String>> printed = new ArrayList<>();
        public int printType;

        public synchronized void printInit() {
            pending.clear();
        }

        public synchronized void setPrintType(int type) {
            printType = type;
        }

        public synchronized int clearPrintDataCache() {
            pending.clear();
            return 0;
        }

        public synchronized int printImageBase(Bitmap bitmap, int width, int height, int align, int offset) {
            pending.add("[image " + width + "x" + height + "]");
            return 0;
        }

        public synchronized int printPaper(int length) {
            pending.add("");
            return 0;
        }

        public synchronized void printFinish() {
            printed.add(new ArrayList<>(pending));
            pending.clear();
        }

        synchronized int add(String line) {
            pending.add(line);
            return 0;
        }
    }
}
