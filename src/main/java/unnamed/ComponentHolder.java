package unnamed;

/**
 * Something that owns a dependency component: the application (its AppComponent), an activity,
 * fragment or service (a component built from the application's). See ComponentManager.
 */
public interface ComponentHolder {
    Object generatedComponent();
}
