/*
 * Holds two reflective Method references as given, with no checks on either.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodPair
{
    public final Method first;
    public final Method second;

    public MethodPair(final Method first, final Method second) {
        this.first = first;
        this.second = second;
    }
}
