/*
 * Shows the free-trial screen from the activity_trial layout and wires up its controls. onCreate
 * first runs setupActivity, which calls the superclass onCreate. When the application is a
 * ComponentHolder, setupActivity also takes the saved-state holder from the lazily created
 * component manager and gives it creation extras, which onDestroy clears again. onCreate then
 * checks that every view of the layout exists, keeps seven of them in a PresetItemBinding, sets
 * four click listeners and launches six coroutines on this activity. The component manager is
 * shared by generatedComponent and setupActivity and is built once under a lock.
 */
package app.ixraria.activity

import android.graphics.Paint
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import app.ixraria.R
import app.ixraria.custom.GradientView
import app.ixraria.custom.IxrariaButton

import unnamed.ActivityCallback
import unnamed.ComponentManager
import unnamed.ComponentHolder
import unnamed.CoroutineLauncher
import unnamed.EventTracker
import unnamed.HostActivity
import unnamed.LazyInitializer
import unnamed.LazyValue
import unnamed.PresetItemBinding
import unnamed.PurchaseManager
import unnamed.SavedStateHolder
import unnamed.SubscriptionRepository
import unnamed.TrialClickListener
import unnamed.TrialCollectCoroutine
import unnamed.TrialEventCoroutine
import unnamed.TrialResultCoroutine
import unnamed.TrialStartCoroutine
import unnamed.TrialStateCoroutine
import unnamed.TrialUpdateCoroutine
import unnamed.TrialViewModel
import unnamed.ViewFinder
import unnamed.ViewModelFactories
import unnamed.ViewModelFactory

/**
 * Also acts as a ComponentHolder by handing out the component of its own component manager.
 */
class TrialActivity : HostActivity(), ComponentHolder {
    /**
     * Set only when setupActivity finds a ComponentHolder application; holds the saved-state
     * holder whose extras this activity fills and clears.
     */
    var helper: SavedStateHolder? = null

    /**
     * Volatile so that the unlocked first check in getComponentManager sees a manager fully built
     * by another thread.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null
    val componentLock = Any()
    var componentInjected = false

    init {
        // Registered in the initializer, so the callback is in place before onCreate runs.
        addContextAvailableListener(ActivityCallback(this, 7))
    }

    @JvmField
    val savedStateRegistry: LazyValue = LazyValue(LazyInitializer(3, this))

    /**
     * Must be non-null once the layout is bound, since onCreate reports an event through it with
     * !!.
     */
    @JvmField
    var viewModel: EventTracker? = null
    @JvmField
    var stateHolder: SubscriptionRepository? = null
    /**
     * Assigned only after every view lookup succeeds; the listener setup that follows reads it
     * through !!.
     */
    var binding: PresetItemBinding? = null
    var trialViewModel: TrialViewModel? = null
    @JvmField
    var purchaseManager: PurchaseManager? = null

    /**
     * Calls the superclass onCreate, so onCreate must invoke this first and only once.
     */
    fun setupActivity(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a ComponentHolder application, helper stays null; onDestroy's null-safe access
        // allows for that.
        if ((application is ComponentHolder).not()) {
            return
        }

        // Supplies the creation extras when the saved-state holder has none yet
        helper = getComponentManager().getSavedStateHolder().also {
            if (it.isInvalid()) {
                it.extras = viewModelCreationExtras()
            }
        }
    }

    /**
     * Delegates to the component manager, creating it on first use.
     */
    override fun generatedComponent(): Any? {
        return getComponentManager().generatedComponent()
    }

    /**
     * Wraps the superclass default factory with ViewModelFactories.activityFactory rather than
     * returning it directly.
     */
    override fun defaultViewModelFactory(): ViewModelFactory {
        return ViewModelFactories.activityFactory(this, super.defaultViewModelFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_trial, null, false)
        // Every view of the layout must be present; otherwise the missing ID is reported
        var id = R.id.btn_restore_purchase_login
        // Each step stores the ID before its lookup, so a null result leaves run through
        // return@run with id naming the missing view. For example, if tv_cancel is absent, id ends
        // as R.id.tv_cancel and the thrown message carries its resource name.
        run {
            val btnRestorePurchaseLogin = ViewFinder.findChildViewById(view, id) as IxrariaButton? ?: return@run
            id = R.id.btn_secured_goggle
            ViewFinder.findChildViewById(view, id) as IxrariaButton? ?: return@run
            id = R.id.btn_start_free_trial
            val btnStartFreeTrial = ViewFinder.findChildViewById(view, id) as IxrariaButton? ?: return@run
            id = R.id.gradient_view_bg
            ViewFinder.findChildViewById(view, id) as GradientView? ?: return@run
            id = R.id.ic_step_1
            ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ic_step_2
            ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ic_step_3
            ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ic_step_4
            ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivClose
            val ivClose = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.pbPreview
            ViewFinder.findChildViewById(view, id) as ProgressBar? ?: return@run
            id = R.id.title_1
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.try_seven_days
            val trySevenDays = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_cancel
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_cancel_desc
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_desc_1
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_desc_2
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_desc_3
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_step_1
            val tvStep1 = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_step_2
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_step_3
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_step_4
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_terms_privacy
            val tvTermsPrivacy = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_trial_cancel_desc
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_trial_ends
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run

            // Only seven views go into the binding; the rest are checked for presence but not
            // kept.
            val layout = view as FrameLayout
            binding = PresetItemBinding(
                layout, btnRestorePurchaseLogin, btnStartFreeTrial, ivClose, trySevenDays, tvStep1, tvTermsPrivacy
            )
            setContentView(layout)
            viewModel!!.trackEvent(28, null)
            (binding!!.tvStep1 as TextView).apply { paintFlags = Paint.STRIKE_THRU_TEXT_FLAG }
            (binding!!.tvTermsPrivacy as TextView).apply { paintFlags = Paint.UNDERLINE_TEXT_FLAG }
            (binding!!.tvTermsPrivacy as TextView).setOnClickListener(TrialClickListener(this, 0))
            (binding!!.btnStartFreeTrial as IxrariaButton).setOnClickListener(TrialClickListener(this, 1))
            (binding!!.ivClose as ImageView).setOnClickListener(TrialClickListener(this, 2))
            (binding!!.btnRestorePurchaseLogin as IxrariaButton).setOnClickListener(TrialClickListener(this, 3))

            // Launch the coroutines
            CoroutineLauncher.launch(this, TrialStateCoroutine(this, null))
            CoroutineLauncher.launch(this, TrialEventCoroutine(this, null))
            CoroutineLauncher.launch(this, TrialResultCoroutine(this, null))
            CoroutineLauncher.launch(this, TrialUpdateCoroutine(this, null))
            CoroutineLauncher.launch(this, TrialStartCoroutine(this, null))
            CoroutineLauncher.launch(this, TrialCollectCoroutine(this, null))
            // Leaves onCreate here, so the throw below is reached only when a lookup failed.
            return
        }
        // getResourceName gives the package:type/name form of the ID that failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the extras given in setupActivity, so the holder does not keep them past this
        // activity.
        helper?.extras = null
    }

    companion object {
        const val defaultFlags = 0
    }

    /**
     * Double-checked locking: the outer check skips the lock once a manager exists, and the inner
     * check stops two threads that both saw null from each building one.
     */
    fun getComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }
}
