package unnamed

import app.ixraria.activity.TrialActivity

/**
 * Returns Nothing, so it ends only by throwing, including cancellation.
 */
internal suspend fun TrialStartCoroutine(activity: TrialActivity): Nothing {
    activity.trialModel.messageFlow.source.transform(TrialCollector(activity, 3))
}
