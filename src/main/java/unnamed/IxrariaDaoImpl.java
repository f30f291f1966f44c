/*
 * Implements the app's database access object for favorite videos, narrations, sounds scapes and
 * breathing tags. Suspending methods hand a small write or query object to DatabaseRunner.execute,
 * together with the caller's continuation and the database. Reads pass true, false and writes pass
 * false, true as its two flags. Observe methods instead return a flow built over one named table.
 */
package unnamed;

import app.ixraria.model.BreathingTag;
import app.ixraria.roomdb.FavoriteNarrationIdTable;
import app.ixraria.roomdb.FavoriteSoundsScapeIdTable;
import app.ixraria.roomdb.FavoriteVideoTable;
import app.ixraria.roomdb.IxrariaDao;
import app.ixraria.roomdb.IxrariaDatabase_Impl;
import kotlin.coroutines.Continuation;

public final class IxrariaDaoImpl implements IxrariaDao {
    public final IxrariaDatabase_Impl database;
    public final BindingStatementFactory insertAdapterOfVideoTable;
    public final BindingStatementFactory insertAdapterOfNarrationTable;
    public final BindingStatementFactory insertAdapterOfSoundsScapeTable;
    public final BindingStatementFactory insertAdapterOfBreathingTag;
    public final DeleteAdapter deleteAdapterOfFavoriteNarrationIdTable;
    public final DeleteAdapter deleteAdapterOfFavoriteVideoTable;
    public final DeleteAdapter deleteAdapterOfFavoriteSoundsScapeIdTable;
    public final DeleteAdapter deleteAdapterOfBreathingTag;
    public final DeleteAdapter deleteAdapterOfVideoTable;

    /**
     * Each adapter is built with an integer argument: the insert adapters use 1 to 4 and the
     * delete adapters use 0 to 4.
     */
    public IxrariaDaoImpl(IxrariaDatabase_Impl database) {
        this.database = database;
        this.insertAdapterOfVideoTable = new BindingStatementFactory(1);
        this.insertAdapterOfNarrationTable = new BindingStatementFactory(2);
        this.insertAdapterOfSoundsScapeTable = new BindingStatementFactory(3);
        this.insertAdapterOfBreathingTag = new BindingStatementFactory(4);
        this.deleteAdapterOfFavoriteNarrationIdTable = new DeleteAdapter(0);
        this.deleteAdapterOfFavoriteVideoTable = new DeleteAdapter(1);
        this.deleteAdapterOfFavoriteSoundsScapeIdTable = new DeleteAdapter(2);
        this.deleteAdapterOfBreathingTag = new DeleteAdapter(3);
        this.deleteAdapterOfVideoTable = new DeleteAdapter(4);
    }

