package unnamed

/**
 * State checks that throw IllegalStateException.
 */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }

    /** Answers the string, or throws IllegalArgumentException with the message when it is empty. */
    @JvmStatic
    fun checkNotEmpty(string: String?, message: String): String {
        require(!string.isNullOrEmpty()) { message }
        return string!!
    }
}
