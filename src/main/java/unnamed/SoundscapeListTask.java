package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What the soundscape list's action button does.
 */
public interface SoundscapeListTask extends Function0<Object> {
}
