package unnamed

import com.google.common.base.Supplier

/**
 * Supplies the one value it was made with.
 */
class ValueSupplier(@JvmField val kind: Int, @JvmField val value: Any) : Supplier<Any> {
    override fun get(): Any = value
}
