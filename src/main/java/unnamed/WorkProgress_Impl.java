package unnamed;

/**
 * WorkManager's work progress DAO as TaskDispatcher's insert branch reaches it.
 */
public abstract class WorkProgress_Impl {
    public EntityInserter insertionAdapter;
}