    @Override
    public final Object insertFavoriteVideo(FavoriteVideoTable favoriteVideoTable, Continuation continuation) {
        // In this class, insert methods give their write object mode 0, delete methods give mode
        // 1, and updateBreathingTag gives mode 2.
        Object result = DatabaseRunner.execute(continuation, new FavoriteVideoWrite(this, favoriteVideoTable, 0), database, false, true);
        // If execute suspends, it returns the suspended marker, which is passed up unchanged so
        // the coroutine can resume later. Otherwise the write has finished and Unit is returned.
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object findVideoByName(String name, Continuation continuation) {
        // Reads return execute's result directly. Each name lookup uses NameQuery with its own
        // integer: 5 for videos, 6 for sounds scapes and 4 for narrations.
        return DatabaseRunner.execute(continuation, new NameQuery(name, 5), database, true, false);
    }

    @Override
    public final FlowChannel observeSoundsScapes() {
        // The flow is built over sounds_scape_tbl alone, with DispatchFunction(27) as its
        // callable.
        String[] tables = {"sounds_scape_tbl"};
        DispatchFunction dispatchFunction = new DispatchFunction(27);
        return FlowBuilder.createFlow(database, false, tables, dispatchFunction);
    }

    @Override
    public final Object deleteFavoriteVideo(FavoriteVideoTable favoriteVideoTable, Continuation continuation) {
        // Deleting uses the same FavoriteVideoWrite class as inserting; the two are told apart
        // only by mode.
        Object result = DatabaseRunner.execute(continuation, new FavoriteVideoWrite(this, favoriteVideoTable, 1), database, false, true);
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object findSoundsScapeByName(String name, Continuation continuation) {
        return DatabaseRunner.execute(continuation, new NameQuery(name, 6), database, true, false);
    }

    @Override
    public final Object insertFavoriteNarration(FavoriteNarrationIdTable favoriteNarrationIdTable, Continuation continuation) {
        // Narration favorites follow the same write pattern through FavoriteNarrationWrite.
        Object result = DatabaseRunner.execute(continuation, new FavoriteNarrationWrite(this, favoriteNarrationIdTable, 0), database, false, true);
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object updateBreathingTag(BreathingTag breathingTag, Continuation continuation) {
        // Mode 2 here is the only update path in this class.
        Object result = DatabaseRunner.execute(continuation, new BreathingTagWrite(this, breathingTag, 2), database, false, true);
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object findNarrationByName(String name, Continuation continuation) {
        return DatabaseRunner.execute(continuation, new NameQuery(name, 4), database, true, false);
    }

    @Override
    public final FlowChannel observeVideos() {
        // observeVideos uses a ResultHandler, where the other observers use a DispatchFunction.
        String[] tables = {"video_tbl"};
        ResultHandler resultHandler = new ResultHandler(0);
        return FlowBuilder.createFlow(database, false, tables, resultHandler);
    }

    @Override
    public final Object getAllVideos(Continuation continuation) {
        // getAllVideos reads through DispatchFunction(29) with the same read flags as the name
        // lookups.
        return DatabaseRunner.execute(continuation, new DispatchFunction(29), database, true, false);
    }

    @Override
    public final Object deleteBreathingTag(BreathingTag breathingTag, Continuation continuation) {
        // Unlike the other writes, this returns execute's result as it is, instead of mapping a
        // completed call to Unit.
        return DatabaseRunner.execute(continuation, new BreathingTagWrite(this, breathingTag, 1), database, false, true);
    }

    @Override
    public final FlowChannel observeNarrations() {
        String[] tables = {"narration_tbl"};
        DispatchFunction dispatchFunction = new DispatchFunction(28);
        // observeNarrations watches narration_tbl alone, through DispatchFunction(28).
        return FlowBuilder.createFlow(database, false, tables, dispatchFunction);
    }

    @Override
    public final Object insertBreathingTag(BreathingTag breathingTag, Continuation continuation) {
        // Passes mode 0 to BreathingTagWrite, like the other inserts.
        Object result = DatabaseRunner.execute(continuation, new BreathingTagWrite(this, breathingTag, 0), database, false, true);
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object insertFavoriteSoundsScape(FavoriteSoundsScapeIdTable favoriteSoundsScapeIdTable, Continuation continuation) {
        // Sounds-scape favorites follow the same pattern through FavoriteSoundsScapeWrite.
        Object result = DatabaseRunner.execute(continuation, new FavoriteSoundsScapeWrite(this, favoriteSoundsScapeIdTable, 0), database, false, true);
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object deleteFavoriteSoundsScape(FavoriteSoundsScapeIdTable favoriteSoundsScapeIdTable, Continuation continuation) {
        Object result = DatabaseRunner.execute(continuation, new FavoriteSoundsScapeWrite(this, favoriteSoundsScapeIdTable, 1), database, false, true);
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object deleteFavoriteNarration(FavoriteNarrationIdTable favoriteNarrationIdTable, Continuation continuation) {
        Object result = DatabaseRunner.execute(continuation, new FavoriteNarrationWrite(this, favoriteNarrationIdTable, 1), database, false, true);
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
