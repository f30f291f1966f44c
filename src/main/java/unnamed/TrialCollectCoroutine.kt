/*
 * Collects the state holder's subscription flow into TrialCollector case 4; it never returns
 * normally.
 */
package unnamed

import app.ixraria.activity.TrialActivity

internal suspend fun TrialCollectCoroutine(activity: TrialActivity): Nothing {
    activity.stateHolder!!.subscriptionFlow.collect(TrialCollector(activity, 4))
}
