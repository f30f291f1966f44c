package unnamed

import android.content.Context
import android.text.InputType
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.R
import app.ixraria.model.BreathingTag
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/** The app's bottom sheets (Material's BottomSheetDialogFragment). */
open class BaseSheetFragment : BottomSheetDialogFragment()

/** Runs task while the fragment's view exists. */
fun launchInFragment(fragment: Fragment, task: SuspendTask) {
    fragment.viewLifecycleOwner.lifecycleScope.launch { task.execute() }
}

/** One row of the breathing sheet: a value's label and the value. */
class BreathRowBinding(@JvmField val root: LinearLayout, @JvmField val label: TextView, @JvmField val value: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View): BreathRowBinding {
            val label = view.findViewById<TextView?>(R.id.txtBreathLabel)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtBreathLabel))
            val value = view.findViewById<TextView?>(R.id.txtBreathValue)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtBreathValue))
            return BreathRowBinding(view as LinearLayout, label, value)
        }
    }
}

/** The breathing sheet's views (layout_breath_bottom_sheet). */
class BreathingBinding {
    lateinit var breathItemCycles: BreathRowBinding
    lateinit var breathItemExhale: BreathRowBinding
    lateinit var breathItemExhaleHold: BreathRowBinding
    lateinit var breathItemInhale: BreathRowBinding
    lateinit var breathItemInhaleHold: BreathRowBinding
    lateinit var btnStartBreathing: Button
    lateinit var btnTurnOff: Button
    lateinit var rvBreathingTagList: RecyclerView
    lateinit var txtBreathingDecsription: TextView
}

/** Whatever can hand the breathing dialog its view model. */
interface BreathingHost {
    fun getBreathingRepository(): BreathingViewModel
}

/** The breathing dialog's owner when it creates a tag. */
class CreateBreathingAction(@JvmField val host: Any)

/** The breathing dialog's owner when it renames tag. */
class RenameBreathingAction(@JvmField val host: Any, @JvmField val tag: Any)

private val BreathBottomSheetFragment.viewModel: BreathingViewModel
    get() = ViewModelProvider(requireActivity())[BreathingViewModel::class.java]

/** Shows the name dialog: mode 0 creates a tag (owner CreateBreathingAction), 1 renames one. */
private fun BreathBottomSheetFragment.showNameDialog(mode: Int, owner: Any, name: String) {
    val dialog = BreathingDialog(requireContext(), mode)
    dialog.setContentView(R.layout.dialog_breathing)
    dialog.owner = owner
    dialog.activity = requireActivity()
    dialog.nameInput = dialog.findViewById(R.id.etBreathingName)
    dialog.createButton = dialog.findViewById(R.id.btnCreate)
    dialog.cancelButton = dialog.findViewById(R.id.btnCancel)
    dialog.nameInput.setText(name)
    dialog.createButton.setText(if (mode == 0) R.string.create else R.string.rename)
    dialog.createButton.setOnClickListener(dialog)
    dialog.cancelButton.setOnClickListener(dialog)
    dialog.show()
}

/**
 * Kind 0: the sheet's view model (the activity's BreathingViewModel, shared with the player).
 * Kind 1: the "plus" item, which opens the dialog that creates a tag.
 */
class BreathSheetAction(@JvmField val kind: Int, private val fragment: BreathBottomSheetFragment) :
    () -> BreathingViewModel, AdapterCallback, BreathingHost {

    override fun invoke(): BreathingViewModel = fragment.viewModel

    override fun getBreathingRepository(): BreathingViewModel = fragment.viewModel

    override fun onAction() = fragment.showNameDialog(0, CreateBreathingAction(this), "")
}

/**
 * Kind 1: a tab was tapped, and its tag becomes the selected one. Kind 0: a value row was tapped
 * (the item is its index: inhale, inhale hold, exhale, exhale hold, cycles); the tags the user
 * made can have that value changed.
 */
class BreathSheetItemAction(@JvmField val kind: Int, private val fragment: BreathBottomSheetFragment) : ItemFunction {
    override fun invoke(item: Any?) {
        val viewModel = fragment.viewModel
        if (kind == 1) {
            val tab = item as TabItem
            viewModel.showTags(viewModel._uiState.value.tags.map { it.tag }) { it == tab.tag }
            return
        }
        val tag = viewModel.currentTag() ?: return
        if (tag.isBreathingPattern || viewModel.isRunning.value) return
        val field = BreathingField.values()[item as Int]
        val input = EditText(fragment.requireContext())
        input.inputType = if (field == BreathingField.CYCLES) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        AlertDialog.Builder(fragment.requireContext())
            .setView(input)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.save) { _, _ ->
                val changed = try {
                    tag.withPhaseValue(field, input.text.toString().trim())
                } catch (notNumber: NumberFormatException) {
                    Toast.makeText(fragment.requireContext(), R.string.please_enter_a_number, Toast.LENGTH_LONG).show()
                    return@setPositiveButton
                }
                TaskRunner.launch(viewModel, arrayOf(UpdateTagTask(viewModel, changed, null)), RepositoryCallback(viewModel, tag, changed, 2), SimpleAction(4))
            }
            .show()
    }
}

/** A tap on a value row: index tells which. */
class BreathItemClickListener(private val selector: BreathSheetItemAction, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) = selector.invoke(index)
}

/** Kind 0 starts the selected pattern (the player shows its overlay); kind 1 turns breathing off. Either closes the sheet. */
class BreathButtonClickListener(@JvmField val kind: Int, private val fragment: BreathBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        if (kind == 0) {
            val tag = viewModel.currentTag() ?: return
            viewModel.cycle = 1
            viewModel._isRunning.value = true
            viewModel._events.tryEmit(FocusPlacementEvent.INSTANCE)
            viewModel.startInhalePhase(tag.inhale)
        } else {
            viewModel.cancelTimer()
            viewModel._isRunning.value = false
            viewModel._events.tryEmit(OnFinished)
        }
        fragment.dismiss()
    }
}

/** Taps and long presses on a list's rows, by position. */
class RecyclerItemClickListener(context: Context, private val recyclerView: RecyclerView, private val listener: OnItemClickListener) :
    RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)

        fun onLongItemClick(view: View, position: Int)
    }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true

        override fun onLongPress(e: MotionEvent) {
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return
            listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child))
        }
    })

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val child = view.findChildViewUnder(e.x, e.y)
        if (child != null && detector.onTouchEvent(e)) {
            listener.onItemClick(child, view.getChildAdapterPosition(child))
        }
        return false
    }

    override fun onTouchEvent(view: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}

/** Kind 25: a long press on a tag's tab opens the dialog that renames it (taps go to the tab). */
class IndexedAction(@JvmField val kind: Int, private val fragment: BreathBottomSheetFragment) : RecyclerItemClickListener.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
    }

    override fun onLongItemClick(view: View, position: Int) {
        val tags = fragment.viewModel._uiState.value.tags
        if (position < 0 || position >= tags.size) return
        val tag = tags[position].tag
        fragment.showNameDialog(1, RenameBreathingAction(BreathSheetAction(0, fragment), tag), tag.name)
    }
}

/**
 * Shows the view model's tags while the sheet's view exists (DispatchContinuation's breathing
 * branch): the tab list, and the selected tag's values and description.
 */
class BreathSheetStateJob(private val fragment: BreathBottomSheetFragment, completion: Continuation<*>?) : SuspendTask {
    override suspend fun execute(): Any? = fragment.viewModel.uiState.collect(DispatchContinuation(10, fragment))
}
