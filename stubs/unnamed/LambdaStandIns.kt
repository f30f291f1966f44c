/*
 * Stand-ins for internals of outside libraries that no registry serves (the backend client's HTTP
 * and realtime layers, DataStore preferences, and others unnamed in the code) whose callbacks R8
 * merged into DispatchLambda. Only the members DispatchLambda uses; none of them does real work.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// DispatchLambda tags 1 and 26: an event and its receivers.
class uV

open class UV {
    @JvmField val a: List<Any?> = emptyList()

    open fun L(event: uV, name: String) {}
}

class is0 {
    @JvmField var s: uV? = null
}

// Tag 2: a job finished with an error.
interface eg {
    fun j(): Boolean

    fun c(error: Throwable)
}

// Tags 3 and 21: callbacks.
interface c7 {
    fun invoke(): Any?
}

interface C0 {
    fun invoke(): Any?
}

// Tag 4: a row reader.
interface GG {
    fun k(index: Int?): Any?
}

// Tag 5: a factory.
class Xy0(@JvmField val s: Source) {
    fun interface Source {
        fun a(value: Any?): Any?
    }
}

class Oq

class Wy0(val first: Any?, val second: Any?, val third: Any?)

// Tag 6: DataStore preferences (a mutable preference map, its keys, and the store naming days).
class Db0 {
    @JvmField val a: MutableMap<Any?, Any?> = LinkedHashMap()

    fun a(): Map<Any?, Any?> = a

    fun b() {}

    fun c(key: ql0, value: Any?) {
        a[key] = value
    }
}

class ql0

class tO {
    fun d(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(Date(time))

    companion object {
        @JvmField val c = ql0()
    }
}

// Tag 7: an HTTP client's plugin installation.
class vP {
    @JvmField val A = Attributes()
    @JvmField val C = Config()

    class Attributes {
        fun a(key: Any?, block: Wk): Any? = null
    }

    class Config {
        @JvmField val b = LinkedHashMap<Any?, Any?>()
    }
}

class Wk(@JvmField val kind: Int)

class wn {
    fun e(key: Any?, value: Any?) {}
}

object LP {
    @JvmField val a = Any()
}

interface KP {
    fun k(initializer: vL?): Any?

    fun getKey(): Any?

    fun d(client: vP, instance: Any?)
}

// Tags 8, 10, 11, 12: closeable parts.
interface Cf0 {
    fun close()
}

interface NA {
    fun b()
}

interface rE0 {
    fun l(value: Any?): Any?
}

interface av0 {
    fun close()
}

// Tag 9: an HTTP engine's request job and its logger.
interface B30 {
    fun e(message: String)
}

object lQ {
    @JvmField val a: B30 = object : B30 {
        override fun e(message: String) {}
    }
}

interface OG0 {
    fun r(cause: Throwable?): Boolean

    fun k0(): Boolean
}

// Tag 17: the database client's request builder.
class iQ {
    @JvmField var b: VP? = null
    @JvmField val c = Headers()
    @JvmField val a = Url()

    fun a(): Headers = c

    class Headers {
        fun M0(method: nO?) {}

        fun h1(name: String, value: String) {}

        fun L0(name: String, value: String) {}
    }

    class Url {
        @JvmField val j = xt0()
    }
}

class hb0 {
    @JvmField var t: Any? = null
    @JvmField var u: Any? = null
    @JvmField var v: Any? = null
    @JvmField var w: Any? = null
}

class VP {
    companion object {
        @JvmField val b = VP()
        @JvmField val d = VP()
    }
}

object CM0 {
    @JvmStatic
    fun k(client: iQ, value: Any?) {}
}

object Kp {
    @JvmField val a = Any()
}

class nO

class xt0 {
    @JvmField val t = mO()
}

class mO

object ig0 {
    @JvmStatic
    fun f(target: mO, values: uh0) {}
}

class uh0(val values: Map<*, *>)

// Tag 18: parcelable parts.
class aH0

class Cv0 {
    @JvmField var h: aH0? = null
}

// Tag 20.
class nw0
