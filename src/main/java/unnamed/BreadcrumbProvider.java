package unnamed;

/**
 * Takes the sink that records breadcrumbs for crash reports.
 */
public interface BreadcrumbProvider {
    void setBreadcrumbSink(BreadcrumbSink sink);
}
