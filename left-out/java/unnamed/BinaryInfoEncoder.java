/*
 * Encodes a build-id mapping into an encoder context as three named fields, through one shared
 * stateless instance and three fixed field keys.
 */
package unnamed;

public final class BinaryInfoEncoder implements ValueEncoder {
    public static final BinaryInfoEncoder INSTANCE = new BinaryInfoEncoder();
    public static final FieldKey ARCH_KEY = FieldKey.of("arch");
    public static final FieldKey LIBRARY_NAME_KEY = FieldKey.of("libraryName");
    public static final FieldKey BUILD_ID_KEY = FieldKey.of("buildId");

    @Override
    public final void encode(Object value, Object context) {
        // Both arguments arrive untyped, so a value or context of any other type makes these casts
        // throw ClassCastException.
        BuildIdMapping mapping = (BuildIdMapping) value;
        EncoderContext encoderContext = (EncoderContext) context;
        BuildIdMappingValue mappingValue = (BuildIdMappingValue) mapping;
        String arch = mappingValue.arch;
        encoderContext.add(ARCH_KEY, arch);
        String libraryName = mappingValue.libraryName;
        encoderContext.add(LIBRARY_NAME_KEY, libraryName);
        encoderContext.add(BUILD_ID_KEY, mappingValue.buildId);
    }
}
