package unnamed;

import androidx.collection.ArrayMap;

/**
 * WorkManager's work spec DAO as TaskDispatcher's insert and query branches reach it.
 */
public abstract class WorkSpec_Impl {
    public EntityInserter insertionAdapter;

    /**
     * Fills each id's list with its tags.
     */
    public abstract void fillTags(DbConnection connection, ArrayMap map);

    /**
     * Fills each id's list with the ids it depends on.
     */
    public abstract void fillPrerequisites(DbConnection connection, ArrayMap map);
}
