/*
 * Collects the state holder's message flow into TrialCollector case 3; it never returns normally.
 */
package unnamed

import app.ixraria.activity.TrialActivity

internal suspend fun TrialStartCoroutine(activity: TrialActivity): Nothing {
    activity.stateHolder!!.messageFlow.collect(TrialCollector(activity, 3))
}
