/*
 * Drives timed inhale and exhale phases for the selected breathing tag. Each phase starter emits a
 * CooldownTime event, replaces the running timer with a BreathingPhaseTimer and starts it. onTick
 * either starts another inhale or ends the run once cycle reaches the tag's cycle count. Progress,
 * phase and finish events go out on the events flow, and isRunning holds the running flag.
 */
package unnamed

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import app.ixraria.R
import app.ixraria.model.BreathingTag
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class BreathingViewModel(
    val activity: ContextProvider,
    val repository: BreathingRepository,
    val prefs: EventTracker
) : ViewModel() {
    var timer: CountDownTimer? = null
    var job: Job? = null

    val _uiState = MutableStateFlow(BreathingUiState(emptyList()))
    val uiState = _uiState.asStateFlow()

    val _isRunning = MutableStateFlow(false)
    val isRunning = _isRunning.asStateFlow()

    /**
     * Holds one replayed value plus 16 buffered ones. With the default suspend overflow, tryEmit
     * returns false and drops the event once subscribers leave the buffer full.
     */
    val _events = MutableSharedFlow<Any>(1, 16)
    val events = _events.asSharedFlow()

    var cycle = 1

    init {
        ViewModelJobs.launchAll(
            this,
            arrayOf<gL>(BreathingInitLambda(this, null)),
            TaskDispatcher2(29, this),
            IndexedCallback(13)
        )
    }

    override fun onCleared() {
        cancelTimer()
    }

    /**
     * Both phase starters call this first, so at most one timer started here keeps running.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun emitProgress(progress: Float) {
        // Rounds to one decimal place, for example 0.456f becomes "0.5" and then 0.5f. The comma
        // replace only matters if the formatted text holds a comma.
        val formattedValue = String.format(Locale.US, "%.1f", progress).replace(",", ".").toFloat()
        _events.tryEmit(FiveOhZero(formattedValue))
    }

    fun currentTag(): BreathingTag? {
        val currentState = uiState.value
        return currentState.tags.firstOrNull { it.selected }?.tag
    }

    fun startInhalePhase(value: Float) {
        val text = activity.context.getString(R.string.inhale)
        val millis = 1000 * value
        val tMillisInFuture = millis.toLong()
        val progress = Ref.FloatRef()
        progress.element = 0.5f

        _events.tryEmit(CooldownTime(text, 0, tMillisInFuture.toInt(), ""))

        cancelTimer()
        // For a value of 4 seconds: 4000 ms in total, a step of 1.5 / ((4000 / 100) / 2.0) =
        // 0.075, and progress starting at 0.5. The last argument is 1 here and 0 for exhale.
        timer = BreathingPhaseTimer(
            tMillisInFuture,
            progress,
            1.5 / ((millis / 100).toInt() / 2.0f),
            this,
            text,
            value,
            1
        ).start()
    }

    companion object {
        @JvmStatic
        fun formatCountdown(viewModel: BreathingViewModel, value: Float, millis: Long): String {
            // A whole-second phase shows toSeconds(millis) + 1, so 3999 ms shows 4. A fractional
            // phase subtracts 500 ms first, so value 4.5 with 4499 ms left also shows 4.
            return if (value % 1 == 0f)
                String.format(Locale.US, "%d", TimeUnit.MILLISECONDS.toSeconds(millis) + 1)
            else
                String.format(
                    Locale.US,
                    "%d",
                    TimeUnit.MILLISECONDS.toSeconds(millis - 500) + 1
                )
        }

        @JvmStatic
        fun onTick(viewModel: BreathingViewModel) {
            val tag = viewModel.currentTag() ?: return
            // cycles is a string compared with the locale's infinity symbol. An infinite tag
            // restarts inhale and never counts cycles.
            if (tag.cycles == DecimalFormatSymbols.getInstance().infinity) {
                viewModel.startInhalePhase(tag.inhale)
                return
            }
            val initialCounter = tag.cycles.toInt()
            // With cycles "3" and cycle starting at 1, the first two ticks start an inhale (cycle
            // goes to 2, then 3). The third tick stops the run and emits OnFinished.
            if (viewModel.cycle == initialCounter) {
                viewModel._isRunning.value = false
                viewModel.cancelTimer()
                viewModel._events.tryEmit(OnFinished)
                return
            }
            viewModel.startInhalePhase(tag.inhale)
            viewModel.cycle++
        }

        @JvmStatic
        fun startExhalePhase(viewModel: BreathingViewModel, value: Float) {
            val text = viewModel.activity.context.getString(R.string.exhale)
            val millis = 1000 * value
            val millisInFuture = millis.toLong()
            val progress = Ref.FloatRef()
            progress.element = 0.5f

            viewModel._events.tryEmit(CooldownTime(text, 0, millisInFuture.toInt(), ""))

            viewModel.cancelTimer()
            viewModel.timer = BreathingPhaseTimer(
                millisInFuture,
                progress,
                1.5 / ((millis / 100).toInt() / 2.0f),
                viewModel,
                text,
                value,
                0
            ).start()
        }
    }
}
