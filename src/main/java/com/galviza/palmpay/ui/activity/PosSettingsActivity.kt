/*
 * Lists five POS settings rows, each setting the tvTitle text inside its row layout and attaching
 * a click handler. The first row asks CashierHelper for an end-of-day settlement covering today,
 * showing a loading dialog until the callback reports success or failure. The other four rows
 * reuse the shared SettingsItemClickListener instances, one per external screen.
 */
package com.galviza.palmpay.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.lib.core.common.util.JsonFieldReader
import app.base2.BaseActivity
import app.pos.support.WeakPosCallbackRelay
import com.galviza.palmpartner.R
import com.galviza.palmpay.core.manager.POSManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixritec.cashier.CashierHelper
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class PosSettingsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, PosSettingsActivity::class.java))
        }
    }

    /**
     * Strong reference to the latest settlement callback; each click replaces it, so only the
     * newest request's callback is kept here.
     */
    private var endOfDayCallBack: POSManager.PosCallBack? = null

    override fun getLayoutId() = R.layout.main_activity_pos_settings

    override fun setupView() {
        showCustomHomeAsUp(false)
        setTitle(getString(R.string.main_settings))
    }

    override fun initData() {
        val item1 = findViewById<View>(R.id.item1)
        item1.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.main_end_of_day)
        // Each click starts a new settlement request with its own callback and loading dialog.
        item1.setOnClickListener {
            showLoadingDialog(true)
            // The cashier call holds this callback only through a WeakReference, so the activity
            // keeps it in endOfDayCallBack until the answer comes.
            val callBack: POSManager.PosCallBack = object : POSManager.PosCallBack {
                override fun success(response: String?) {
                    showLoadingDialog(false)
                    ToastUtils.showLong(R.string.core_success)
                }

                override fun failed(failedResp: String?) {
                    showLoadingDialog(false)
                    // A null failure response hides the dialog but shows no toast.
                    failedResp?.let { resp ->
                        val msg = JsonFieldReader.readField(resp, "msg")
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showLong(msg)
                        } else {
                            ToastUtils.showLong(resp)
                        }
                    }
                }
            }
            // Ask the cashier app to settle today's transactions
            val map = HashMap<String, String>()
            // Both start and end dates use this same yyyy-MM-dd string with an English locale, so
            // the request covers a single day.
            val nowString = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH))
            map["settle_start_date"] = nowString
            map["settle_end_date"] = nowString
            map["settle_receipt_type"] = "1"
            // Stored before the call so the callback is already held when the weakly referenced
            // relay is handed over.
            endOfDayCallBack = callBack
            val reference = WeakReference(callBack)
            CashierHelper.getInstance().unifyHandleCall(this, 35, map, WeakPosCallbackRelay(reference))
        }
        val item2 = findViewById<View>(R.id.item2)
        item2.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.main_pos_settings)
        // Rows two to five delegate to the shared listeners, whose positions 0 to 3 pick the
        // target screen.
        item2.setOnClickListener(SettingsItemClickListener.cashierLogin)
        val item3 = findViewById<View>(R.id.item3)
        item3.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.main_wireless_settings)
        item3.setOnClickListener(SettingsItemClickListener.networkSettings)
        val item4 = findViewById<View>(R.id.item4)
        item4.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.main_wifi_settings)
        item4.setOnClickListener(SettingsItemClickListener.wifiSettings)
        val item5 = findViewById<View>(R.id.item5)
        item5.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.main_app_store)
        item5.setOnClickListener(SettingsItemClickListener.appStore)
    }

    /**
     * Nothing to do here; all setup happens in initData.
     */
    override fun processLogic() {
    }
}
