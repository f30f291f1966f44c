/*
 * Pairs a visit taking an invoker and a continuation with an accessor for a descriptor.
 */
package unnamed;

public interface Transformer2 {

    Object visit(CoroutineInvoker invoker, ResumeTarget continuation);

    SuspendingCollector descriptor();
}
