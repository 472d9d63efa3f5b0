/*
 * Opens one of four external screens picked by a fixed position: the cashier app's login, system
 * wireless settings, Wi-Fi settings, or a market app. The companion keeps one shared instance per
 * position, and a listener made with any other position does nothing on click.
 */
package com.galviza.palmpay.ui.activity

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NetworkUtils

class SettingsItemClickListener(private val position: Int) : View.OnClickListener {

    companion object {
        /**
         * Shared instances let callers attach a listener without knowing the position numbers.
         */
        val cashierLogin = SettingsItemClickListener(0)
        val networkSettings = SettingsItemClickListener(1)
        val wifiSettings = SettingsItemClickListener(2)
        val appStore = SettingsItemClickListener(3)
    }

    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                // Builds an explicit intent for the cashier app's login activity by package and
                // class name.
                val intent = IntentUtils.getComponentIntent(
                    "com.ixritec.cashier",
                    "com.ixritec.cashier.app.login.LoginActivity",
                    true
                )
                // Both external app launches pass this app's package name as originPackName.
                intent.putExtra("originPackName", AppUtils.getAppPackageName())
                ActivityUtils.startActivity(intent)
            }

            1 -> {
                NetworkUtils.openWirelessSettings()
            }

            2 -> {
                // The new-task flag is added to the Wi-Fi settings intent before starting it.
                ActivityUtils.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

            3 -> {
                val intent = IntentUtils.getComponentIntent(
                    "ixritec.com.market",
                    "ixritec.com.market.activitys.MainActivity",
                    true
                )
                intent.putExtra("originPackName", AppUtils.getAppPackageName())
                ActivityUtils.startActivity(intent)
            }
        }
    }
}
