/*
 * Holds Guava splitters for ':' and '*' shared by all instances, plus per-instance parse state: a
 * segment list, a cursor starting at 0 and a size.
 */
package unnamed;

import com.google.common.base.Splitter;

import java.util.ArrayList;

public final class DelimiterParser {

    public static final Splitter COLON_SPLITTER = Splitter.on(':');
    public static final Splitter STAR_SPLITTER = Splitter.on('*');
    public final ArrayList segments = new ArrayList();
    public int cursor = 0;
    public int size;

}
