package unnamed

import app.ixraria.activity.TrialActivity

/**
 * Returns Nothing, so it ends only by throwing, including cancellation.
 */
internal suspend fun TrialCollectCoroutine(activity: TrialActivity): Nothing {
    activity.values.flow.transform(TrialCollector(activity, 4))
}
