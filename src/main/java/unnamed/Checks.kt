package unnamed

/**
 * State checks that throw IllegalStateException.
 */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }
}
