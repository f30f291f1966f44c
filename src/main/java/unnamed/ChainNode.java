/*
 * Mutable record of two chain links, a dirty flag, a sequence and a size.
 */
package unnamed;

public final class ChainNode {
    public ChainLink view;
    public ChainLink tail;
    public boolean dirty;
    public long sequence;
    public int size;
}
