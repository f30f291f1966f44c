package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stands for kotlinx-coroutines' MutableStateFlow under its shrunk name: a thin class handing on
 * to a real MutableStateFlow. i() reads the value, j() sets it, h() is compareAndSet and k() sets
 * the value whatever the expected one.
 */
class HE0<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    constructor(initial: T) : this(MutableStateFlow(initial))

    fun i(): T = flow.value

    fun j(value: T) {
        flow.value = value
    }

    @Suppress("UNCHECKED_CAST")
    fun h(expect: Any?, update: Any?): Boolean = flow.compareAndSet(expect as T, update as T)

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun k(expect: Any?, update: Any?) {
        flow.value = update as T
    }
}
