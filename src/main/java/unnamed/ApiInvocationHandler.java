/*
 * A java.lang.reflect.Proxy handler. On first use it creates and caches one Retrofit service per
 * API interface, then forwards each call to that service by reflection.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles the calls on an API interface's proxy: each goes to Retrofit's implementation of that
 * interface (made once per interface by the ApiFactory's Retrofit).
 */
public final class ApiInvocationHandler implements InvocationHandler {
    public final ApiFactory factory;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public ApiInvocationHandler(ApiFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class<?> declaring = method.getDeclaringClass();
        Object target;
        // Methods declared by Object, such as toString, equals and hashCode, run on this handler,
        // so they never create a Retrofit service.
        if (declaring == Object.class) {
            target = this;
        } else {
            // The lock makes the lookup and creation one step, so concurrent first calls for the
            // same interface store a single service.
            synchronized (services) {
                target = services.get(declaring);
                if (target == null) {
                    target = factory.retrofit.create(declaring);
                    services.put(declaring, target);
                }
            }
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // The wrapper is unwrapped so callers receive the exception the service method itself
            // threw, not the reflection wrapper.
            throw e.getCause();
        }
    }
}
