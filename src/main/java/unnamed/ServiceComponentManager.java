/*
 * Builds the service component lazily around the application's AppComponent and caches it, so
 * later calls return the same instance.
 */
package unnamed;

import android.app.Service;

/**
 * Builds a service's component from the application's component on first use.
 */
public final class ServiceComponentManager implements ComponentHolder {
    public final Service service;
    public Object component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            // The casts require the application to be a ComponentHolder whose component is an
            // AppComponent.
            AppComponent app = (AppComponent) ((ComponentHolder) service.getApplication()).generatedComponent();
            component = new PlayerServiceComponent(app);
        }
        return component;
    }
}
