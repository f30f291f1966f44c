/*
 * An abstract Resources subclass built by passing null to the single-argument superclass
 * constructor.
 */
package unnamed;

import android.content.res.Resources;

public abstract class BaseResources
extends Resources {
    protected BaseResources() {
        super(null);
    }
}
