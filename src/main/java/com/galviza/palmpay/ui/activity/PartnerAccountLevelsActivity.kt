/*
 * Shows the signed-in user's agent level as a three-step bar, with limit amounts and a next-step
 * button that depend on the level. setupView loads the user from MainApplication, and initData
 * then paints lines, icons, amounts and the button from the level flags, so currentUser must be
 * set before initData runs. An EventBus event of type 4 reloads the user and repaints. While the
 * screen is resumed and the user is level 2, a background query fetches the application state for
 * ApplicationStateConsumer, and onPause cancels it.
 */
package com.galviza.palmpay.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base2.BaseActivity
import app.lib.core.ui.observer.ApplicationStateConsumer
import app.merchant.api.ApiClient
import com.galviza.palmpartner.R
import com.galviza.palmpay.core.bean.message.MessageEvent
import com.galviza.palmpay.core.bean.req.QueryAgentApplicationState
import com.galviza.palmpay.core.db.entity.User
import app.base2.MainApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PartnerAccountLevelsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    PartnerAccountLevelsActivity::class.java
                )
            )
        }
    }

    /**
     * Set in setupView and replaced on event type 4; being lateinit, reading it before setupView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var currentUser: User

    /**
     * Holds the running state query so onPause can cancel it; it is null before the first query
     * and after each pause.
     */
    private var stateDisposable: Disposable? = null

    private val colorPurple = Color.parseColor("#FF6306B2")
    /**
     * The pale color marks a level line not yet reached, and colorPurple marks a reached one.
     */
    private val colorPaleLavender = Color.parseColor("#FFEAE6FF")
    private val colorPurpleStrong = Color.parseColor("#FF6306B2")
    private val colorNavy = Color.parseColor("#FF202046")

    /**
     * Each view is looked up on first use, so none may be read before the layout is set; the !!
     * throws if an id is not in the layout.
     */
    private val tvName by lazy { findViewById<TextView>(R.id.tvName)!! }
    private val tvAmount1 by lazy { findViewById<TextView>(R.id.tvAmount1)!! }
    private val tvAmount2 by lazy { findViewById<TextView>(R.id.tvAmount2)!! }
    private val tvNext by lazy { findViewById<TextView>(R.id.tvNext)!! }
    private val ivLevel2 by lazy { findViewById<ImageView>(R.id.ivLevel2)!! }
    private val ivLevel3 by lazy { findViewById<ImageView>(R.id.ivLevel3)!! }
    private val viewLine1 by lazy { findViewById<View>(R.id.viewLine1)!! }
    private val viewLine2 by lazy { findViewById<View>(R.id.viewLine2)!! }
    private val layoutPos by lazy { findViewById<View>(R.id.layoutPos)!! }
    private val layoutApplicationState by lazy { findViewById<View>(R.id.layoutApplicationState)!! }

    override fun getLayoutId() = R.layout.main_activity_partner_account_levels

    override fun setupView() {
        showCustomHomeAsUp(false)
        setTitle(getString(R.string.main_account_levels))
        currentUser = MainApplication.getInstance().getCurrentUser()
    }

    override fun processLogic() {
        // Registered here and unregistered in onDestroy, so events reach the screen for its whole
        // life, even while it is paused.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        tvName.text = currentUser.nickName

        // The flags are checked in order, so if several are set only the first match applies; with
        // none set, the views keep their layout defaults.
        if (currentUser.isLevel1Agent) {
            viewLine1.setBackgroundColor(colorPaleLavender)
            viewLine2.setBackgroundColor(colorPaleLavender)
            ivLevel2.setImageResource(R.drawable.main_level2_deactivated)
            ivLevel3.setImageResource(R.drawable.main_level3_deactivated)
            tvAmount1.text = "₦50,000"
            tvAmount2.text = "₦300,000"
        } else if (currentUser.isLevel2Agent) {
            viewLine1.setBackgroundColor(colorPurple)
            viewLine2.setBackgroundColor(colorPaleLavender)
            ivLevel2.setImageResource(R.drawable.main_level2_activated)
            ivLevel3.setImageResource(R.drawable.main_level3_deactivated)
            tvAmount1.text = "₦200,000"
            tvAmount2.text = "₦500,000"
        } else if (currentUser.isLevel3Agent) {
            viewLine1.setBackgroundColor(colorPurple)
            viewLine2.setBackgroundColor(colorPurple)
            ivLevel2.setImageResource(R.drawable.main_level2_activated)
            ivLevel3.setImageResource(R.drawable.main_level3_activated)
            tvAmount1.text = getString(R.string.main_unlimited)
            tvAmount2.text = getString(R.string.main_unlimited)

            // Only the level 3 branch changes layoutPos, making it visible.
            layoutPos.visibility = View.VISIBLE
        }

        // The button is chosen in a second chain: level 1 links to the upgrade route, level 2 to
        // the partner application, and level 3 hides both the button and the application state
        // layout.
        if (currentUser.isLevel1Agent) {
            tvNext.visibility = View.VISIBLE
            tvNext.setOnClickListener(UpgradeClickListener)
        } else if (currentUser.isLevel2Agent) {
            showSubmitButton()
        } else if (currentUser.isLevel3Agent) {
            tvNext.visibility = View.GONE
            layoutApplicationState.visibility = View.GONE
        }
    }

    private fun showSubmitButton() {
        tvNext.apply {
            visibility = View.VISIBLE
            text = getString(R.string.main_submit_now)
            setOnClickListener(ApplyClickListener)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            // Reload the user and redraw the levels
            4 -> {
                // Reloading and rerunning initData repaints every view for the user's new level.
                currentUser = MainApplication.getInstance().getCurrentUser()
                initData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The query is made only for level 2 users; it runs on the io scheduler and hands its
        // result to ApplicationStateConsumer on the main thread, once per resume.
        if (currentUser.isLevel2Agent) {
            stateDisposable = ApiClient.getInstance().apiService.querySupporterApplicationState(QueryAgentApplicationState())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApplicationStateConsumer(this))
        }

    }

    override fun onPause() {
        // Disposing here stops a late result from reaching the consumer while the screen is
        // hidden; the next onResume starts a fresh query.
        stateDisposable?.dispose()
        stateDisposable = null
        super.onPause()
    }
}
