package unnamed;

/**
 * WorkManager's system id info DAO as TaskDispatcher's insert branch reaches it.
 */
public abstract class SystemIdInfo_Impl {
    public EntityInserter insertionAdapter;
}
