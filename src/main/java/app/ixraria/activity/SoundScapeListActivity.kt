/*
 * Shows soundscapes in a vertical list with a horizontal tab menu above it, plus a search box and
 * close and popup-menu buttons. onCreate runs onCreateComponents, inflates the layout and checks
 * ten views in a fixed order, throwing for the first one missing. Two of them, iv_star and
 * tv_star, are only checked and are not stored in the binding. After building the binding it wires
 * both RecyclerViews and the click, text, scroll and insets listeners, records an event through
 * presenter and launches a lifecycle-bound collector. onDestroy detaches the list adapter before
 * onDestroyComponents, and components() lazily creates the manager behind component() and the
 * saved-state holder.
 */
package app.ixraria.activity

import android.os.Build
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.R
import unnamed.BaseItemAnimator
import unnamed.ComponentManager
import unnamed.ComponentUtils
import unnamed.ContextListener
import unnamed.EventTracker
import unnamed.GeneratedComponent
import unnamed.HostActivity
import unnamed.InsetsListener
import unnamed.LazyValue
import unnamed.LifecycleLauncher
import unnamed.MediaItemAdapter
import unnamed.SavedStateHolder
import unnamed.ScrollListener
import unnamed.SoundScapeAction
import unnamed.SoundScapeClickListener
import unnamed.SoundScapeFlowCollector
import unnamed.SoundScapeListBinding
import unnamed.SoundScapeListFunction
import unnamed.SoundscapeListViewModel
import unnamed.TabMenuAdapter
import unnamed.TextChangedListener
import unnamed.ViewModelFactory
import unnamed.ViewUtils

class SoundScapeListActivity : HostActivity(), GeneratedComponent {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Null unless the application is a GeneratedComponent; onDestroyComponents checks for that
     * before clearing extras.
     */
    @JvmField
    var savedStateHolder: SavedStateHolder? = null

