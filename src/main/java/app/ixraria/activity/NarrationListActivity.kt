/*
 * Shows a searchable list of narrations with a horizontal tab menu above it. onCreate inflates the
 * layout and checks each required view in nesting order. When all are present it builds the
 * binding and connects the list adapter, the tab adapter, click listeners, a search text watcher,
 * and scroll and insets listeners. It then logs an analytics event and starts a collector. Each
 * helper object receives this activity and a selector number, so one helper class serves several
 * roles. If a view is missing, the nesting falls through to one exception naming that view.
 * onDestroy detaches the list adapter before the base class tears down.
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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ActivityNarrationListBinding
import unnamed.BaseActivity
import unnamed.BaseItemAnimator
import unnamed.EventTracker
import unnamed.InsetsListener
import unnamed.LazyValue
import unnamed.MediaItemAdapter
import unnamed.NarrationClickListener
import unnamed.NarrationListCallback
import unnamed.NarrationListCollector
import unnamed.NarrationListTask
import unnamed.NarrationSearchWatcher
import unnamed.NarrationTabAdapter
import unnamed.RecyclerViewListener
import unnamed.ViewLookup
import unnamed.LifecycleLauncher

@AndroidEntryPoint(BaseActivity::class)
class NarrationListActivity : Hilt_NarrationListActivity() {
    companion object {
        const val defaultValue = 0
    }


    @Inject
    lateinit var analytics: EventTracker

    /**
     * Stays null until onCreate has found every view.
     */
    var narrationAdapter: MediaItemAdapter? = null
    /**
     * Assigned only on the successful path of onCreate.
     */
    lateinit var tabMenuAdapter: NarrationTabAdapter

    /**
     * onDestroy reads this field, so it needs onCreate to have completed binding.
     */
    lateinit var binding: ActivityNarrationListBinding

    /**
     * Produced lazily by NarrationListTask with selector 0.
     */
    val lazyState = LazyValue(NarrationListTask(this, 0))

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so that the fade animations replace the default transition of the
        // finish.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the view itself becomes the content root below.
        val view = layoutInflater.inflate(R.layout.activity_narration_list, null, false)

        // bind the layout's views; a missing one ends in the exception below
        var id = R.id.edNarrationSearch
        // id is set before each lookup, so if a lookup returns null, id names that view for the
        // exception at the end. For example, a missing rvNarrationList leaves id at
        // R.id.rvNarrationList.
        val edNarrationSearch = ViewLookup.findChildViewById(view, R.id.edNarrationSearch) as EditText?
        if (edNarrationSearch != null) {
            id = R.id.ivCloseNarrationList
            val ivCloseNarrationList = ViewLookup.findChildViewById(view, R.id.ivCloseNarrationList) as ImageView?
            if (ivCloseNarrationList != null) {
                id = R.id.ivCloseSearchBox
                val ivCloseSearchBox = ViewLookup.findChildViewById(view, R.id.ivCloseSearchBox) as ImageView?
                if (ivCloseSearchBox != null) {
                    id = R.id.ivOpenPopupMenu
                    val ivOpenPopupMenu = ViewLookup.findChildViewById(view, R.id.ivOpenPopupMenu) as ImageView?
                    if (ivOpenPopupMenu != null) {
                        id = R.id.iv_star
                        // iv_star must exist, but it is only checked and is not passed to the
                        // binding; tv_star below is handled the same way.
                        if (ViewLookup.findChildViewById(view, R.id.iv_star) as ImageView? != null) {
                            id = R.id.llNarrationSearchBox
                            val llNarrationSearchBox =
                                ViewLookup.findChildViewById(view, R.id.llNarrationSearchBox) as LinearLayout?
                            if (llNarrationSearchBox != null) {
                                id = R.id.nothing_starred
                                val nothingStarred = ViewLookup.findChildViewById(view, R.id.nothing_starred) as Group?
                                if (nothingStarred != null) {
                                    id = R.id.rvNarrationList
                                    val rvNarrationList =
                                        ViewLookup.findChildViewById(view, R.id.rvNarrationList) as RecyclerView?
                                    if (rvNarrationList != null) {
                                        id = R.id.rvNarrationTabMenu
                                        val rvNarrationTabMenu =
                                            ViewLookup.findChildViewById(view, R.id.rvNarrationTabMenu) as RecyclerView?
                                        if (rvNarrationTabMenu != null) {
                                            id = R.id.tv_star
                                            if (ViewLookup.findChildViewById(view, R.id.tv_star) as TextView? != null) {
                                                // The layout root must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                val root = view as ConstraintLayout
                                                binding = ActivityNarrationListBinding(
                                                    root, edNarrationSearch, ivCloseNarrationList, ivCloseSearchBox,
                                                    ivOpenPopupMenu, llNarrationSearchBox, nothingStarred,
                                                    rvNarrationList, rvNarrationTabMenu
                                                )
                                                setContentView(root)

                                                // The three callbacks are built from this activity
                                                // and a selector. NarrationListCallback is used here
                                                // with 2 and 0, and with 1 for the tab menu.
                                                narrationAdapter = MediaItemAdapter(
                                                    NarrationListTask(this, 1),
                                                    NarrationListCallback(this, 2),
                                                    NarrationListCallback(this, 0)
                                                )

                                                //audio list adapter
                                                binding.rvNarrationList.adapter = narrationAdapter
                                                binding.rvNarrationList.layoutManager = LinearLayoutManager(this)
                                                // A null animator turns off all item animations in
                                                // the narration list.
                                                binding.rvNarrationList.itemAnimator = null

                                                //tab menu adapter
                                                binding.rvNarrationTabMenu.layoutManager =
                                                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                                                // The tab list keeps its own animator, with only
                                                // change animations turned off. The cast needs that
                                                // animator to be a BaseItemAnimator; any other type,
                                                // or none, makes it throw.
                                                tabMenuAdapter = NarrationTabAdapter(NarrationListCallback(this, 1))
                                                (binding.rvNarrationTabMenu.itemAnimator as BaseItemAnimator)
                                                    .supportsChangeAnimations = false
                                                binding.rvNarrationTabMenu.adapter = tabMenuAdapter

                                                //close search box
                                                binding.ivCloseSearchBox.setOnClickListener(NarrationClickListener(this, 0))

                                                //close narration list
                                                binding.ivCloseNarrationList.setOnClickListener(
                                                    NarrationClickListener(this, 1)
                                                )

                                                //open popup menu
                                                binding.ivOpenPopupMenu.setOnClickListener(NarrationClickListener(this, 2))

                                                //text watcher
                                                binding.edNarrationSearch.addTextChangedListener(
                                                    NarrationSearchWatcher(this, 0)
                                                )

                                                // Scroll events in the narration list go to
                                                // RecyclerViewListener with selector 1.
                                                binding.rvNarrationList.addOnScrollListener(RecyclerViewListener(1, this))

                                                if (Build.VERSION.SDK_INT > 28) {
                                                    // Installed only on API 29 and higher (SDK_INT
                                                    // greater than 28).
                                                    binding.root.setOnApplyWindowInsetsListener(InsetsListener(1, this))
                                                }
                                                // Event 25 is logged once for each successful
                                                // onCreate.
                                                analytics.trackEvent(25, null)

                                                // Started only after the binding and both adapters
                                                // are set, so the collector finds them ready.
                                                LifecycleLauncher.launch(this, NarrationListCollector(this, null))
                                                // Returning here skips the missing-view exception
                                                // below.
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
        // getResourceName gives the "package:type/entry" form, for example
        // app.ixraria:id/rvNarrationList.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // Clearing the adapter before super.onDestroy lets the RecyclerView detach it and recycle
        // its view holders while the view still exists.
        binding.rvNarrationList.adapter = null

        super.onDestroy()
    }


}
