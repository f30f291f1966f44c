/*
 * Single-method function from one object to another, with equals redeclared.
 */
package unnamed;

public interface Mapper {
    Object apply(Object obj);

    @Override
    boolean equals(Object obj);
}