    /**
     * Volatile so that the unlocked null check in components() never sees a partly built manager
     * from another thread.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null

    /**
     * binding and the two adapters are assigned only after every view check in onCreate passes;
     * onDestroy reads binding, so it relies on onCreate having completed.
     */
    lateinit var binding: SoundScapeListBinding
    /**
     * presenter must already be set when onCreate reaches its trackEvent call, or the lateinit
     * read throws.
     */
    lateinit var presenter: EventTracker
    lateinit var listAdapter: MediaItemAdapter
    lateinit var tabAdapter: TabMenuAdapter

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        addContextListener(ContextListener(this, 5))
    }

    /**
     * The view model is produced lazily from SoundScapeAction index 0; the getter casts the stored
     * value on each read and throws ClassCastException for any other type.
     */
    @JvmField
    val viewModelLazy = LazyValue(SoundScapeAction(this, 0))

    val viewModel: SoundscapeListViewModel
        get() = viewModelLazy.value as SoundscapeListViewModel

    /**
     * Calls the superclass onCreate first, so onCreate must invoke this before touching views; the
     * holder's extras are reset to the default creation extras only when isInvalid is true.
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

    /**
     * Runs the superclass onDestroy and then drops the holder's extras; onDestroy calls this only
     * after it has cleared the list adapter.
     */
    fun onDestroyComponents() {
        super.onDestroy()
        val holder = savedStateHolder
        if (holder != null) {
            holder.extras = null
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
        val view = layoutInflater.inflate(R.layout.activity_sound_scape_list, null, false)
        // Views are bound by hand; the first missing one is reported by its resource name.
        var missingId = R.id.edSoundScapeSearch
        val edSoundScapeSearch = ViewUtils.findChildViewById(view, R.id.edSoundScapeSearch) as EditText?
        if (edSoundScapeSearch != null) {
            missingId = R.id.ivCloseSearchBox
            val ivCloseSearchBox = ViewUtils.findChildViewById(view, R.id.ivCloseSearchBox) as ImageView?
            if (ivCloseSearchBox != null) {
                missingId = R.id.ivCloseSoundScapeList
                val ivCloseSoundScapeList = ViewUtils.findChildViewById(view, R.id.ivCloseSoundScapeList) as ImageView?
                if (ivCloseSoundScapeList != null) {
                    missingId = R.id.ivOpenPopupMenu
                    val ivOpenPopupMenu = ViewUtils.findChildViewById(view, R.id.ivOpenPopupMenu) as ImageView?
                    if (ivOpenPopupMenu != null) {
                        missingId = R.id.iv_star
                        // iv_star is looked up only so that its absence stops creation; the found
                        // view is discarded.
                        if ((ViewUtils.findChildViewById(view, R.id.iv_star) as ImageView?) != null) {
                            missingId = R.id.llSoundScapeSearchBox
                            val llSoundScapeSearchBox = ViewUtils.findChildViewById(view, R.id.llSoundScapeSearchBox) as LinearLayout?
                            if (llSoundScapeSearchBox != null) {
                                missingId = R.id.nothing_starred
                                // nothing_starred is a ConstraintLayout Group, so the binding
                                // holds a handle that controls several views together.
                                val nothingStarred = ViewUtils.findChildViewById(view, R.id.nothing_starred) as Group?
                                if (nothingStarred != null) {
                                    missingId = R.id.rvSoundScapeList
                                    val rvSoundScapeList = ViewUtils.findChildViewById(view, R.id.rvSoundScapeList) as RecyclerView?
                                    if (rvSoundScapeList != null) {
                                        missingId = R.id.rvSoundScapeTabMenu
                                        val rvSoundScapeTabMenu = ViewUtils.findChildViewById(
                                            view,
                                            R.id.rvSoundScapeTabMenu
                                        ) as RecyclerView?
                                        if (rvSoundScapeTabMenu != null) {
                                            missingId = R.id.tv_star
                                            if ((ViewUtils.findChildViewById(view, R.id.tv_star) as TextView?) != null) {
                                                // Assumes the layout root is a ConstraintLayout;
                                                // another root type makes this cast throw.
                                                val root = view as ConstraintLayout
                                                binding = SoundScapeListBinding(
                                                    root, edSoundScapeSearch, ivCloseSearchBox,
                                                    ivCloseSoundScapeList, ivOpenPopupMenu, llSoundScapeSearchBox,
                                                    nothingStarred, rvSoundScapeList, rvSoundScapeTabMenu
                                                )
                                                setContentView(root)

                                                // The list adapter takes three SoundScapeAction
                                                // callbacks, told apart only by the index passed
                                                // in.
                                                listAdapter = MediaItemAdapter(
                                                    SoundScapeAction(this, 1),
                                                    SoundScapeAction(this, 2),
                                                    SoundScapeAction(this, 3)
                                                )
                                                binding.rvSoundScapeList.adapter = listAdapter
                                                binding.rvSoundScapeList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                                                // Setting the animator to null turns off all item
                                                // animations on the main list.
                                                binding.rvSoundScapeList.itemAnimator = null

                                                // The tab menu scrolls horizontally, unlike the
                                                // vertical main list above.
                                                binding.rvSoundScapeTabMenu.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

                                                // After the tab adapter is built, the tab list's
                                                // current item animator is cast to BaseItemAnimator
                                                // to set supportsChangeAnimations false; a null or
                                                // different animator would make that cast throw.
                                                tabAdapter = TabMenuAdapter(SoundScapeListFunction(this, 0))
                                                (binding.rvSoundScapeTabMenu.itemAnimator as BaseItemAnimator).supportsChangeAnimations = false
                                                binding.rvSoundScapeTabMenu.adapter = tabAdapter

                                                // The three buttons share one listener type, told
                                                // apart by indices 0, 1 and 2.
                                                binding.ivCloseSearchBox.setOnClickListener(SoundScapeClickListener(this, 0))
                                                binding.ivCloseSoundScapeList.setOnClickListener(SoundScapeClickListener(this, 1))
                                                binding.ivOpenPopupMenu.setOnClickListener(SoundScapeClickListener(this, 2))
                                                binding.edSoundScapeSearch.addTextChangedListener(TextChangedListener(this, 3))
                                                // The scroll listener is attached to the main list
                                                // only, not to the tab menu.
                                                binding.rvSoundScapeList.addOnScrollListener(ScrollListener(2, this))
                                                // The insets listener is installed only on API 29
                                                // and above.
                                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                                    binding.root.setOnApplyWindowInsetsListener(InsetsListener(4, this))
                                                }
                                                // This runs on every creation that reaches it,
                                                // including recreation after a configuration change,
                                                // since nothing here checks savedInstanceState.
                                                presenter.trackEvent(27, null)
                                                LifecycleLauncher.launch(this, SoundScapeFlowCollector(this, null))
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId names that view, for example ending
        // in id/tv_star if only that last check failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // Clearing the adapter before the superclass onDestroy inside onDestroyComponents lets the
        // RecyclerView unregister from listAdapter; this read of binding works only if onCreate
        // completed.
        binding.rvSoundScapeList.adapter = null
        onDestroyComponents()
    }

    /**
     * The fade animations are set after super.onBackPressed, so they apply to the transition that
     * call starts.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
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
