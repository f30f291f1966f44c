package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (Kotlin's Function1): the project's merged callbacks implement it so
 * that they can be passed wherever a (Any?) -> Any? lambda is expected.
 */
public interface Invokable extends Function1<Object, Object> {
}
