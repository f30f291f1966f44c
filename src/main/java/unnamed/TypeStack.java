/*
 * Each node holds one type and a link to its parent node, forming an immutable chain.
 */
package unnamed;

/**
 * Class representing a type stack.
 */
public final class TypeStack {

    public final Request type;
    public final TypeStack parent;

    public TypeStack(final Request type, final TypeStack parent) {
        this.type = type;
        this.parent = parent;
    }

}
