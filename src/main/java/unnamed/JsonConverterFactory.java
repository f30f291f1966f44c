/*
 * Connects kotlinx serialization to Retrofit. For each body type Retrofit asks about, a serializer
 * is looked up once from the JSON format's serializers module. The returned converter reuses that
 * serializer to decode response text, or to encode request values tagged with the stored content
 * type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters for bodies of the given media type, through the app's JSON format
 * (kotlinx serialization; each body type's serializer is looked up by its type).
 */
public final class JsonConverterFactory extends Converter.Factory {
    public final ContentType contentType;
    public final JsonBinding json;

    public JsonConverterFactory(ContentType contentType, JsonBinding json) {
        this.contentType = contentType;
        this.json = json;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The lookup happens when Retrofit builds the converter, so a type with no serializer
        // fails there rather than on each call.
        KSerializer<Object> serializer = SerializersKt.serializer(json.format.getJson().getSerializersModule(), type);
        return body -> {
            try {
                return json.format.decode(serializer, body.string());
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        KSerializer<Object> serializer = SerializersKt.serializer(json.format.getJson().getSerializersModule(), type);
        return value -> RequestBody.create(json.format.encode(serializer, value), contentType.mediaType);
    }
}
