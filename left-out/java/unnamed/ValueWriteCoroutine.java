/*
 * A suspend block that writes one key into the owner's KeyValueStore. create makes a fresh
 * instance bound to a new continuation, and invoke builds one such instance and runs its body
 * straight away, returning Unit.
 */
package unnamed;

public final class ValueWriteCoroutine extends CoroutineBlock implements CoroutineInvoker {
    public final ValueOwner owner;
    public final String key;

    public ValueWriteCoroutine(final ValueOwner valueOwner, final String str, final CoroutineContinuation continuation) {
        super(2, continuation);
        this.owner = valueOwner;
        this.key = str;
    }

    @Override
    public final CoroutineContinuation create(final Object obj, final CoroutineContinuation continuation) {
        return new ValueWriteCoroutine(this.owner, this.key, continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final ValueWriteCoroutine coroutine = (ValueWriteCoroutine) create((CoroutineScope) obj, (CoroutineContinuation) obj2);
        final UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // throwOnFailure runs first, so the write happens only when it returns normally.
        ResultKt.throwOnFailure(obj);
        ((KeyValueStore) this.owner.store).write(this.key);
        return UnitValue.INSTANCE;
    }
}
