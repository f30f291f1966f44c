/*
 * Presents a subscription unlock screen built around a bottom sheet. onCreate inflates the binding
 * and shows the close button only when the activity was opened from PlayerActivity. It routes six
 * views to onClick, builds billingClient with a purchase listener, and starts a connection whose
 * callback asks for the two subscription ids through SubscriptionDetailsHandler. onClick toggles
 * the sheet, starts a subscription with the stored params, or runs a login. A successful purchase,
 * or a login whose user is subscribed, stores "is_subscribe" as true, calls onSubscribed and
 * finishes. productId is set at click time and read later by the purchase listener.
 */
package app.ixraria.activity

import android.os.Bundle
import android.view.View

import app.ixraria.R
import app.ixraria.model.LoginResponse

import b0.a.a.a.c
import b0.a.a.a.d
import b0.a.a.a.g
import b0.a.a.a.i
import b0.c.g1.u

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import common.util.UiUtils

import i0.n1

import ixraria.core.base.BaseActivity
import ixraria.core.base.SubscriptionDetailsHandler
import ixraria.core.base.UnlockBottomSheetCallback
import ixraria.core.databinding.ActivityUnlockIxrariaBinding
import ixraria.core.dialog.IxrariaDialog
import ixraria.core.login.LoginCallback
import ixraria.core.login.LoginHandler
import ixraria.core.prefs.AppPreferences

/**
 * One onClick serves every view registered in onCreate, and it tells them apart by view id.
 */
class UnlockIxrariaActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityUnlockIxrariaBinding
    /**
     * Assigned in onCreate before any click listener is registered, so onClick can use it without
     * a check.
     */
    lateinit var unlockIxrariaBottomSheet: BottomSheetBehavior<View>
    /**
     * Null until onCreate builds it. While it is null, taps on the subscription rows do nothing.
     */
    var billingClient: c? = null
    var yearlyBillingParams: b0.a.a.a.f? = null
    var monthlyBillingParams: b0.a.a.a.f? = null

    var yearlyProductId: String? = null
    var monthlyProductId: String? = null
    /**
     * Copied from monthlyProductId or yearlyProductId just before billingClient.c is called. The
     * purchase listener later sends it as "fb_currency".
     */
    var productId: String? = null
    /**
     * Tracks the state last requested in onClick and starts collapsed. The toggle only acts on
     * COLLAPSED and EXPANDED, so any other value makes a tap do nothing.
     */
    var bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED
    /**
     * Lazy, so u.b first runs when the purchase listener needs it, after the activity exists.
     */
    private val analyticsHelper by lazy { u.b(this@UnlockIxrariaActivity) }

    override fun onClick(view: View) {
        // Runs for every tapped view before the id is checked.
        UiUtils.handleViewClick(view)
        when (view.id) {
            R.id.ivClose -> {
                LoginHandler.close()
            }
            R.id.llMoreOption -> {
                // For example, the first tap on a collapsed sheet expands it and shows the
                // less-options text with a down arrow. A second tap restores the collapsed state,
                // the more-options text and an up arrow.
                if (bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetState = BottomSheetBehavior.STATE_EXPANDED
                    unlockIxrariaBottomSheet.K(BottomSheetBehavior.STATE_EXPANDED)
                    binding.tvMoreOption.text = getString(R.string.text_less_options)
                    binding.ivMoreOption.setImageResource(R.drawable.ic_down_arrow)
                } else if (bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED
                    unlockIxrariaBottomSheet.K(BottomSheetBehavior.STATE_COLLAPSED)
                    binding.tvMoreOption.text = getString(R.string.more_options)
                    binding.ivMoreOption.setImageResource(R.drawable.ic_up_arrow)
                }
            }
            R.id.llSubscriptionMonthly -> {
                // Logs the click event and sets productId before billingClient.c is called, so the
                // listener reports the id of the row that was tapped.
                if (billingClient != null && yearlyBillingParams != null) {

                    val params = Bundle()
                    FirebaseAnalytics.getInstance(applicationContext)
                        .a("monthly_subscription_clicked", params)

                    productId = monthlyProductId
                    billingClient?.c(
                        this@UnlockIxrariaActivity,
                        monthlyBillingParams as b0.a.a.a.f
                    )
                }
            }
            R.id.llSubscriptionYearly -> {
                if (billingClient != null && yearlyBillingParams != null) {

                    val params = Bundle()
                    FirebaseAnalytics.getInstance(applicationContext)
                        .a("yearly_subscription_clicked", params)

                    productId = yearlyProductId
                    billingClient?.c(
                        this@UnlockIxrariaActivity,
                        yearlyBillingParams as b0.a.a.a.f
                    )
                }
            }
            // Login and restore purchase share one path.
            R.id.tvLogin, R.id.tvRestorePurchase -> {
                // A new LoginHandler is built on each tap, and its callback is set right after
                // construction.
                LoginHandler(this).callback = object : LoginCallback {
                    override fun onResponse(response: n1<LoginResponse>) {
                        // A null body is ignored, and a status other than 1 does nothing.
                        response.b?.let {
                            if (it.status == 1) {
                                // A subscribed user is stored the same way as after a purchase,
                                // then the screen closes.
                                if (it.user?.subscribed!!) {
                                    with(AppPreferences.preferences.edit()) {
                                        putBoolean("is_subscribe", true)
                                        apply()
                                    }
                                    onSubscribed()
                                    finish()
                                } else {
                                    // A user who is not subscribed gets a dialog with a single OK
                                    // button, and the activity stays open.
                                    val warningDialogBuilder =
                                        IxrariaDialog.Builder(this@UnlockIxrariaActivity).apply {
                                            mTitle = getString(R.string.un_oh)
                                            setPositiveButton("OK")
                                            mMessage = getString(R.string.un_oh_message)
                                        }
                                    warningDialogBuilder.build()?.showDialog()
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUnlockIxrariaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the intent is null, ivClose keeps the visibility set in the layout.
        intent?.let {
            if (it.getStringExtra("from_screen") == PlayerActivity::class.java.name) {
                binding.ivClose.visibility = View.VISIBLE
            } else {
                binding.ivClose.visibility = View.GONE
            }
        }

        UiUtils.glide(applicationContext).t().L(R.drawable.ic_video_unloack).J(binding.imgGif)
        unlockIxrariaBottomSheet = BottomSheetBehavior.from(binding.unblockBottomSheet)

        binding.llMoreOption.setOnClickListener(this@UnlockIxrariaActivity)
        binding.llSubscriptionYearly.setOnClickListener(this@UnlockIxrariaActivity)
        binding.llSubscriptionMonthly.setOnClickListener(this@UnlockIxrariaActivity)
        binding.ivClose.setOnClickListener(this@UnlockIxrariaActivity)
        binding.tvLogin.setOnClickListener(this@UnlockIxrariaActivity)
        binding.tvRestorePurchase.setOnClickListener(this@UnlockIxrariaActivity)
        val bottomSheetCallback = UnlockBottomSheetCallback(this)
        if (!unlockIxrariaBottomSheet.I.contains(bottomSheetCallback)) {
            unlockIxrariaBottomSheet.I.add(bottomSheetCallback)
        }

        // The listener has three outcomes: code 0 with at least one purchase, code 7, or anything
        // else, which is ignored.
        val purchaseListener =
            i { billingResult, purchases ->
                if (billingResult.a == 0 && purchases != null && purchases.size > 0) {

                    val params = Bundle()
                    params.putString("fb_currency", productId)
                    params.putString("fb_order_id", purchases[0].a())
                    analyticsHelper.a_3.d("Subscribe", params)
                    val b = c0.a.b.m1.d("SUBSCRIBE")
                    b.c(purchases[0].a())
                    b.b("User Subscribe .")
                    b.a(this@UnlockIxrariaActivity)

                    // A value of purchases[0].c() that matches neither id logs no purchase event.
                    if (purchases[0].c() == "yearly_subscription") {
                        val gaParams = Bundle()
                        FirebaseAnalytics.getInstance(applicationContext)
                            .a("yearly_subscription_purchased", gaParams)
                    } else if (purchases[0].c() == "monthly_subscription") {
                        val gaParams = Bundle()
                        FirebaseAnalytics.getInstance(applicationContext)
                            .a("monthly_subscription_purchased", gaParams)
                    }

                    // The default of true means a missing "acknowledged" key counts as
                    // acknowledged, so no acknowledgement is sent.
                    if (!purchases[0].c.optBoolean("acknowledged", true)) {
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        val purchaseToken = purchases[0].b()
                            ?: throw IllegalArgumentException("Purchase token must be set")
                        val acknowledgePurchaseParams = b0.a.a.a.a()
                        acknowledgePurchaseParams.a = purchaseToken
                        // The result of the acknowledgement is ignored by the empty lambda.
                        billingClient?.a(acknowledgePurchaseParams) { }
                    }
                    // The flag is written before onSubscribed and finish, so it is stored before
                    // the activity closes.
                    with(AppPreferences.preferences.edit()) {
                        putBoolean("is_subscribe", true)
                        apply()
                    }
                    onSubscribed()
                    finish()
                } else if (billingResult.a == 7) {
                    with(AppPreferences.preferences.edit()) {
                        putBoolean("is_subscribe", true)
                        apply()
                    }
                    onSubscribed()
                    finish()
                }
            }

        // Built after the listener so the listener can be passed in. The listener reads
        // billingClient only when it runs.
        billingClient = c(null, this, purchaseListener)

        billingClient?.e(object : d {
            override fun a(billingResult: g) {
                // The product query runs only when the code is 0 and billingClient.b() returns
                // true.
                if (billingResult.a == 0) {
                    if (billingClient?.b()!!) {
                        val productList: MutableList<String> = ArrayList()
                        productList.add("yearly_subscription")
                        productList.add("monthly_subscription")
                        val requestedProducts = ArrayList(productList)
                        if (billingClient != null) {
                            val skuDetailsParams = b0.a.a.a.j()
                            // Asks for type "subs" for both product ids.
                            skuDetailsParams.a = "subs"
                            skuDetailsParams.b = requestedProducts
                            // Inside the object, this is the anonymous d instance, not the
                            // activity. That instance and the connection result are what go to
                            // SubscriptionDetailsHandler.
                            billingClient?.d(skuDetailsParams, SubscriptionDetailsHandler(this, billingResult))
                        }
                    }
                }
            }

            // Left empty, so nothing happens when this callback fires.
            override fun b() {
            }
        })
    }
}
