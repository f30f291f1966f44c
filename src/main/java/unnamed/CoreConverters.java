package unnamed;

import retrofit2.Converter;

/**
 * Retrofit's built-in converters (bodies, strings, Unit); Retrofit itself puts them first, so
 * this factory adds none of its own (kind 0).
 */
public final class CoreConverters extends Converter.Factory {
    public final int kind;

    public CoreConverters(int kind) {
        this.kind = kind;
    }
}
