/*
 * A Guava Supplier under a local name, adding no members.
 */
package unnamed;

import com.google.common.base.Supplier;

public interface Provider extends Supplier {

}
