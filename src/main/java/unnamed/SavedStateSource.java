/*
 * A single-method contract for producing a Bundle of saved state on request.
 */
package unnamed;

import android.os.Bundle;

public interface SavedStateSource {
    Bundle saveState();
}
