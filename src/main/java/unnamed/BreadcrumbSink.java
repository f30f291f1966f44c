package unnamed;

/**
 * Records breadcrumbs in the crash core.
 */
public final class BreadcrumbSink {
    public final CrashCore core;

    public BreadcrumbSink(CrashCore core) {
        this.core = core;
    }
}
