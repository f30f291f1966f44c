/*
 * A single Invokable class whose behaviour is chosen by an integer selector. The static block
 * builds one shared instance for each selector from 0 to 29 and publishes each as a constant, so
 * callers pass these constants around as ready-made functions. invoke casts its argument to the
 * type the selector expects, so a wrong argument fails with ClassCastException. Depending on the
 * selector, it formats a map entry, checks names against KnownNames.ALL, wraps classes, builds
 * metadata from the Registry cache, or resolves type names. Other selectors render an element with
 * its description or test whether a member is non-static, and several ignore the input and return
 * constants.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeMapper implements Invokable {
    public static final TypeMapper ANNOTATION_TYPE;
    public static final TypeMapper CLASS_ARRAY_WRAP;
    public static final TypeMapper CLEAR_ANNOTATION_A;
    public static final TypeMapper CLEAR_ANNOTATION_B;
    public static final TypeMapper CLEAR_ANNOTATION_C;
    public static final TypeMapper CLASS_WRAP;
    public static final TypeMapper CONTAINS_NAME;
    public static final TypeMapper MAP_ENTRY_TO_STRING_MAPPER;
    public static final TypeMapper DESCRIBE_FIELD;
    public static final TypeMapper DESCRIBE_METHOD;
    public static final TypeMapper ELLIPSIS;
    public static final TypeMapper IS_SUBCLASS_CHECK;
    public static final TypeMapper EMPTY_STRING;
    public static final TypeMapper IS_CLASS_INSTANCE;
    public static final TypeMapper NEW_CONCURRENT_MAP;
    public static final TypeMapper NOT_STATIC;
    public static final TypeMapper PRIMITIVE_WRAP_CLASS;
    public static final TypeMapper PRIMITIVE_WRAP_METHOD;
    public static final TypeMapper RESOLVE_FIELDS;
    public static final TypeMapper RESOLVE_FIELDS_SKIP;
    public static final TypeMapper RETURN_TYPE_A;
    public static final TypeMapper RETURN_TYPE_B;
    public static final TypeMapper TARGET_KIND;
    public static final TypeMapper TARGET_TYPE;
    public static final TypeMapper TO_STRING_A;
    public static final TypeMapper TO_STRING_B;
    public static final TypeMapper TRUE;
    public static final TypeMapper ANNOTATION_KIND;
    public static final TypeMapper WRAP_WITH_KIND;
    public static final TypeMapper ZERO;
    /**
     * Values 0 to 28 have their own case in invoke; any other value, including 29 for NOT_STATIC,
     * falls to the default case.
     */
    public final int selector;

    static {
        final TypeMapper mapper = new TypeMapper(0);
        MAP_ENTRY_TO_STRING_MAPPER = mapper;
        final TypeMapper mapper2 = new TypeMapper(1);
        CONTAINS_NAME = mapper2;
        final TypeMapper mapper3 = new TypeMapper(2);
        IS_SUBCLASS_CHECK = mapper3;
        final TypeMapper mapper4 = new TypeMapper(3);
        CLASS_WRAP = mapper4;
        final TypeMapper mapper5 = new TypeMapper(4);
        CLASS_ARRAY_WRAP = mapper5;
        final TypeMapper mapper6 = new TypeMapper(5);
        RESOLVE_FIELDS = mapper6;
        final TypeMapper mapper7 = new TypeMapper(6);
        RESOLVE_FIELDS_SKIP = mapper7;
        final TypeMapper mapper9 = new TypeMapper(7);
        NEW_CONCURRENT_MAP = mapper9;
        final TypeMapper mapper10 = new TypeMapper(8);
        IS_CLASS_INSTANCE = mapper10;
        final TypeMapper mapper11 = new TypeMapper(9);
        CLEAR_ANNOTATION_A = mapper11;
        final TypeMapper mapper12 = new TypeMapper(10);
        CLEAR_ANNOTATION_B = mapper12;
        final TypeMapper mapper13 = new TypeMapper(11);
        CLEAR_ANNOTATION_C = mapper13;
        final TypeMapper mapper14 = new TypeMapper(12);
        ANNOTATION_KIND = mapper14;
        final TypeMapper mapper15 = new TypeMapper(13);
        WRAP_WITH_KIND = mapper15;
        final TypeMapper mapper16 = new TypeMapper(14);
        RETURN_TYPE_A = mapper16;
        final TypeMapper mapper17 = new TypeMapper(15);
        EMPTY_STRING = mapper17;
        final TypeMapper mapper18 = new TypeMapper(16);
        RETURN_TYPE_B = mapper18;
        final TypeMapper mapper19 = new TypeMapper(17);
        ELLIPSIS = mapper19;
        final TypeMapper mapper20 = new TypeMapper(18);
        TARGET_KIND = mapper20;
        final TypeMapper mapper21 = new TypeMapper(19);
        ANNOTATION_TYPE = mapper21;
        final TypeMapper mapper22 = new TypeMapper(20);
        ZERO = mapper22;
        final TypeMapper mapper23 = new TypeMapper(21);
        TRUE = mapper23;
        final TypeMapper mapper24 = new TypeMapper(22);
        TO_STRING_A = mapper24;
        final TypeMapper mapper25 = new TypeMapper(23);
        TO_STRING_B = mapper25;
        final TypeMapper mapper27 = new TypeMapper(24);
        TARGET_TYPE = mapper27;
        final TypeMapper mapper28 = new TypeMapper(25);
        PRIMITIVE_WRAP_METHOD = mapper28;
        final TypeMapper mapper30 = new TypeMapper(26);
        PRIMITIVE_WRAP_CLASS = mapper30;
        final TypeMapper mapper31 = new TypeMapper(27);
        DESCRIBE_METHOD = mapper31;
        final TypeMapper mapper32 = new TypeMapper(28);
        DESCRIBE_FIELD = mapper32;
        final TypeMapper mapper33 = new TypeMapper(29);
        NOT_STATIC = mapper33;
    }

    public TypeMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object o) {
        // These defaults are passed twice to buildMetadata in selectors 5 and 6.
        final MapperOptions defaults = MapperOptions.DEFAULT;
        boolean ret = false;
        switch (this.selector) {
            case 0:
                final Map.Entry entry = (Map.Entry) o;
                final String s = (String) entry.getKey();
                final Object value = entry.getValue();
                Object valueText;
                // Arrays are printed element by element, because their own toString shows only the
                // type and hash. For example, the key "a" with the value int[]{1, 2} gives "a=[1,
                // 2]". A null value throws NullPointerException in the final branch.
                if (value instanceof boolean[]) {
                    valueText = Arrays.toString((boolean[]) value);
                }
                else if (value instanceof char[]) {
                    valueText = Arrays.toString((char[]) value);
                }
                else if (value instanceof byte[]) {
                    valueText = Arrays.toString((byte[]) value);
                }
                else if (value instanceof short[]) {
                    valueText = Arrays.toString((short[]) value);
                }
                else if (value instanceof int[]) {
                    valueText = Arrays.toString((int[]) value);
                }
                else if (value instanceof float[]) {
                    valueText = Arrays.toString((float[]) value);
                }
                else if (value instanceof long[]) {
                    valueText = Arrays.toString((long[]) value);
                }
                else if (value instanceof double[]) {
                    valueText = Arrays.toString((double[]) value);
                }
                else if (value instanceof Object[]) {
                    // Covers every reference array type; nested arrays inside it are printed with
                    // their own toString, not expanded.
                    valueText = Arrays.toString((Object[]) value);
                }
                else {
                    valueText = value.toString();
                }
                return s + "=" + valueText;
            case 1:
                final Element element = (Element) o;
                final int mode = NameLookup.MODE;
                final String name = ElementNames.nameOf(element);
                // True when the element's name is one of KnownNames.ALL.
                return CollectionUtils.contains(KnownNames.ALL, name);
            case 2:
                final Element element2 = (Element) o;
                final int mode2 = NameLookup.MODE;
                // Same name test as selector 1, but only type elements can pass; every other
                // element gives false.
                if (element2 instanceof TypeElement) {
                    final String name2 = ElementNames.nameOf(element2);
                    if (CollectionUtils.contains(KnownNames.ALL, name2)) {
                        ret = true;
                    }
                }
                return ret;
            case 3:
                final Class clazz = (Class) o;
                final ClassCache cache = Registry.cache;
                return new ClassInfo(clazz);
            case 4:
                final Class clazz2 = (Class) o;
                final ClassCache cache2 = Registry.cache;
                return new ClassArrayInfo(clazz2);
            case 5:
                final Class clazz3 = (Class) o;
                // Selectors 5 and 6 differ only in the boolean third argument to buildMetadata:
                // false here, true in selector 6.
                return Utils.buildMetadata((ClassInfo) Registry.cache.get(clazz3), defaults, false, defaults);
            case 6:
                final Class clazz4 = (Class) o;
                return Utils.buildMetadata((ClassInfo) Registry.cache.get(clazz4), defaults, true, defaults);
            case 7:
                final Class clazz5 = (Class) o;
                final ClassCache cache3 = Registry.cache;
                // Returns a new empty ConcurrentHashMap on every call; the class argument does not
                // affect the result.
                return new ConcurrentHashMap<>();
            case 8:
                // True only when the holder's descriptor is a ClassDescriptor.
                return ((TypeHolder) o).getDescriptor() instanceof ClassDescriptor;
            case 9:
                final Element element3 = (TypeElement) o;
                return null;
            case 10:
                final Element element4 = (TypeElement) o;
                return null;
            case 11:
                final Element element5 = (TypeElement) o;
                return null;
            case 12:
                return ViewUtils.isRequired((Element) o);
            case 13:
                final ParameterElement parameterElement = (ParameterElement) o;
                // Wraps the parameter element with the fixed value 1.
                return new ParameterWrapper(1, parameterElement);
            case 14:
                final Request request = (Request) o;
                final Renderer PLAIN = Renderer.PLAIN;
                // Selectors 14 and 16 return the request unchanged; selectors 15 and 17 return the
                // fixed strings "" and "...".
                return request;
            case 15:
                final Symbol symbol = (Symbol) o;
                final Renderer plain = Renderer.PLAIN;
                return "";
            case 16:
                final Request request2 = (Request) o;
                final Token[] all3 = Tokens.ALL;
                return request2;
            case 17:
                final Symbol symbol2 = (Symbol) o;
                final Token[] all4 = Tokens.ALL;
                return "...";
            case 18:
                final Named named = (Named) o;
                final int instance = LineIndex.INSTANCE;
                return named.getName();
            case 19:
                // Fails with ClassCastException unless the symbol is a TypedSymbol.
                return ((TypedSymbol) (Symbol) o).getType();
            case 20:
                final Sized sized = (Sized) o;
                return 0;
            case 21:
                return Boolean.TRUE;
            case 22:
                final Request type = (Request) o;
                return type.toString();
            case 23:
                final Request type2 = (Request) o;
                return type2.toString();
            case 24:
                final Annotatable annotatable = (Annotatable) o;
                final Object targets = AnnotationTargets.INSTANCE;
                // Looks up the annotation's TARGET value from the root scope and uses that
                // symbol's type if both are present. Otherwise it returns an error value of kind
                // UNMAPPED_ANNOTATION_TARGET_TYPE rather than null.
                final Symbol root = Finder.find(Scopes.ROOT, annotatable.getAnnotations().get(Keys.TARGET));
                Request targetType;
                if (root != null) {
                    targetType = ((TypedSymbol) root).getType();
                    if (targetType != null) {
                        return targetType;
                    }
                }
                targetType = ErrorFactory.create(ErrorKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
                return targetType;
            case 25:
                // Selector 25 names a method's return type and selector 26 names a class, both
                // through TypeNames.of.
                return TypeNames.of(((Method) o).getReturnType());
            case 26:
                return TypeNames.of((Class) o);
            case 27:
                final NodeView node = (NodeView) o;
                final Formatter formatter = Formatters.DEFAULT;
                final Renderer standard = Renderer.STANDARD;
                // The result has the form "rendering | description"; selector 28 does the same for
                // a type element.
                final String rendered = standard.render(node);
                final String description = Descriptions.forNode(node).describe();
                return rendered + " | " + description;
            case 28:
                final TypeElement typeElement = (TypeElement) o;
                final Formatter formatter2 = Formatters.DEFAULT;
                final Renderer standard2 = Renderer.STANDARD;
                final String rendered2 = standard2.render(typeElement);
                final String description2 = Descriptions.forElement(typeElement).describe();
                return rendered2 + " | " + description2;
            default:
                final MemberRef memberRef = (MemberRef) o;
                final int maximum = Limits.MAXIMUM;
                // True for instance members and false for static ones.
                return !Modifier.isStatic(memberRef.getMember().getModifiers());
        }
    }
}
