/*
 * Callback that reports a clicked item by its int type.
 */
package com.galviza.palmpay.ui.popwindow;

public interface MenuPop1$CallBack {
    void onItemClick(int type);
}
