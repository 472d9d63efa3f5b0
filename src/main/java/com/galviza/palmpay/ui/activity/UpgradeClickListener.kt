package com.galviza.palmpay.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the account upgrade route through ARouter, using the clicked view's context, or null when
 * no view is given.
 */
object UpgradeClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/account/upgrade").navigation(view?.context)
    }
}
