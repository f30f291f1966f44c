package unnamed

import android.os.CountDownTimer
import app.ixraria.R
import app.ixraria.model.BreathingTag
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

class BreathingViewModel(
    val activity: ContextProvider,
    val repository: BreathingRepository,
    val prefs: EventTracker
) : pR0() {
    var timer: CountDownTimer? = null
    var job: Hi0? = null

    val _uiState = zE0.a(BreathingUiState(emptyList()))
    val uiState = cq0(_uiState)

    val _isRunning = zE0.a(false)
    val isRunning = cq0(_isRunning)

    val _events = fA0.a(1)
    val events = bq0(_events)

    var cycle = 1

    init {
        ViewModelJobs.launchAll(
            this,
            arrayOf<gL>(BreathingInitLambda(this, null)),
            TaskDispatcher2(29, this),
            IndexedCallback(13)
        )
    }

    override fun d() {
        // Stops the countdown so no further ticks reach this view model.
        cancelTimer()
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun emitProgress(progress: Float) {
        // Rounds to one decimal, e.g. 0.46f becomes "0.5" and then 0.5f; Locale.US keeps '.' as
        // the separator so toFloat can parse it.
        val formattedValue = String.format(Locale.US, "%.1f", progress).replace(",", ".").toFloat()
        _events.p(FiveOhZero(formattedValue))
    }

    fun currentTag(): BreathingTag? {
        val currentState = (uiState.s as yE0<*>).value as BreathingUiState
        return currentState.tags.firstOrNull { it.selected }?.tag
    }

    fun startInhalePhase(value: Float) {
        val text = activity.context.getString(R.string.inhale)
        val millis = 1000 * value
        val tMillisInFuture = millis.toLong()
        val progress = Tr0()
        progress.s = 0.5f

        _events.p(CooldownTime(text, 0, tMillisInFuture.toInt(), ""))

        // Cancel first so only one phase timer is ever running.
        cancelTimer()
        // Step is 1.5 divided by half the count of tenths of a second, e.g. 4f gives 4000 ms, 40 /
        // 2 = 20, step 0.075.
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
            // Whole-second values show seconds left plus one, e.g. 2999 ms shows 3; fractional
            // values first subtract 500 ms, e.g. 2400 ms shows 2.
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
            // A repeat count equal to the locale's infinity symbol loops forever without counting
            // cycles.
            if (tag.cycles == DecimalFormatSymbols.getInstance().infinity) {
                viewModel.startInhalePhase(tag.inhale)
                return
            }
            // Any other non-numeric repeat count throws NumberFormatException here.
            val initialCounter = tag.cycles.toInt()
            // cycle starts at 1, so with a count of 3 the run finishes on the third check.
            if (viewModel.cycle == initialCounter) {
                viewModel._isRunning.value = false
                viewModel.cancelTimer()
                viewModel._events.p(OnFinished)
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
            val progress = Tr0()
            progress.s = 0.5f

            viewModel._events.p(CooldownTime(text, 0, millisInFuture.toInt(), ""))

            viewModel.cancelTimer()
            // Same as the inhale phase except for the exhale text and the final argument 0.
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
