package unnamed

/**
 * What a subscription check gave: granted, or a value to pass on to the screen.
 */
sealed class SubscriptionResult

object SubscriptionGranted : SubscriptionResult()

class QualityResult(val value: Any?) : SubscriptionResult()

class OtherResult(val value: Any?) : SubscriptionResult()

class QualityEvent(val value: Any?)

class OtherEvent(val value: Any?)
