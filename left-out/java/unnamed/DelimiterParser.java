package unnamed;

import java.util.ArrayList;

/**
 * Holds split segments and a read cursor over them.
 */
public final class DelimiterParser {

    public static final TextSplitter COLON_SPLITTER =
            new TextSplitter(new TaggedValue(5, new SingleCharMatcher(':')));
    public static final TextSplitter STAR_SPLITTER =
            new TextSplitter(new TaggedValue(5, new SingleCharMatcher('*')));
    public final ArrayList segments = new ArrayList();
    /**
     * Index of the next segment to read, starting at zero.
     */
    public int cursor = 0;
    public int size;

}
