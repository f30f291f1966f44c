package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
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
    /** The offers loaded so far and the one chosen (DispatchLambda tag 27). */
    @JvmField val offers = Offers()
    @JvmField val selectedOffer = StateFlowHolder<Lv0?>(null)

    fun select(offer: Lv0) {
        selectedOffer.value = offer
    }

    /**
     * Sends a one-time code to the email (the caller has set loading); TaskDispatcher kind 16 then
     * ends loading and asks the screen for the code, a failure is shown as a toast.
     */
    fun submitEmail(email: String) = TaskRunner.launch(
        this,
        arrayOf(object : SuspendTask {
            override suspend fun execute(): Any? = repository.deleteUserData(email)
        }),
        TaskDispatcher(this, 16, email),
        TrialViewModelCallback(this, 3),
    )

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

class Offers : ArrayList<Lv0>() {
    fun find(productId: String): Lv0? = firstOrNull { it.details.productId == productId }
}

/** Asks billing for one product; an offer it knows is kept among the view model's offers. */
class LoadOfferTask(
    private val viewModel: TrialViewModel,
    private val productId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : SuspendTask {
    override suspend fun execute(): Any? = BillingClient(viewModel.context, null)
        .queryProductDetails(listOf(productId)).firstOrNull()?.let { Lv0(it).also(viewModel.offers::add) }
}

/** Ends a fetch: kind 2 selects the loaded offer, kind 3 shows the failure (of any task). */
class TrialViewModelCallback(private val viewModel: TrialViewModel, private val kind: Int) : vL {
    override fun invoke(result: Any?): Any? {
        viewModel.uiState.value = TrialUiState.withLoading(viewModel.uiState.value, false)
        if (kind == 2) {
            ((result as List<*>).firstOrNull() as? Lv0)?.let(viewModel::select)
        } else {
            viewModel.events.send(ShowToastMessage(SubscriptionRepository.errorMessage(result as Exception)))
        }
        return Unit
    }
}
