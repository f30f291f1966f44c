/*
 * Pair of two arbitrary values held in final fields, with value equality, a hash and a "(first,
 * second)" text form. Java serialization of a pair succeeds only when both values are serializable
 * too.
 */
package unnamed;

import java.io.Serializable;

public final class ValuePair implements Serializable {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValuePair)) {
            return false;
        }
        Object otherFirst = ((ValuePair) obj).first;
        Object ownFirst = this.first;
        if (!ObjectUtils.areEqual(ownFirst, otherFirst)) {
            return false;
        }
        Object ownSecond = this.second;
        Object otherSecond = ((ValuePair) obj).second;
        if (!ObjectUtils.areEqual(ownSecond, otherSecond)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object obj = this.first;
        // The hash is 31 times the first hash plus the second, with nulls counting as 0. For
        // example, hashes 1 and 2 give 33, and a pair of two nulls gives 0.
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.second;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
