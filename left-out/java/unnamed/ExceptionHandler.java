package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Context element handed a throwable; handling may fail with reflection exceptions.
 */
public interface ExceptionHandler extends ContextElement {
    void handleException(Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
