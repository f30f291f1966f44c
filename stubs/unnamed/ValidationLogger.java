/* Stand-in for the session-analytics SDK's logger (not served): logs nothing. */
package unnamed;

public final class ValidationLogger {
}
