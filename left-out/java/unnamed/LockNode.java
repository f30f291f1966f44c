package unnamed;

public final class LockNode {
    /**
     * Shared node with no thread, built through the int constructor.
     */
    public static final LockNode SENTINEL = new LockNode(0);
    public volatile LockNode next;
    public volatile Thread thread;

    public LockNode() {
        Thread current = Thread.currentThread();
        PendingResult.ATOMIC_HELPER.putThread(this, current);
    }

    // Creates a node without a thread, used for the sentinel.
    public LockNode(int i) {
    }
}
