/*
 * Predicate over a list of predicates, with its equality, hash and text all taken from that list.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * Applies only when every condition in the list applies.
 */
public final class AndCondition implements Predicate, Serializable {

    public final List conditions;

    public AndCondition(List list) {
        this.conditions = list;
    }

    @Override
    public final boolean apply(Object obj) {
        // Checks predicates in list order and stops at the first false, so later predicates are
        // not called. An empty list gives true.
        int i = 0;
        while (true) {
            List list = this.conditions;
            if (i >= list.size()) {
                return true;
            }
            if (!((Predicate) list.get(i)).apply(obj)) {
                return false;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndCondition) {
            // Equal only to another AndCondition whose list is equal, and List.equals makes order
            // matter.
            return this.conditions.equals(((AndCondition) obj).conditions);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.conditions.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        // For example, two predicates print as Predicates.and(p,q), with no space after the comma,
        // and an empty list prints Predicates.and().
        StringBuilder sb = new StringBuilder("Predicates.and(");
        Iterator it = this.conditions.iterator();
        boolean first = true;
        while (it.hasNext()) {
            Object next = it.next();
            if (!first) {
                sb.append(',');
            }
            sb.append(next);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
