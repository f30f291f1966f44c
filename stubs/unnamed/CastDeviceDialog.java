// Stand-in for androidx.mediarouter's route chooser dialog (not on the class path). There are no
// Cast devices here, so the dialog lists none.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class CastDeviceDialog extends Dialog {
    public CastRouteSelector routeSelector;

    public CastDeviceDialog(Context context) {
        super(context);
        setTitle("Cast");
    }

    public void setRouteSelector(CastRouteSelector selector) {
        this.routeSelector = selector;
    }
}
