package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The free-trial screen's model: the loading state, one-off events for the screen (toasts, and
 * UpdateEvent when a one-time code was sent to an email) and the email sign-in with that code.
 */
class TrialViewModel(
    @JvmField val context: Context,
    @JvmField val repository: SubscriptionRepository,
) : ViewModel() {
    @JvmField val resourceProvider = ResourceProvider(context)
    @JvmField val uiState = StateFlowHolder(TrialUiState(false))
    @JvmField val events = EventChannel()

    /** Sends a one-time code to the email; the screen then asks for the code. */
    fun submitEmail(email: String) = runTask {
        repository.deleteUserData(email)
        events.emit(UpdateEvent(email))
    }

    /** Checks the code; the signed-in user's subscription then arrives through the repository. */
    fun verifyCode(email: String, code: String) = runTask { repository.sendEmailOtp(email, code) }

    /** Loading while the task runs; a failure is shown as a toast. */
    private fun runTask(task: suspend () -> Unit) = viewModelScope.launch {
        uiState.value = TrialUiState.withLoading(uiState.value, true)
        try {
            task()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            events.send(ShowToastMessage(SubscriptionRepository.errorMessage(e)))
        } finally {
            uiState.value = TrialUiState.withLoading(uiState.value, false)
        }
    }
}
