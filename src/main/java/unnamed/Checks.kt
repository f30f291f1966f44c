package unnamed

/**
 * State checks that throw IllegalStateException.
 */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }

    /** Throws IllegalArgumentException when the expression is false. */
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        require(expression)
    }

    /** Answers the string, or throws IllegalArgumentException with the message when it is empty. */
    @JvmStatic
    fun checkNotEmpty(string: String?, message: String): String {
        require(!string.isNullOrEmpty()) { message }
        return string!!
    }
}
