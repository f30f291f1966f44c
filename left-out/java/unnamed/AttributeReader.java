/*
 * Reads the attributes of Styleables.MOTION from an AttributeSet into this object's public fields.
 * ATTR_MAP translates each styleable index into one of ten cases, and readAttributes picks a
 * parser for each attribute present. Each float and int field keeps its previous value as the
 * default when an attribute cannot be read.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class AttributeReader {

    // Maps styleable indexes to the attribute kinds handled in readAttributes
    public static final SparseIntArray ATTR_MAP = new SparseIntArray();

    public int type;
    public int order;
    public int count;
    public float rotation;
    public float scale;
    public float radius;
    public int steps;
    public String name;
    public int resourceId;

    static {
        // Each entry maps a styleable index (the key) to a case number. For example, index 3 maps
        // to case 1, so that attribute is read into scale.
        ATTR_MAP.append(3, 1);
        ATTR_MAP.append(5, 2);
        ATTR_MAP.append(9, 3);
        ATTR_MAP.append(2, 4);
        ATTR_MAP.append(1, 5);
        ATTR_MAP.append(0, 6);
        ATTR_MAP.append(4, 7);
        ATTR_MAP.append(8, 8);
        ATTR_MAP.append(7, 9);
        ATTR_MAP.append(6, 10);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.MOTION);
        final int indexCount = a.getIndexCount();

        // Only the attributes actually set in attrs are visited, in the order the TypedArray
        // reports them.
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            // An index missing from ATTR_MAP gets 0 from SparseIntArray.get, falls to default and
            // is ignored.
            switch (ATTR_MAP.get(attr)) {
                case 1:
                    scale = a.getFloat(attr, scale);
                    break;
                case 2:
                    count = a.getInt(attr, count);
                    break;
                case 3:
                    // Type 3 is TypedValue.TYPE_STRING. Otherwise the integer is used as an index
                    // into NamedValues.NAMES, so it must fall within that array.
                    if (a.peekValue(attr).type == 3) {
                        a.getString(attr);
                    } else {
                        String target = NamedValues.NAMES[a.getInteger(attr, 0)];
                    }
                    break;
                case 4:
                    a.getInt(attr, 0);
                    break;
                case 5:
                    type = AttrLookup.lookupId(a, attr, type);
                    break;
                case 6:
                    order = a.getInteger(attr, order);
                    break;
                case 7:
                    rotation = a.getFloat(attr, rotation);
                    break;
                case 8:
                    steps = a.getInteger(attr, steps);
                    break;
                case 9:
                    radius = a.getFloat(attr, radius);
                    break;
                case 10:
                    // Type 1 is TypedValue.TYPE_REFERENCE, which gives a resource id. Type 3 is a
                    // string and goes into name. Any other type is read as a plain integer.
                    final int type = a.peekValue(attr).type;
                    if (type == 1) {
                        resourceId = a.getResourceId(attr, -1);
                    } else if (type == 3) {
                        name = a.getString(attr);
                        // indexOf > 0 needs a slash after the first character. A string with no
                        // slash, or one that only begins with a slash, keeps the earlier
                        // resourceId.
                        if (name.indexOf("/") > 0) {
                            resourceId = a.getResourceId(attr, -1);
                        }
                    } else {
                        resourceId = a.getInteger(attr, resourceId);
                    }
                    break;
                default:
                    break;
            }
        }
        // Recycling hands the TypedArray back to the framework, so it must not be read after this.
        a.recycle();
    }
}
