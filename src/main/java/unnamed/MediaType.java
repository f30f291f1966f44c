/*
 * Represents a media type as a type/subtype pair plus header parameters, with a content string
 * held by ParameterizedHeaderValue. Type and subtype compare case-insensitively in equals,
 * hashCode and covers. withCharset returns a copy with a charset parameter added, and covers tests
 * this value against a pattern that may use "*" wildcards.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class MediaType extends ParameterizedHeaderValue {

    /**
     * Both parts are wildcards and it has no parameters, so covers accepts it for any media type.
     */
    public static final MediaType ANY = new MediaType("*", "*");

    public final String subtype;

    public final String type;

    public MediaType(String type, String subtype) {
        this(type, subtype, java.util.Collections.EMPTY_LIST);
    }

    public MediaType(String type, String subtype, List parameters) {
        // The content string joins the parts with a slash, e.g. "text" and "plain" give
        // "text/plain"; parameters are not added to it.
        this(type, subtype, type + "/" + subtype, parameters);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MediaType)) {
            return false;
        }
        MediaType mediaType = (MediaType) obj;
        // Type and subtype ignore case, while the parameter lists are compared as whole lists.
        return StringsKt.equals(this.type, mediaType.type, true) && StringsKt.equals(this.subtype, mediaType.subtype, true) && ObjectUtils.areEqual((List) this.parameters, (List) mediaType.parameters);
    }

    @Override
    public final int hashCode() {
        Locale locale = Locale.ROOT;
        int typeHash = this.type.toLowerCase(locale).hashCode();
        // Lowercasing with Locale.ROOT keeps the hash consistent with the case-insensitive equals;
        // typeHash * 31 + typeHash is typeHash * 32, so the result is subtype hash + 32 * type
        // hash before the parameters are mixed in.
        int result = this.subtype.toLowerCase(locale).hashCode() + typeHash * 31 + typeHash;
        return ((List) this.parameters).hashCode() * 31 + result;
    }

    /**
     * Returns this when a charset parameter with the same value already exists, names and values
     * compared ignoring case; otherwise it returns a new instance with charset appended to the
     * parameters and the content string reused. A charset with a different value is left in place
     * beside the new one.
     */
    public final MediaType withCharset(String charset) {
        List list = (List) this.parameters;
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        HeaderParameter rn = (HeaderParameter) it.next();
                        if (StringsKt.equals(rn.name, "charset", true) && StringsKt.equals(rn.value, charset, true)) {
                            return this;
                        }
                    }
                }
            } else {
                HeaderParameter rn2 = (HeaderParameter) list.get(0);
                if (StringsKt.equals(rn2.name, "charset", true) && StringsKt.equals(rn2.value, charset, true)) {
                    return this;
                }
            }
        }
        return new MediaType(this.type, this.subtype, (String) this.content, CollectionUtils.plus((List) this.parameters, new HeaderParameter("charset", charset)));
    }

    public final boolean covers(MediaType mediaType) {
        if (!ObjectUtils.areEqual(mediaType.type, "*") && !StringsKt.equals(mediaType.type, this.type, true)) {
            return false;
        }
        if (!ObjectUtils.areEqual(mediaType.subtype, "*") && !StringsKt.equals(mediaType.subtype, this.subtype, true)) {
            return false;
        }
        Iterator it = ((List) mediaType.parameters).iterator();
        boolean z = true;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            HeaderParameter rn = (HeaderParameter) it.next();
            if (ObjectUtils.areEqual(rn.name, "*")) {
                // A wildcard name matches when any own parameter has the requested value
                if (!ObjectUtils.areEqual(rn.value, "*")) {
                    List parameters = (List) this.parameters;
                    if (parameters.isEmpty()) {
                        z = false;
                    } else {
                        Iterator it2 = parameters.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                z = false;
                                break;
                            } else if (StringsKt.equals(((HeaderParameter) it2.next()).value, rn.value, true)) {
                                break;
                            }
                        }
                    }
                }
            } else {
                // A null lookup means this value lacks the named parameter, which fails both a
                // wildcard and a concrete value.
                String i = parameter(rn.name);
                if (!ObjectUtils.areEqual(rn.value, "*")) {
                    z = StringsKt.equals(i, rn.value, true);
                } else if (i == null) {
                    z = false;
                }
            }
            if (!z) {
                break;
            }
        }
        if (z) {
            return true;
        }
        return false;
    }

    /**
     * Lets withCharset build a copy that reuses the existing content string.
     */
    public MediaType(String type, String subtype, String value, List list) {
        super(value, 3, list);
        this.type = type;
        this.subtype = subtype;
    }
}
