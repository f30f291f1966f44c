/*
 * Each suspend form collects one flow into a TrialCollector whose kind picks its handling. Kind 0
 * takes the view model's UI state, 1 its events, 2 the purchase results and 5 the offered
 * products.
 */
package unnamed

import app.ixraria.activity.TrialActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The trial screen's collectors, which run until the screen's scope ends. The two-argument forms
 * give the block that TrialActivity launches.
 */

internal suspend fun TrialStateCoroutine(activity: TrialActivity) {
    (activity.savedStateRegistry.value as TrialViewModel).uiState.collect(TrialCollector(activity, 0))
}

/**
 * The view model is reached through the activity's savedStateRegistry value, cast to
 * TrialViewModel.
 */
internal suspend fun TrialEventCoroutine(activity: TrialActivity) {
    (activity.savedStateRegistry.value as TrialViewModel).events.flow.collect(TrialCollector(activity, 1))
}

internal suspend fun TrialResultCoroutine(activity: TrialActivity) {
    // The !! throws NullPointerException if purchaseManager is still null when the block starts.
    activity.purchaseManager!!.purchaseResults.collect(TrialCollector(activity, 2))
}

internal suspend fun TrialUpdateCoroutine(activity: TrialActivity) {
    // Each product map is passed to kind 5, which reads only the yearly trial product to show its
    // price.
    activity.purchaseManager!!.productsState.collect(TrialCollector(activity, 5))
}

/**
 * The returned lambda does nothing until launched. Each launch calls the suspend form again and
 * starts a fresh collection.
 */
internal fun TrialStateCoroutine(activity: TrialActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { TrialStateCoroutine(activity) }

internal fun TrialEventCoroutine(activity: TrialActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { TrialEventCoroutine(activity) }

internal fun TrialResultCoroutine(activity: TrialActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { TrialResultCoroutine(activity) }

internal fun TrialUpdateCoroutine(activity: TrialActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { TrialUpdateCoroutine(activity) }

internal fun TrialStartCoroutine(activity: TrialActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { TrialStartCoroutine(activity) }

internal fun TrialCollectCoroutine(activity: TrialActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { TrialCollectCoroutine(activity) }
