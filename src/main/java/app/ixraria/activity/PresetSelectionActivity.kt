/*
 * Presents a searchable list of presets in a vertical RecyclerView. onCreate first runs
 * onCreateComponents, then inflates the layout and looks up six views in a fixed order, throwing
 * as soon as one is absent. Only when all are found does it build the binding, attach the adapter
 * and listeners, ask the view model for presets and launch two lifecycle-bound collectors. The
 * component manager behind component() and the saved-state holder is created lazily through
 * components(), and onDestroy clears the holder extras set during creation.
 */
package app.ixraria.activity

import android.os.Build
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.R
import unnamed.ComponentManager
import unnamed.ComponentUtils
import unnamed.ContextListener
import unnamed.GeneratedComponent
import unnamed.HostActivity
import unnamed.InsetsListener
import unnamed.LazyValue
import unnamed.LifecycleLauncher
import unnamed.PresetAction
import unnamed.PresetAdapter
import unnamed.PresetClickListener
import unnamed.PresetSelectionBinding
import unnamed.PresetSelectionViewModel
import unnamed.PresetsFlowCollector
import unnamed.SavedStateHolder
import unnamed.SelectionFlowCollector
import unnamed.TextChangedListener
import unnamed.ViewModelFactory
import unnamed.ViewUtils

class PresetSelectionActivity : HostActivity(), GeneratedComponent {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned only in onCreateComponents, and only when the application is a GeneratedComponent,
     * so it can stay null; onDestroy checks for that before clearing extras.
     */
    @JvmField
    var savedStateHolder: SavedStateHolder? = null

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of components() also
     * sees the fully built manager.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null

    /**
     * Both are set only after every view lookup in onCreate succeeds; reading them earlier, or
     * after the lookup throws, raises UninitializedPropertyAccessException.
     */
    lateinit var binding: PresetSelectionBinding
    lateinit var presetAdapter: PresetAdapter

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        addContextListener(ContextListener(this, 4))
    }

    /**
     * The view model comes lazily from PresetAction index 0, and the viewModel getter casts the
     * stored value on every read, throwing ClassCastException if it is not a
     * PresetSelectionViewModel.
     */
    @JvmField
    val viewModelLazy = LazyValue(PresetAction(this, 0))

    val viewModel: PresetSelectionViewModel
        get() = viewModelLazy.value as PresetSelectionViewModel

    /**
     * Runs the superclass onCreate before anything else, so onCreate must call this first; the
     * holder's extras are replaced with the default creation extras only when isInvalid reports
     * true.
     */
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

    override fun defaultViewModelFactory(): ViewModelFactory {
        return ComponentUtils.wrapFactory(this, super.defaultViewModelFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateComponents(savedInstanceState)
        // Inflated with no parent and not attached, so the root reaches the window only through
        // setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_preset_selection, null, false)
        // Views are bound by hand; the first missing one is reported by its resource name.
        var missingId = R.id.btn_close
        val btnClose = ViewUtils.findChildViewById(view, R.id.btn_close) as AppCompatImageView?
        if (btnClose != null) {
            missingId = R.id.et_clear
            val etClear = ViewUtils.findChildViewById(view, R.id.et_clear) as AppCompatImageView?
            if (etClear != null) {
                missingId = R.id.et_search
                val etSearch = ViewUtils.findChildViewById(view, R.id.et_search) as EditText?
                if (etSearch != null) {
                    missingId = R.id.rv_presets
                    val rvPresets = ViewUtils.findChildViewById(view, R.id.rv_presets) as RecyclerView?
                    if (rvPresets != null) {
                        missingId = R.id.title
                        val title = ViewUtils.findChildViewById(view, R.id.title) as AppCompatTextView?
                        if (title != null) {
                            missingId = R.id.tv_empty
                            val tvEmpty = ViewUtils.findChildViewById(view, R.id.tv_empty) as AppCompatTextView?
                            if (tvEmpty != null) {
                                // Assumes the layout's root view is a ConstraintLayout; any other
                                // root type fails this cast.
                                val root = view as ConstraintLayout
                                binding = PresetSelectionBinding(root, btnClose, etClear, etSearch, rvPresets, title, tvEmpty)
                                setContentView(root)

                                presetAdapter = PresetAdapter(
                                    PresetAction(this, 1),
                                    PresetAction(this, 2)
                                )
                                binding.rvPresets.adapter = presetAdapter
                                binding.rvPresets.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

                                // If extras exist but lack the EXTRA_INTENT key, the title falls
                                // back to preset_screen_title; with no extras at all, the title
                                // keeps whatever text the layout gives it.
                                intent.extras?.let {
                                    binding.title.text = it.getString(
                                        "android.intent.extra.INTENT",
                                        getString(R.string.preset_screen_title)
                                    )
                                }

                                binding.btnClose.setOnClickListener(PresetClickListener(this, 0))
                                binding.etSearch.addTextChangedListener(TextChangedListener(this, 1))
                                binding.etClear.setOnClickListener(PresetClickListener(this, 1))

                                // SDK_INT greater than P means the insets listener is installed
                                // only on API 29 and above.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                    binding.root.setOnApplyWindowInsetsListener(InsetsListener(2, this))
                                }
                                // callingActivity is non-null only when this screen was started
                                // for a result, so a plain start yields null and isFavouritesOnly
                                // is false; only a caller whose class is PlayerActivity makes it
                                // true.
                                val currentActivityName = this.callingActivity?.className
                                val isFavouritesOnly = currentActivityName == app.ixraria.activity.PlayerActivity::class.java.name

                                // The presets request is issued before the two collectors start,
                                // and both collectors are launched against this activity's
                                // lifecycle.
                                viewModel.getPresets(isFavouritesOnly)
                                LifecycleLauncher.launch(this, PresetsFlowCollector(this, null))
                                LifecycleLauncher.launch(this, SelectionFlowCollector(this, null))
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name has the package:type/entry
        // form, for example ending in id/tv_empty when that last view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHolder
        if (holder != null) {
            holder.extras = null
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
