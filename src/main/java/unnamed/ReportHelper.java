package unnamed;

/**
 * Companion of a ReportSink; it has no members.
 */
public interface ReportHelper {
}
