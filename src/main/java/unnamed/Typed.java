/*
 * Contract for objects that report an integer type code.
 */
package unnamed;

public interface Typed {
  int getType();
}
