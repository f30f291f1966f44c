package unnamed;

/**
 * Stands for kotlinx-coroutines' MutableStateFlow(value) factory under its shrunk name.
 */
public final class IE0 {
    private IE0() {
    }

    public static <T> HE0<T> a(T value) {
        return new HE0<>(value);
    }
}
