package unnamed

/**
 * A value computed on first use by its initializer, once, under a lock (Kotlin's synchronized
 * lazy): `value` computes it; invoke() reads it too.
 */
class LazyValue(initializer: () -> Any?) : Lazy<Any?>, () -> Any? {
    private var initializer: (() -> Any?)? = initializer

    @Volatile
    private var computed: Any? = Unset

    private object Unset

    override val value: Any?
        get() {
            val first = computed
            if (first !== Unset) {
                return first
            }
            return synchronized(this) {
                val second = computed
                if (second !== Unset) {
                    second
                } else {
                    val result = initializer!!()
                    computed = result
                    initializer = null
                    result
                }
            }
        }

    override fun isInitialized(): Boolean = computed !== Unset

    override fun invoke(): Any? = value

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
