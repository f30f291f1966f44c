/*
 * Stand-in for the Google Cast framework's session-manager interface; only its name is used, in
 * log messages.
 */
package unnamed;

public interface SessionManagerInterface {
}
