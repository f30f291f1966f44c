package t1;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value of a live value to an observer function (kinds 5 to 7: the unlock screen's
 * subscriptions, subscription state and purchases).
 */
public final class ObserverWrapper implements Observer<Object> {
    public final Function1<Object, Object> function;
    public final int kind;

    public ObserverWrapper(Function1<Object, Object> function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
