package unnamed;

/**
 * WorkManager's work tag DAO as TaskDispatcher's insert branch reaches it.
 */
public abstract class WorkTag_Impl {
    public EntityInserter insertionAdapter;
}
