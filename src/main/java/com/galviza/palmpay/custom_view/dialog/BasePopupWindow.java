package com.galviza.palmpay.custom_view.dialog;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window that keeps the view it shows, for subclasses to look their views up in.
 */
public class BasePopupWindow extends PopupWindow {
    public View contentView;
}
