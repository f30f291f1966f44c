/*
 * Interface joining NodeBase and NodeContract that adds accessors for two ends, meta, layout,
 * children and validity, plus copy and withParams.
 */
package unnamed;

import java.util.ArrayList;

public interface NodeView extends NodeBase, NodeContract {
    NodeEnd getHead();

    NodeEnd getTail();

    NodeView copy();

    NodeMeta getMeta();

    NodeLayout getLayout();

    NodeView withParams(NodeParams params);

    boolean isValid();

    ArrayList getChildren();
}
