package unnamed

import kotlinx.serialization.KSerializer

/*
 * Internals of kotlinx-serialization, kotlin-reflect and Room under their shrunk names, whose
 * callbacks R8 merged into DispatchLambda: only the members DispatchLambda uses. They cannot hand on
 * to the served libraries (the real members are internal), and nothing builds them.
 */

/** A one-argument callback of the app (DispatchLambda is one). */
interface vL : Invokable

// Serial descriptors (tags 13, 14, 22, 28).
interface ry0 {
    fun b(): String
}

abstract class ik0 {
    @JvmField var e: Array<String> = emptyArray()

    abstract fun h(index: Int): ry0
}

class ty0 {
    @JvmField var f: Array<String> = emptyArray()
    @JvmField var g: Array<ry0> = emptyArray()
}

class wk {
    @JvmField var b: Any? = null

    companion object {
        @JvmStatic
        fun a(builder: wk, name: String, descriptor: Any?) {}
    }
}

object wF0 {
    @JvmField val b: ry0? = null
}

/** An offer of the trial screen (tag 27); i builds a serial descriptor by name (tag 14). */
class Lv0(@JvmField val details: ProductDetails) {
    companion object {
        @JvmStatic
        fun i(serialName: String, kind: uy0, vararg elements: ry0): ry0 = object : ry0 {
            override fun b(): String = serialName
        }
    }
}

class uy0 {
    companion object {
        @JvmField val g = uy0()
    }
}

class mk0(@JvmField val a: Named) {
    fun interface Named {
        fun j(): String
    }
}

object cD {
    @JvmField val s: List<Any?> = emptyList()
}

class QL0(@JvmField val a: KSerializer<*>, @JvmField val b: KSerializer<*>, @JvmField val c: KSerializer<*>)

// Type projections (the default tag).
interface HY

abstract class OM0 : HY {
    abstract fun l(convertPrimitive: Boolean): String
}

class OY(@JvmField val a: Int, @JvmField val b: HY?)

object mC0 {
    /** The ordinal of an enum value kept as an int (1 for the first constant). */
    @JvmStatic
    fun y(value: Int): Int = value - 1
}

// A Room database and its configuration (tag 19).
class tu

abstract class Iv0 {
    abstract fun createOpenHelper(config: tu): Any?
}

/** What an analytics event names (DispatchLambda tag 23). */
class EventSource(@JvmField val item: Story)
