/*
 * Decides whether to sample. It first requires at least one enabled subscriber, then refreshes the
 * policy, then compares a per-process random draw with the sampling rate.
 */
package unnamed

class SamplingDecider(
    private val remoteConfig: RemoteConfig, private val localConfig: LocalConfig,
    private val samplingPolicy: SamplingPolicy,
    private val analytics: Analytics, private val logger: LoggerContext
) : EventPublisher {

    suspend fun shouldSample(): Boolean {
        if (!SubscriberRegistry.getSubscribers().values.any { it.subscriber.isEnabled() }) return false

        samplingPolicy.refresh()

        // A local override beats the remote setting, and sampling counts as enabled when both are
        // null.
        val enabled =
            samplingPolicy.localOverrides.isEnabled() ?: samplingPolicy.remoteSettings.isEnabled() ?: true

        // With rate 0.25, only processes whose draw is at most 0.25 sample.
        return enabled && randomThreshold <= samplingPolicy.samplingRate()
    }

    companion object {
        const val zero = 0

        // Drawn once per process and compared against the sampling rate
        private val randomThreshold = Math.random()
    }
}
