/*
 * A callback that receives a ResultSource together with the list of its dependents.
 */
package unnamed;

import java.util.List;

public interface ResultCallback2 {

    void dispatch(ResultSource sender, List dependents);
}
