/*
 * Coroutine context element that receives a throwable; handling may throw reflective access or
 * invocation exceptions.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends CoroutineContext.Element {
    void handleException(Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
