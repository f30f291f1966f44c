package unnamed

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import app.ixraria.R
import app.ixraria.activity.PlayerActivity
import app.ixraria.model.BreathingTag
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Hands out a context (the breathing view model's strings come from it). */
class ContextProvider(@JvmField val context: Context, @JvmField val kind: Int = 0)

/** The breathing sheet's tags, exactly one of them selected once loaded. */
data class BreathingUiState(val tags: List<TabItem>)

/** A breathing tag in the sheet's tab list, and whether it is the selected one. */
data class TabItem(@JvmField val tag: BreathingTag, @JvmField val selected: Boolean)

/** The breathing circle's new size (0.5 when empty, 2.0 when full), one decimal: the player's video speed. */
typealias FiveOhZero = PlaybackEvent

/** A phase started or ticked: its label, the millis gone, its length and the seconds left shown. */
typealias CooldownTime = MediaSessionEvent

/** The breathing run ended after its last cycle. */
typealias OnFinished = LoadingEvent

/** Shows the tags with the tag that matches chosen selected (the first when none does). */
internal fun BreathingViewModel.showTags(tags: List<BreathingTag>, chosen: (BreathingTag) -> Boolean) {
    val index = tags.indexOfFirst(chosen).coerceAtLeast(0)
    _uiState.value = BreathingUiState(tags.mapIndexed { i, tag -> TabItem(tag, i == index) })
}

/** Reads the stored breathing tags when the view model starts. */
class BreathingInitLambda(private val viewModel: BreathingViewModel, completion: Continuation<*>?) : SuspendTask {
    override suspend fun execute(): Any? = viewModel.repository.breathingTagDao.getAll()
}

/** Inserts a new tag, then gives every stored tag. */
class InsertTagTask(private val viewModel: BreathingViewModel, private val tag: BreathingTag, completion: Continuation<*>?) : SuspendTask {
    override suspend fun execute(): Any? {
        viewModel.repository.breathingTagDao.insert(tag)
        return viewModel.repository.breathingTagDao.getAll()
    }
}

/** Saves a changed tag, then gives every stored tag. */
class UpdateTagTask(private val viewModel: BreathingViewModel, private val tag: BreathingTag, completion: Continuation<*>?) : SuspendTask {
    override suspend fun execute(): Any? {
        viewModel.repository.breathingTagDao.update(tag)
        return viewModel.repository.breathingTagDao.getAll()
    }
}

/** A new tag was stored: the list is shown again with the newest tag (the one with the highest id) selected. */
class TagCreatedCallback(private val tag: BreathingTag, private val viewModel: BreathingViewModel) : Invokable {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(results: Any?): Any? {
        val tags = (results as List<*>)[0] as List<BreathingTag>
        val newest = tags.filter { it.name == tag.name }.maxByOrNull { it.id }
        viewModel.showTags(tags) { it.id == newest?.id }
        return Unit
    }
}

/** A tag was changed (original became changed): the list is shown again with it selected. */
class RepositoryCallback(
    private val viewModel: BreathingViewModel,
    private val original: BreathingTag,
    private val changed: BreathingTag,
    @JvmField val kind: Int
) : Invokable {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(results: Any?): Any? {
        viewModel.showTags((results as List<*>)[0] as List<BreathingTag>) { it.id == changed.id }
        return Unit
    }
}

/** A breathing task failed: it is logged. */
open class TaskErrorLogger(@JvmField val kind: Int) : Invokable {
    override fun invoke(failure: Any?): Any? {
        Log.w("Breathing", "breathing task failed ($kind)", failure as? Throwable)
        return Unit
    }
}

class IndexedCallback(kind: Int) : TaskErrorLogger(kind)

class SimpleCallback(kind: Int) : TaskErrorLogger(kind)

class SimpleAction(kind: Int) : TaskErrorLogger(kind)

/**
 * Runs one phase of a breathing cycle. Phase 1 (inhale) grows the circle from 0.5 to 2.0 and
 * phase 0 (exhale) shrinks it back, in steps every 200 ms; each is followed by the tag's hold
 * (phase 2 after inhaling, 3 after exhaling), which keeps the circle still. After the exhale's
 * hold the next cycle starts (BreathingViewModel.onTick).
 */
class BreathingPhaseTimer(
    private val millisInFuture: Long,
    private val progress: Ref.FloatRef,
    private val step: Double,
    private val viewModel: BreathingViewModel,
    private val text: String,
    private val value: Float,
    private val phase: Int
) : CountDownTimer(millisInFuture, if (phase >= 2) 1000L else 200L) {

    override fun onTick(millisUntilFinished: Long) {
        if (phase < 2) {
            progress.element += step.toFloat()
            viewModel.emitProgress(if (phase == 1) progress.element else 2.5f - progress.element)
        }
        viewModel._events.tryEmit(
            CooldownTime(text, (millisInFuture - millisUntilFinished).toInt(), millisInFuture.toInt(),
                BreathingViewModel.formatCountdown(viewModel, value, millisUntilFinished))
        )
    }

    override fun onFinish() {
        val tag = viewModel.currentTag() ?: return
        when (phase) {
            1 -> hold(tag.inhalehold, 2) { BreathingViewModel.startExhalePhase(viewModel, tag.exhale) }
            0 -> hold(tag.exhalehold, 3) { BreathingViewModel.onTick(viewModel) }
            2 -> BreathingViewModel.startExhalePhase(viewModel, tag.exhale)
            else -> BreathingViewModel.onTick(viewModel)
        }
    }

    private fun hold(seconds: Float, holdPhase: Int, next: () -> Unit) {
        if (seconds <= 0f) {
            next()
            return
        }
        val label = viewModel.activity.context.getString(R.string.hold)
        val millis = (seconds * 1000).toLong()
        viewModel._events.tryEmit(CooldownTime(label, 0, millis.toInt(), ""))
        viewModel.cancelTimer()
        viewModel.timer = BreathingPhaseTimer(millis, progress, 0.0, viewModel, label, seconds, holdPhase).start()
    }
}

/** The player shows the breathing run: the breathing view model's events go to PlayerUpdateHandler kind 0. */
class BreathingEventCollector(private val activity: PlayerActivity) : ActivityUtils.Task {
    override suspend fun run(scope: CoroutineScope) {
        ViewModelProvider(activity)[BreathingViewModel::class.java].events.collect(PlayerUpdateHandler(activity, 0))
    }
}
