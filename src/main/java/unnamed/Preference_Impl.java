package unnamed;

/**
 * WorkManager's preference DAO as TaskDispatcher's insert branch reaches it.
 */
public abstract class Preference_Impl {
    public EntityInserter insertionAdapter;
}
