package unnamed;

/**
 * WorkManager's dependency DAO as TaskDispatcher's insert branch reaches it.
 */
public abstract class Dependency_Impl {
    public EntityInserter insertionAdapter;
}
