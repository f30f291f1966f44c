/*
 * Marker interface that adds nothing to BaseCallback.
 */
package unnamed;

public interface TaskCallback extends BaseCallback {}
