package unnamed;

/**
 * Receives reports and writes them out on flush.
 */
public interface ReportSink {
    void flush(Object marker);
}
