/*
 * Launch screen that first checks free space on external storage. Below 500 MiB it shows a dialog
 * and stops; otherwise it launches a lifecycle-bound startup collector. A scope built at
 * construction from a new job and ContextSource.value is exposed through scopeContext. One
 * SplashCallback is passed to SessionManager both in onStart, together with the intent's data URI,
 * and in onNewIntent, with reInit set. Purchase updates whose result code is 6 are forwarded to
 * the crash reporter's common worker.
 */
package app.ixraria.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import app.ixraria.R
import java.util.Objects
import unnamed.BillingOutcome
import unnamed.ComponentManager
import unnamed.ComponentUtils
import unnamed.ContextListener
import unnamed.ContextSource
import unnamed.ContextUtils
import unnamed.CrashReporter
import unnamed.CustomDialogBuilder
import unnamed.DispatcherSource
import unnamed.GeneratedComponent
import unnamed.HostActivity
import unnamed.JobFactory
import unnamed.LazyValue
import unnamed.LifecycleLauncher
import unnamed.PurchaseUpdateListener
import unnamed.ReporterTask
import unnamed.SavedStateHolder
import unnamed.ScopeContext
import unnamed.ScopeProvider
import unnamed.ScopeWrapper
import unnamed.SessionManager
import unnamed.SplashCallback
import unnamed.SplashDialogListener
import unnamed.SplashInitializer
import unnamed.StartupFlowCollector
import unnamed.TaskWorker
import unnamed.ViewModelFactory

class SplashActivity : HostActivity(), PurchaseUpdateListener, ScopeProvider, GeneratedComponent {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var savedStateHolder: SavedStateHolder? = null

    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    /**
     * scope, viewModelLazy and sessionCallback are each assigned once in init, which runs during
     * construction, before any lifecycle callback can read them.
     */
    @JvmField
    val scope: ScopeWrapper

    @JvmField
    val viewModelLazy: LazyValue

    @JvmField
    val sessionCallback: SplashCallback

    init {
        addContextListener(ContextListener(this, 6))
        val job = JobFactory.create()
        val dispatcher = DispatcherSource.value
        // The scope's context combines the freshly created job with ContextSource.value.
        val context = ContextUtils.combine(job, ContextSource.value)
        scope = ScopeWrapper(context)
        viewModelLazy = LazyValue(SplashInitializer(2, this))
        sessionCallback = SplashCallback(16)
    }

    fun onCreateComponents(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponent) {
            val holder = components().savedStateHolder()
            savedStateHolder = holder
            if (holder.isInvalid()) {
                holder.extras = defaultCreationExtras()
            }
        }
    }

    override fun component(): Any {
        return components().component()
    }

    override fun scopeContext(): ScopeContext {
        return scope.context
    }

    override fun defaultViewModelFactory(): ViewModelFactory {
        return ComponentUtils.wrapFactory(this, super.defaultViewModelFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateComponents(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // availableBytes is a Long that StatFs reports for the external storage directory path.
        val availableStorage = StatFs(Environment.getExternalStorageDirectory().path).availableBytes

        // 500 * 1024 * 1024 is 524,288,000 bytes; it fits in an Int and is widened for the Long
        // comparison, so 400 MiB free shows the dialog and 600 MiB continues.
        if (availableStorage < 500 * 1024 * 1024) {
            val builder = CustomDialogBuilder(this)
            builder.title = getString(R.string.insufficient_device_storage)
            builder.message = getString(R.string.insufficient_storage_desc)
            val listener = SplashDialogListener(this, 4)
            val style = builder.buttonColor
            builder.negativeText = "OK"
            builder.buttonColor = style
            builder.negativeListener = listener
            // If create returns null, no dialog appears, yet the method still returns, so the
            // startup collector never launches when storage is low.
            builder.create()?.showDialog()
            return
        }
        LifecycleLauncher.launch(this, StartupFlowCollector(this, null))
    }

    /**
     * Starts PlayerActivity without finishing this activity.
     */
    fun openPlayer() = startActivity(Intent(this, PlayerActivity::class.java))

    override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHolder
        if (holder != null) {
            holder.extras = null
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later getIntent reads such as onStart's data
        // lookup see the new one; the session is then started again with reInit set.
        setIntent(intent)
        SessionManager.sessionBuilder(this).apply {
            Objects.toString(sessionCallback)
            ComponentUtils.trace()
            callback = sessionCallback
            reInit = true
            start()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingOutcome, purchases: List<*>?) {
        // Only result code 6 is reported; the code travels as the string "6" in a ReporterTask
        // submitted to the reporter core's common worker, which must be a TaskWorker for the cast
        // to pass.
        if (billingResult.code == 6) {
            val reporter = CrashReporter.instance()
            val code = billingResult.code.toString()
            val core = reporter.core
            (core.workers.commonWorker as TaskWorker).submit(ReporterTask(core, 14, code))
        }
    }

    override fun onStart() {
        super.onStart()
        SessionManager.sessionBuilder(this).apply {
            Objects.toString(sessionCallback)
            ComponentUtils.trace()
            callback = sessionCallback
            // With no intent or no data, a null URI is passed on as the session data.
            val uri = intent?.data
            Objects.toString(uri)
            ComponentUtils.trace()
            data = uri
            start()
        }
    }

    // Creates the component manager once, guarded by double-checked locking.
    fun components(): ComponentManager {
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
