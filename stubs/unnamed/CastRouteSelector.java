// Stand-in for androidx.mediarouter's MediaRouteSelector (not on the class path): the control
// categories of the routes to offer.
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class CastRouteSelector {
    public final Bundle bundle;
    public final List<String> controlCategories;

    public CastRouteSelector(Bundle bundle, List<String> controlCategories) {
        this.bundle = bundle;
        this.controlCategories = controlCategories;
    }
}
