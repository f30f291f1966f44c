/*
 * Stand-in for the Google Cast framework's Session (Cast is not served).
 */
package unnamed;

public class Session {
}
