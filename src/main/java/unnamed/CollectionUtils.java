/*
 * Static helpers over lists and iterables that take the index before the list. Readers differ in
 * how they treat bad input: some give null for an empty list or an out-of-range index, others
 * throw. Builders copy their input into a new ArrayList and leave the argument unchanged. The join
 * methods ignore their mask argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

/**
 * List helpers in the form the callers use (index before list where they pass it so).
 */
public final class CollectionUtils {
    /**
     * Checks both ends, so -1 or size() gives null instead of throwing. For example, index 3 on a
     * three-element list yields null. A null element stored at a valid index looks the same as an
     * index out of range.
     */
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * Has no bounds check, so an out-of-range index throws from the list's own get.
     */
    public static Object get(int index, List list) {
        return list.get(index);
    }

    public static Object elementOrNull(List list) {
        return firstOrNull(list);
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Works on any Iterable by taking one element from its iterator. Empty input throws
     * NoSuchElementException, where firstOrNull returns null.
     */
    public static Object first(Iterable items) {
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static List copyToList(Collection items) {
        return new ArrayList(items);
    }

    public static List plus(List list, Object element) {
        ArrayList result = new ArrayList(list);
        result.add(element);
        return result;
    }

    /**
     * Copies the items before sorting, so the caller's collection is never reordered. List.sort is
     * stable, so equal items keep their iteration order.
     */
    public static List sortedWith(Iterable items, Comparator comparator) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            result.add(item);
        }
        result.sort(comparator);
        return result;
    }

    /**
     * Joins the items; a null prefix or postfix is empty, and a null transform uses String.valueOf.
     * The mask only says which arguments were left at their defaults.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            // The post-increment puts the separator before every item but the first. For example,
            // a, b, c with ", " and prefix "[" and postfix "]" gives "[a, b, c]". Empty items give
            // just the prefix and postfix.
            if (count++ > 0) {
                builder.append(separator);
            }
            // The transform's result is cast to CharSequence, so a transform that returns anything
            // else fails with ClassCastException.
            builder.append(transform == null ? String.valueOf(item) : (CharSequence) transform.invoke(item));
        }
        return builder.append(postfix == null ? "" : postfix).toString();
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /** A random element of a non-empty list. */
    public static Object random(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        // The empty check before this line keeps the bound passed to nextInt above zero.
        return list.get(Randoms.shared.nextInt(list.size()));
    }

    public static Object pickRandom(List list) {
        return random(list);
    }
}
