/*
 * Opens the partner application route through ARouter, passing the onboarding URL, fetched with a
 * true argument, as linkUrl.
 */
package com.galviza.palmpay.ui.activity

import android.view.View
import app.config.AppConstants
import com.alibaba.android.arouter.launcher.ARouter

object ApplyClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        val url = AppConstants.getOnboardingUrl(true)

        ARouter.getInstance().build("/p2p/partner_apply")
            .withString("linkUrl", url)
            .navigation()
    }
}
