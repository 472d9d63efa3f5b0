/*
 * Prints a transfer receipt in a fixed order: logo image, boxed upper-cased title, a Payee block,
 * a Payer block, a bottom image, then paper feed and finish. Text rows go through a PrinterHelper,
 * while images, cache clearing, feed and finish go through PrinterContext.service, so the setup
 * block must run before the printing block. Each optional field is printed only when non-empty,
 * and the method returns a printer result code.
 */
package app.pos.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import java.io.InputStream;

import pos.printer.api.PrinterContext;
import pos.printer.api.PrinterHelper;

public class ReceiptPrinter {

    /**
     * Static and reassigned by each printReceipt call, so every caller sees the latest helper.
     */
    public static PrinterHelper printer;

    public static int printReceipt(Context context,
                                   String type, // receipt title
                                   String payee_name, // Name
                                   String payee_account,
                                   String payee_bank,  // Bank Name
                                   String payee_amount, // Amount
                                   String virtual_pin, // Virtual PIN
                                   String payer_name, // Name
                                   String payer_account,
                                   String whats_for,
                                   String transaction_id,
                                   String launch_time) {
        // Every printing call overwrites ret, so the result is printPaper's code when the job
        // completes. It stays -1 only if an exception occurs before clearPrintDataCache returns;
        // otherwise it holds the last code assigned before the exception.
        int ret = -1;

        try {
            printer = new PrinterHelper(context);
            while (printer == null){
                printer = new PrinterHelper(context);
                Thread.sleep(50);
            }
            // Initialises the print service and sets the print type before any data is queued.
            PrinterContext.service.printInit();
            // print type 1 on WPOS-MINI and WPOS-QT, 0 on other devices
            if (Build.MODEL.equalsIgnoreCase("WPOS-MINI")||Build.MODEL.equalsIgnoreCase("WPOS-QT")) {
                PrinterContext.service.setPrintType(1);
            } else {
                PrinterContext.service.setPrintType(0);
            }
        } catch (Exception e) {

        }

        try {
            ret = PrinterContext.service.clearPrintDataCache();

            PrinterHelper.FontType font = PrinterHelper.FontType.SANS_SERIF;
            // A missing logo asset throws here, which skips everything after the cache clear.
            InputStream isimg = context.getAssets().open("POS_LOGO.png");
            Bitmap exlop = BitmapFactory.decodeStream(isimg);
            isimg.close();
            ret = PrinterContext.service.printImageBase(exlop, exlop.getWidth(), exlop.getHeight(), PrinterHelper.Align.CENTER.value, 0);
            // Size 20 is used for spacers and field rows, 30 for separators and block headings,
            // and 40 for the title.
            ret = printer.printText("  ", 20, PrinterHelper.Align.CENTER, false, false);
            ret = printer.printText("********************************", 30, PrinterHelper.Align.CENTER, false, false);
            // type must be non-null; a null title throws, and nothing after the first star line is
            // printed.
            ret = printer.printText(type.toUpperCase(), 40, PrinterHelper.Align.CENTER, false, false);
            ret = printer.printText("********************************", 30, PrinterHelper.Align.CENTER, false, false);
            ret = printer.printText("  ", 20, PrinterHelper.Align.CENTER, false, false);
            ret = printer.printText("Payee", 30, PrinterHelper.Align.LEFT, false, false);
            ret = printer.printText("------------------------------------------", 30, PrinterHelper.Align.CENTER, false, false);
            if (!TextUtils.isEmpty(payee_name)) {
                // Names up to 34 characters fit one key-value row. A 35-character name prints
                // "Payee" on one line and the name right-aligned on the next, and those two calls
                // leave ret unchanged.
                if (payee_name.length() < 35) {
                    ret = printer.printKeyValue("Payee", payee_name, 1.0f, font, 20, PrinterHelper.Align.LEFT, false, false, false);
                }
                else {
                    printer.printText("Payee", 20, PrinterHelper.Align.LEFT, false, false);
                    printer.printText(payee_name, 20, PrinterHelper.Align.RIGHT, false, false);
                }
            }
            if(!TextUtils.isEmpty(payee_account)) {
                ret = printer.printKeyValue("Account", payee_account, 1.0f, font, 20, PrinterHelper.Align.LEFT, false, false, false);
            }
            if (!TextUtils.isEmpty(payee_bank)) {
                ret = printer.printKeyValue("Bank", payee_bank, 1.0f, font, 20, PrinterHelper.Align.LEFT, false, false, false);
            }
            if (!TextUtils.isEmpty(payee_amount)) {
                ret = printer.printKeyValue("Amount", payee_amount, 1.0f, font, 20, PrinterHelper.Align.LEFT, false, false, false);
            }
            if (!TextUtils.isEmpty(virtual_pin)) {
                ret = printer.printKeyValue("Virtual PIN", virtual_pin, 1.0f, font, 20, PrinterHelper.Align.LEFT, false, false, false);
            }

            ret = printer.printText("  ", 20, PrinterHelper.Align.CENTER, false, false);

            ret = printer.printText("Payer", 30, PrinterHelper.Align.LEFT, false, false);
            ret = printer.printText("------------------------------------------", 30, PrinterHelper.Align.CENTER, false, false);
            if (!TextUtils.isEmpty(payer_name)) {
                ret = printer.printKeyValue("Payer name", payer_name, 1.0f, font, 20, PrinterHelper.Align.LEFT, false, false, false);
            }
            if (!TextUtils.isEmpty(payer_account)) {
                ret = printer.printKeyValue("Payer account", payer_account, 1.0f, font, 20, PrinterHelper.Align.LEFT, false, false, false);
            }
            if (!TextUtils.isEmpty(whats_for)) {
                ret = printer.printKeyValue("Whats for", whats_for, 1.0f, font, 20, PrinterHelper.Align.LEFT, false, false, false);
            }
            if (!TextUtils.isEmpty(transaction_id)) {
                ret = printer.printKeyValue("Transaction ID", transaction_id, 1.0f, font, 20, PrinterHelper.Align.LEFT, false, false, false);
            }
            if (!TextUtils.isEmpty(launch_time)) {
                ret = printer.printKeyValue("Launch time", launch_time, 1.0f, font, 20, PrinterHelper.Align.LEFT, false, false, false);
            }

            ret = printer.printText("  ", 30, PrinterHelper.Align.CENTER, false, false);
            InputStream isQR = context.getAssets().open("POS_Receipt.png");
            Bitmap logQR = BitmapFactory.decodeStream(isQR);
            isQR.close();
            ret = PrinterContext.service.printImageBase(logQR, logQR.getWidth(), logQR.getHeight(), PrinterHelper.Align.CENTER.value, 0);

            // Feeds paper by 80 before printFinish ends the job; printFinish's result is not kept
            // in ret.
            ret = PrinterContext.service.printPaper(80);
            PrinterContext.service.printFinish();

        } catch (Exception e) {
            // A failure anywhere in this block is logged and printing stops at that point,
            // returning whatever ret held.
            e.printStackTrace();
        }

        return ret;
    }

}
