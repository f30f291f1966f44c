package unnamed;

/**
 * A report run, with the controller that carries it out.
 */
public final class ReportJob {
    public final ReportController controller;

    public ReportJob(ReportController controller) {
        this.controller = controller;
    }
}
