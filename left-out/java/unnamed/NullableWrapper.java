/*
 * Wraps a YA0 delegate as a type that always reports itself definitely not nullable. Substitution
 * and K0 build a new wrapper around a new delegate, while I0 returns the delegate itself. refine
 * returns a request type unchanged unless IM0.f or IM0.e holds for it; a YA0, or each bound of a
 * BI, is then made non-nullable and wrapped only where IM0.f holds, and any other type throws.
 */
package unnamed;

public final class NullableWrapper extends Gy implements NullableCapabilities {

    public final YA0 delegate;

    public NullableWrapper(YA0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final lO0 A0(XL0 substitutor) {
        return new NullableWrapper(this.delegate.E0_2(substitutor));
    }

    @Override
    public final YA0 D0_2(boolean nullable) {
        // Asking for nullable drops the wrapper and returns the delegate's nullable form; asking
        // for non-nullable returns this wrapper unchanged.
        return (YA0) (nullable ? this.delegate.D0_2(true) : this);
    }

    @Override
    public final YA0 E0_2(XL0 substitutor) {
        return new NullableWrapper(this.delegate.E0_2(substitutor));
    }

    @Override
    public final YA0 I0() {
        return this.delegate;
    }

    @Override
    public final Gy K0(YA0 delegate) {
        return new NullableWrapper(delegate);
    }

    @Override
    public final boolean X() {
        return false;
    }

    @Override
    public final lO0 refine(Request request) {
        lO0 type = request.getType();
        if (!IM0.f(type) && !IM0.e(type)) {
            return type;
        } else {
            if (type instanceof YA0) {
                YA0 simpleType = (YA0) type;
                YA0 nonNullable = simpleType.D0_2(false);
                if (!IM0.f(simpleType)) {
                    return nonNullable;
                }

                return new NullableWrapper(nonNullable);
            }

            if (!(type instanceof BI)) {
                throw new NothingValueException(0);
            }

            BI flexibleType = (BI) type;
            YA0 lower = flexibleType.t.D0_2(false);
            YA0 lowerResult = IM0.f(flexibleType.t) ? new NullableWrapper(lower) : lower;

            YA0 upper = flexibleType.u.D0_2(false);
            YA0 upperResult = IM0.f(flexibleType.u) ? new NullableWrapper(upper) : upper;

            // The rebuilt flexible type keeps the annotations of the original request type.
            return TypeFactory.withAnnotations(FlexibleTypes.flexibleType(lowerResult, upperResult), TypeFactory.getAnnotations(type));
        }
    }

    @Override
    public final boolean isDefinitelyNotNullable() {
        return true;
    }
}
