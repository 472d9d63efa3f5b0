/*
 * A bottom-sheet dialog holding a two-date range picker view that it builds itself, since no
 * layout is passed to the base class. setupViews runs in onCreate: it creates the picker, pins the
 * window full-width at the bottom, and wires the close, reset and confirm controls. Close reports
 * cancel and confirm reports sure to the optional listener before dismissing. The date methods
 * reach the picker only after onCreate has created it.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galviza.palmpay.custom_view.interfac.IDialogInterface;
import com.galviza.palmpay.custom_view.model.DoubleModelDatePick;
import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.StyleRes;

import java.util.Calendar;

public class DoubleDatePickDialog extends BaseDialog {
    /**
     * This is read once in setupViews, so set it before the first show to hide the confirm button.
     */
    public boolean buttonVisible = true;
    public IDialogInterface dialogListener;
    public DoubleModelDatePick datePick;

    public DoubleDatePickDialog(Context context) {
        super(context);
    }

    @Override public void initData() {

    }

    public void setupViews(){
        datePick = new DoubleModelDatePick(context, null);
        setContentView(datePick);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth();
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        datePick.confirmBtn.setVisibility(buttonVisible ? View.VISIBLE : View.GONE);

        datePick.closeIv.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            if (dialogListener!=null)
                dialogListener.cancel();
            dismiss();
        });

        // Reset only clears the picker's selection; the dialog stays open and the listener is not
        // told.
        datePick.resetBtn.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            datePick.resetDate();
        });

        datePick.confirmBtn.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            if (dialogListener!=null)
                dialogListener.sure();
            dismiss();
        });
    }

    /**
     * Before onCreate the picker is null, so this call does nothing.
     */
    public void setDefaultDate(int start,int currentDate,int endDate) {
        if(datePick != null) {
            datePick.updateSelection(start,currentDate,endDate);
        }
    }

    /**
     * Returns null until the picker exists.
     */
    public Calendar getStartDate() {
        if(datePick != null) {
            return datePick.getStartDate();
        }

        return null;
    }


    public Calendar getEndDate() {
        if(datePick != null) {
            return datePick.getEndDate();
        }

        return null;
    }
}
