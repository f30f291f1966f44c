package unnamed;

import kotlin.Unit;

/**
 * Small callbacks chosen by kind: 1 and 17 are list filters (the current-story row, the highlight
 * row), 21 ignores a purchases log-out error, 27 fills no parameters for its analytics event.
 * Kind 0 (the favourite videos' query) belongs to the database code.
 */
public final class ResultHandler implements Invokable {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                return value instanceof CurrentStoryItem;
            case 17:
                return value instanceof HighlightItem;
            default:
                return Unit.INSTANCE;
        }
    }
}
