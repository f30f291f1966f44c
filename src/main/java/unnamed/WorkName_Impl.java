package unnamed;

/**
 * WorkManager's work name DAO as TaskDispatcher's insert branch reaches it.
 */
public abstract class WorkName_Impl {
    public EntityInserter insertionAdapter;
}
