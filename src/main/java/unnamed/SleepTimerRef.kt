package unnamed

/**
 * The duration last set on the sleep timer dialog, in ms.
 */
class SleepTimerRef {
    @JvmField
    var duration = 0L
}
