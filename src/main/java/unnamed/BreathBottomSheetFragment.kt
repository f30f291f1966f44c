/*
 * Bottom sheet whose onCreateView inflates the layout, checks that each required child exists and
 * stores the used ones in a BreathingBinding. onViewCreated then wires the tag list, five setting
 * rows and two buttons to small action objects that point back at this fragment. Shared state
 * comes lazily from BreathSheetAction. When no session is running, the first tag is marked
 * selected, and BreathSheetStateJob is then launched through launchInFragment. binding is only set
 * between onCreateView and onDestroyView, so every binding!! use must fall in that window.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.R
import app.ixraria.utils.SpeedyLinearLayoutManager
import java.text.DecimalFormat

class BreathBottomSheetFragment : BaseSheetFragment() {

    /**
     * This is non-null only from the end of onCreateView until onDestroyView; reading it outside
     * that span with !! throws.
     */
    var binding: BreathingBinding? = null

    var itemAdapter: BreathingTabMenuAdapter? = null

    /**
     * The state object is created on first access, so onViewCreated or onResume triggers it, not
     * construction.
     */
    private val state by lazy(BreathSheetAction(0, this))

    /**
     * Keeps at most one decimal and appends a literal s, so 1.56 formats as 1.6s and 3.0 as 3s.
     */
    val formtter = DecimalFormat("#.#s")


    override fun onResume() {
        super.onResume()
        // Exactly one of the two buttons is visible, chosen by whether a session is currently
        // running.
        if (state.isRunning.value) {
            binding!!.btnStartBreathing.visibility = View.GONE
            binding!!.btnTurnOff.visibility = View.VISIBLE
        } else {
            binding!!.btnStartBreathing.visibility = View.VISIBLE
            binding!!.btnTurnOff.visibility = View.GONE

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tagList = binding!!.rvBreathingTagList
        // throws when the fragment is not attached
        requireContext()
        tagList.layoutManager = SpeedyLinearLayoutManager(0)
        // The adapter gets two callbacks bound to this fragment, one built on item actions and one
        // on sheet actions.
        itemAdapter = BreathingTabMenuAdapter(BreathSheetItemAction(1, this), BreathSheetAction(1, this))
        binding!!.rvBreathingTagList.adapter = itemAdapter
        // Touches on tag rows are turned into clicks and forwarded to IndexedAction case 25 for
        // this fragment.
        binding!!.rvBreathingTagList.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireContext(),
                binding!!.rvBreathingTagList,
                IndexedAction(25, this)
            )
        )


        // One shared selector serves all five rows; each listener passes its row index, from 0 for
        // inhale through 4 for cycles.
        val itemSelector = BreathSheetItemAction(0, this)
        binding!!.breathItemInhale.root.setOnClickListener(BreathItemClickListener(itemSelector, 0))
        binding!!.breathItemInhaleHold.root.setOnClickListener(BreathItemClickListener(itemSelector, 1))
        binding!!.breathItemExhale.root.setOnClickListener(BreathItemClickListener(itemSelector, 2))
        binding!!.breathItemExhaleHold.root.setOnClickListener(BreathItemClickListener(itemSelector, 3))
        binding!!.breathItemCycles.root.setOnClickListener(BreathItemClickListener(itemSelector, 4))


        // Both buttons share one listener type, told apart by case 0 for start and 1 for turn off.
        binding!!.btnStartBreathing.setOnClickListener(BreathButtonClickListener(0, this))
        binding!!.btnTurnOff.setOnClickListener(BreathButtonClickListener(1, this))

        // The tag selection is reset only when idle, so a running session keeps the tag it started
        // with.
        if (!state.isRunning.value) {
            val tags = state._uiState
            // Compare-and-set loop: if another writer changes the value between the read and the
            // set, it retries, so that update is not lost. Three tags become selected true, false,
            // false, and an empty list stays empty.
            do {
                val current = tags.value
                val updated = current.copy(
                    tags = current.tags.mapIndexed { index, it ->
                        it.copy(selected = index == 0)
                    }
                )
            } while (!tags.compareAndSet(current, updated))
        }
        launchInFragment(this, BreathSheetStateJob(this, null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view: View = inflater.inflate(R.layout.layout_breath_bottom_sheet, container, false)
        // Each row is looked up and bound. A missing view throws NullPointerException naming the
        // resource, so a broken layout fails here instead of later.
        val breathItemCycles = ViewLookup.findChildViewById<View?>(
            view,
            R.id.breathItemCycles
        )?.let {
            BreathRowBinding.bind(
                it
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.breathItemCycles)
            )
        )
        val breathItemExhale = ViewLookup.findChildViewById<View?>(
            view,
            R.id.breathItemExhale
        )?.let {
            BreathRowBinding.bind(
                it
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.breathItemExhale)
            )
        )
        val breathItemExhaleHold = ViewLookup.findChildViewById<View?>(
            view,
            R.id.breathItemExhaleHold
        )?.let {
            BreathRowBinding.bind(
                it
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.breathItemExhaleHold)
            )
        )
        val breathItemInhale = ViewLookup.findChildViewById<View?>(
            view,
            R.id.breathItemInhale
        )?.let {
            BreathRowBinding.bind(
                it
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.breathItemInhale)
            )
        )
        val breathItemInhaleHold = ViewLookup.findChildViewById<View?>(
            view,
            R.id.breathItemInhaleHold
        )?.let {
            BreathRowBinding.bind(
                it
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.breathItemInhaleHold)
            )
        )
        // The layout root must be a ConstraintLayout or this cast throws.
        val root = view as ConstraintLayout
        // The scroll view and the two linear layouts are checked for presence only; no reference
        // to them is kept.
        ViewLookup.findChildViewById<NestedScrollView?>(
            view,
            R.id.breathing_nested_scroll_view
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.breathing_nested_scroll_view)
            )
        )
        val btnStartBreathing = ViewLookup.findChildViewById<Button?>(
            view,
            R.id.btnStartBreathing
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.btnStartBreathing)
            )
        )
        val btnTurnOff = ViewLookup.findChildViewById<Button?>(
            view,
            R.id.btnTurnOff
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.btnTurnOff)
            )
        )
        ViewLookup.findChildViewById<LinearLayout?>(
            view,
            R.id.llstartbreathing
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.llstartbreathing)
            )
        )
        ViewLookup.findChildViewById<LinearLayout?>(
            view,
            R.id.lltop
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.lltop)
            )
        )
        val rvBreathingTagList = ViewLookup.findChildViewById<RecyclerView?>(
            view,
            R.id.rvBreathingTagList
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.rvBreathingTagList)
            )
        )
        val txtBreathingDecsription = ViewLookup.findChildViewById<TextView?>(
            view,
            R.id.txtBreathingDecsription
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.txtBreathingDecsription)
            )
        )
        // The binding is filled and stored only after every lookup has succeeded, so a partial
        // binding is never visible.
        val binding = BreathingBinding()
        binding.breathItemCycles = breathItemCycles
        binding.breathItemExhale = breathItemExhale
        binding.breathItemExhaleHold = breathItemExhaleHold
        binding.breathItemInhale = breathItemInhale
        binding.breathItemInhaleHold = breathItemInhaleHold
        binding.btnStartBreathing = btnStartBreathing
        binding.btnTurnOff = btnTurnOff
        binding.rvBreathingTagList = rvBreathingTagList
        binding.txtBreathingDecsription = txtBreathingDecsription
        this.binding = binding
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to the destroyed views; any later binding!!
        // throws until onCreateView runs again.
        this.binding = null

    }
}
