package com.galviza.palmpay.ui.activity

import android.view.View
import app.router.nav.util.AppRouter

/**
 * This is a shared stateless listener that opens the account upgrade route from the clicked view.
 */
object UpgradeClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        AppRouter.navigate(view, "/account/upgrade")
    }
}
