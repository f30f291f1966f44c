package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Serializes a triple with one serializer per component.
 */
public abstract class TripleSerializer {
    public KSerializer a;
    public KSerializer b;
    public KSerializer c;
}
