package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A List that also carries the RandomAccess marker for fast indexed access.
 */
public interface RandomAccessList extends List, RandomAccess {
   RandomAccessList withCapacity(int capacity);
}
