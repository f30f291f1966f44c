package unnamed;

import app.ixraria.roomdb.FavoriteVideoTable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Small callbacks chosen by kind: 1 and 17 are list filters (the current-story row, the highlight
 * row), 21 ignores a purchases log-out error, 27 fills no parameters for its analytics event.
 * Kind 0 reads the favourite videos (the database's video_tbl).
 */
public final class ResultHandler implements Invokable {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                DbStatement statement = ((DbConnection) value).prepare("SELECT * FROM video_tbl");
                try {
                    int idColumn = StatementUtils.columnIndexOrThrow(statement, "id");
                    int contentColumn = StatementUtils.columnIndexOrThrow(statement, "content");
                    List<FavoriteVideoTable> videos = new ArrayList<>();
                    while (statement.step()) {
                        videos.add(new FavoriteVideoTable(statement.getText(idColumn), statement.getText(contentColumn)));
                    }
                    return videos;
                } finally {
                    statement.close();
                }
            }
            case 1:
                return value instanceof CurrentStoryItem;
            case 17:
                return value instanceof HighlightItem;
            default:
                return Unit.INSTANCE;
        }
    }
}
