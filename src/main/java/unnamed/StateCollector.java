package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector written in Java: emit(value, continuation).
 */
public interface StateCollector extends FlowCollector<Object> {
}
