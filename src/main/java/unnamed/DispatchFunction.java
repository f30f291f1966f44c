/*
 * A single Invokable whose integer kind picks one of many unrelated callback bodies. They cover
 * HTTP client plugin setup that registers hooks and pipeline steps, key and entry conversions,
 * JSON configuration and formatting helpers, purchase callbacks that ignore their result, and
 * database readers that map query rows into favourite and breathing-tag records. Each instance is
 * built with a fixed kind and called with the one argument type that kind casts to; any other
 * argument type fails at that cast with a ClassCastException. Kinds 0 to 28 are handled
 * explicitly, and every other value runs the breathing-tag query.
 */
package unnamed;

import app.ixraria.model.BreathingTag;
import app.ixraria.roomdb.FavoriteNarrationIdTable;
import app.ixraria.roomdb.FavoriteSoundsScapeIdTable;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

/**
 * Shared implementation for many small callbacks; {@link #kind} selects which body runs.
 */
public final class DispatchFunction implements Invokable {
    /**
     * Fixed at construction; any value outside 0 to 28, negatives included, reaches the default
     * branch.
     */
    public final int kind;

    public DispatchFunction(int i) {
        this.kind = i;
    }

    /**
     * The config argument is not read; this overload always yields the validator-setup behaviour
     * of kind 10.
     */
    public DispatchFunction(ClientConfig config) {
        this.kind = 10;
    }

    @Override
    public final Object invoke(Object obj) {

        // Shared return value for the cases that act only through side effects.
        Unit unit = UnitValue.INSTANCE;
        switch (this.kind) {
            // Reads the error message and discards it.
            case 0:
                PurchasesError error = (PurchasesError) obj;
                error.getMessage();
                return unit;
            // Accepts customer info and ignores it; the cast still rejects any other argument
            // type.
            case 1:
                CustomerInfo it = (CustomerInfo) obj;
                return unit;
            case 2:
                // Registers one handler on the request hook and one on the response hook of the
                // plugin being built.
                PluginBuilder plugin = (PluginBuilder) obj;
                plugin.on(ClientObjects.REQUEST_HOOK, new RequestHookHandler(3, null));
                plugin.on(ClientHookObjects.RESPONSE_HOOK, new ResponseHookHandler(2, null));
                return unit;
            case 3:
                // Converts an entry keyed by a case-insensitive key into a pair keyed by that
                // key's plain text; kind 4 does the reverse, wrapping a string key.
                Map.Entry it2 = (Map.Entry) obj;
                CaseInsensitiveKey keyName = (CaseInsensitiveKey) it2.getKey();
                return new KeyedValue(keyName.content, it2.getValue());
            case 4:
                Map.Entry it3 = (Map.Entry) obj;
                String keyText = (String) it3.getKey();
                CaseInsensitiveKey wrappedKey = new CaseInsensitiveKey(keyText);
                Object value2 = it3.getValue();
                return new KeyedValue(wrappedKey, value2);
            case 5:
                // Kinds 5 and 6 unwrap and wrap a single key in the same way that kinds 3 and 4 do
                // for entries.
                CaseInsensitiveKey caseKey = (CaseInsensitiveKey) obj;
                return caseKey.content;
            case 6:
                String text = (String) obj;
                return new CaseInsensitiveKey(text);
            case 7:
                // Both body transforms receive the same registrations list and ignored-type set
                // from the plugin config, so request and response conversion see the same
                // converters.
                PluginBuilder negotiationPlugin = (PluginBuilder) obj;
                NegotiationConfig state = (NegotiationConfig) negotiationPlugin.pluginConfig;
                ArrayList registrations = state.registrations;
                Set ignoredTypes = state.ignoredTypes;
                RequestBodyTransform requestTransform = new RequestBodyTransform(
                        negotiationPlugin,
                        null,
                        registrations,
                        ignoredTypes
                );
                negotiationPlugin.on(ClientHookObjects.TRANSFORM_REQUEST_BODY, requestTransform);
                ResponseBodyTransform responseTransform = new ResponseBodyTransform(
                        negotiationPlugin,
                        null,
                        registrations,
                        ignoredTypes
                );
                negotiationPlugin.on(ResponseHookObjects.TRANSFORM_RESPONSE_BODY, responseTransform);
                return unit;
            case 8:
                // Renders a registration as the text form of its converter.
                ConverterRegistration registration = (ConverterRegistration) obj;
                return registration.converter.toString();
            case 9:
                Object shown;
                // Formats an entry as key, space, colon, space, value, and expands array values
                // element by element; for example, key ids with an array holding 1 and 2 gives ids
                // : [1, 2] instead of the array's identity text.
                Map.Entry entry = (Map.Entry) obj;
                String key3 = (String) entry.getKey();
                Object value3 = entry.getValue();
                if (value3 instanceof Object[]) {
                    shown = Arrays.toString((Object[]) value3);
                } else {
                    shown = value3;
                }
                return key3 + " : " + shown;
            case 10:
                // Turns off expect-success on the validator config and appends a default response
                // validator to its list.
                ValidatorConfig validatorConfig = (ValidatorConfig) obj;
                validatorConfig.expectSuccess = false;
                DefaultResponseValidator validator = new DefaultResponseValidator(2, null);
                validatorConfig.responseValidators.add(validator);
                return unit;
            case 11:
                PluginBuilder sendPlugin = (PluginBuilder) obj;
                ((BasicPluginConfig) sendPlugin.pluginConfig).getClass();
                sendPlugin.client.sendPipeline.intercept(PipelinePhases.SEND_PHASE, new PipelineStep(3, null, 2));
                return unit;
            // Kinds 12, 13 and 18 cast their argument and return unit without using it; kind 14
            // also ignores its entry but returns the empty value instead of unit.
            case 12:
                List items = (List) obj;
                return unit;
            case 13:
                Throwable cause = (Throwable) obj;
                return unit;
            case 14:
                LookupEntry lookupEntry = (LookupEntry) obj;
                return EmptyValues.EMPTY;
            case 15:
                // Adds a fixed productId entry to the event parameters.
                EventParams event = (EventParams) obj;
                event.put("productId", "trial_24.99_49.99");
                return unit;
            case 16:
                // Reads validators, exception handlers and the expect-success flag once, at plugin
                // setup, and hands them to four hooks: request setup, send, request error and
                // receive error. The last two share the same handler list.
                PluginBuilder validatorPlugin = (PluginBuilder) obj;
                ValidatorConfig validation = (ValidatorConfig) validatorPlugin.pluginConfig;
                List validators = CollectionUtils.copyToList(validation.responseValidators);
                List handlers = CollectionUtils.copyToList(validation.exceptionHandlers);
                boolean expectSuccess = validation.expectSuccess;
                validatorPlugin.on(ClientHookObjects.SETUP_REQUEST, new ExpectSuccessSetup(expectSuccess, null));
                validatorPlugin.on(SharedObjects.SEND, new SuspendStep(validators, null, 3));
                validatorPlugin.on(SharedObjects.REQUEST_ERROR, new ErrorHandlerStep(handlers, null, 0));
                validatorPlugin.on(ClientHookObjects.RECEIVE_ERROR, new ErrorHandlerStep(handlers, null, 1));
                return unit;
            case 17:
                // Installs a render step on the request pipeline and two parse-phase steps on the
                // response pipeline, with the configured handler intercepted before the generic
                // parse step.
                ClientCore core = (ClientCore) obj;
                LogTarget logger = TransformerDefaults.LOGGER;
                core.requestPipeline.intercept(PipelinePhases.RENDER_PHASE, new PipelineStep(3, null, 0));
                core.responsePipeline.intercept(PipelinePhases.PARSE_PHASE, new ConfiguredHandler(core, null));
                core.responsePipeline.intercept(PipelinePhases.PARSE_PHASE, new PipelineStep(3, null, 1));
                return unit;
            case 18:
                ReceiverScope scope = (ReceiverScope) obj;
                return unit;
            case 19:
                PluginBuilder charsetPlugin = (PluginBuilder) obj;
                CharsetConfig charsetConfig = (CharsetConfig) charsetPlugin.pluginConfig;
                // Weighted charsets are the quality map's entries sorted by one comparator, and
                // unweighted ones are the send charsets missing from that map, sorted by another.
                List weightedCharsets = CollectionUtils.sortedWith(MapUtils.toPairList(charsetConfig.charsetQualities), new IndexedComparator(12));
                Iterable sendCharsets = charsetConfig.sendCharsets;
                Collection unweighted = new ArrayList();
                Iterator charsetIterator = sendCharsets.iterator();
                while (true) {
                    if (!charsetIterator.hasNext()) {
                        break;
                    }
                    Object candidate = charsetIterator.next();
                    Charset candidateCharset = (Charset) candidate;
                    if (!charsetConfig.charsetQualities.containsKey(candidateCharset)) {
                        unweighted.add(candidate);
                    }
                }
                List remaining = CollectionUtils.sortedWith((List) unweighted, new IndexedComparator(11));
                // Unweighted names are written first, separated by commas, followed by each
                // weighted entry; a comma is added only once something has already been written.
                StringBuilder stringBuilder = new StringBuilder();

                Iterator remainingIterator = remaining.iterator();
                while (remainingIterator.hasNext()) {
                    Charset remainingValue = (Charset) remainingIterator.next();
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(remainingValue.name());
                }

                Iterator weightedIterator = weightedCharsets.iterator();
                while (weightedIterator.hasNext()) {
                    ValuePair weighted = (ValuePair) weightedIterator.next();
                    Charset weightedCharset = (Charset) weighted.first;
                    float quality = ((Number) weighted.second).floatValue();
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }

                    double qualityValue = quality;
                    // The quality must lie between 0 and 1 or this check throws; a NaN quality
                    // throws here as well, because every comparison with NaN is false.
                    if (!(0.0 <= qualityValue) || !(qualityValue <= 1.0)) {
                        throw new IllegalStateException("Check failed.");
                    }

                    // Rounds to two decimals: a quality of 0.876 gives 87.6, Math.round makes that
                    // 88, and dividing by 100.0 yields 0.88.
                    float percent = 100 * quality;
                    if (Float.isNaN(percent)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    double rounded = Math.round(percent) / 100.0;
                    stringBuilder.append(weightedCharset.name() + "" + rounded);
                }

                // With no send charsets and no qualities, the string is just the name of the
                // response fallback charset.
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(charsetConfig.responseCharsetFallback.name());
                }

                String rawDataString = stringBuilder.toString();

                // The request charset is the first unweighted charset, otherwise the first
                // weighted one, otherwise the default charset; for example, send charsets UTF-8
                // and ISO-8859-1 with only ISO-8859-1 weighted choose UTF-8.
                Charset rawCharset = (Charset) CollectionUtils.firstOrNull(remaining);
                if (rawCharset == null) {
                    ValuePair softKey = (ValuePair) CollectionUtils.firstOrNull(weightedCharsets);
                    if (softKey != null) {
                        Charset softCharset = (Charset) softKey.first;
                        if (softCharset != null) {
                            rawCharset = softCharset;
                        }
                    }

                    if (rawCharset == null) {
                        rawCharset = CharsetDefaults.DEFAULT_CHARSET;
                    }
                }

                // The render-request step receives the computed string and charset, not the config
                // itself.
                AcceptCharsetStep acceptStep = new AcceptCharsetStep(rawDataString, rawCharset, null);
                charsetPlugin.on(ClientObjects.RENDER_REQUEST_HOOK, acceptStep);

                // The response transform receives only the fallback charset from the config.
                ResponseCharsetStep fallbackStep = new ResponseCharsetStep(charsetConfig.responseCharsetFallback, null);
                charsetPlugin.on(ResponseHookObjects.TRANSFORM_RESPONSE_BODY, fallbackStep);
                return unit;
            case 20:
                // Dereferences the send config, then registers a send-hook step that captures the
                // plugin itself.
                PluginBuilder sendHookPlugin = (PluginBuilder) obj;
                SendPluginConfig sendConfig = (SendPluginConfig) sendHookPlugin.pluginConfig;
                sendConfig.getClass();

                sendHookPlugin.on(SharedObjects.SEND, new SuspendStep(sendHookPlugin, null, 5));
                return unit;
            case 21:
                // Registers a receive-hook step that also captures the plugin.
                PluginBuilder receivePlugin = (PluginBuilder) obj;
                receivePlugin.on(ClientObjects.RECEIVE_HOOK, new SuspendStep(receivePlugin, null, 6));
                return unit;
            case 22:
                // The three timeouts are boxed Longs read at setup and may be null; they go
                // together to a single send-hook handler.
                PluginBuilder timeoutPlugin = (PluginBuilder) obj;
                TimeoutConfig timeouts = (TimeoutConfig) timeoutPlugin.pluginConfig;
                Long requestTimeout = timeouts.requestTimeoutMillis;
                Long connectTimeout = timeouts.connectTimeoutMillis;
                Long socketTimeout = timeouts.socketTimeoutMillis;
                timeoutPlugin.on(SharedObjects.SEND, new ConfiguredHandler(requestTimeout, connectTimeout, socketTimeout, null));
                return unit;
            case 23:
                // Registers five JSON element type names, each with its own descriptor factory
                // kind from 7 to 11.
                ModuleBuilder moduleBuilder = (ModuleBuilder) obj;
                ModuleBuilder.register(moduleBuilder, "JsonPrimitive", new DescriptorFactory(7));
                ModuleBuilder.register(moduleBuilder, "JsonNull", new DescriptorFactory(8));
                ModuleBuilder.register(moduleBuilder, "JsonLiteral", new DescriptorFactory(9));
                ModuleBuilder.register(moduleBuilder, "JsonObject", new DescriptorFactory(10));
                ModuleBuilder.register(moduleBuilder, "JsonArray", new DescriptorFactory(11));
                return unit;
            case 24:
                // Writes one JSON object member: printQuoted quotes and escapes the key, then a
                // colon and the element's text follow, so key a with value 1 gives "a":1.
                Map.Entry entry2 = (Map.Entry) obj;
                String key4 = (String) entry2.getKey();
                JsonElement value4 = (JsonElement) entry2.getValue();
                StringBuilder stringBuilder2 = new StringBuilder();
                StringOpsKt.printQuoted(stringBuilder2, key4);
                stringBuilder2.append(':');
                stringBuilder2.append(value4);
                return stringBuilder2.toString();
            case 25:
                // Configures the JSON builder to write default property values, skip unknown input
                // keys, coerce unsuitable input values to defaults, and accept NaN and infinite
                // numbers.
                JsonBuilder settings = (JsonBuilder) obj;
                settings.setEncodeDefaults(true);
                settings.setIgnoreUnknownKeys(true);
                settings.setCoerceInputValues(true);
                settings.setAllowSpecialFloatingPointValues(true);
                return unit;
            case 26:
                // Appends a converter registration that uses the default JSON format for the
                // application/json content type to the negotiation config's list.
                NegotiationConfig innerConfig = (NegotiationConfig) obj;
                Json format = Json.Default;
                MediaType contentType = ContentTypes.APPLICATION_JSON;

                SerializationConverter converter = new SerializationConverter(format);
                MediaTypePredicate matcher = contentType.equals(contentType) ? ClientObjects.JSON_MATCHER : new ValueMatcher(21, contentType);
                ConverterRegistration jsonRegistration = new ConverterRegistration(converter, contentType, matcher);
                innerConfig.registrations.add(jsonRegistration);
                return unit;
            case 27:
                // Reads every row of the favourite sound-scape table into id records; the
                // statement is closed in finally, whether the read returns or throws.
                DbConnection soundsConnection = (DbConnection) obj;
                DbStatement soundsStatement = soundsConnection.prepare("SELECT * FROM sounds_scape_tbl");

                try {
                    int idColumn = StatementUtils.columnIndexOrThrow(soundsStatement, "soundsScapeId");
                    List<FavoriteSoundsScapeIdTable> soundsScapes = new ArrayList();
                    while (soundsStatement.step()) {
                        soundsScapes.add(new FavoriteSoundsScapeIdTable(soundsStatement.getText(idColumn)));
                    }

                    return soundsScapes;
                } finally {
                    soundsStatement.close();
                }
            // Same pattern for the narration table, except that the id is assigned to the field
            // after construction instead of being passed to the constructor.
            case 28:
                DbConnection narrationConnection = (DbConnection) obj;
                DbStatement narrationStatement = narrationConnection.prepare("SELECT * FROM narration_tbl");

                try {
                    int narrationColumn = StatementUtils.columnIndexOrThrow(narrationStatement, "narrationId");
                    List<FavoriteNarrationIdTable> narrations = new ArrayList();
                    while (narrationStatement.step()) {
                        FavoriteNarrationIdTable narration = new FavoriteNarrationIdTable();
                        narration.narrationId = narrationStatement.getText(narrationColumn);
                        narrations.add(narration);
                    }

                    return narrations;
                } finally {
                    narrationStatement.close();
                }
            // Every other kind, for example 29, reads the breathing-tag table with the same
            // close-in-finally pattern.
            default:
                DbConnection tagConnection = (DbConnection) obj;
                DbStatement tagStatement = tagConnection.prepare("SELECT * FROM breathingtag_tbl");

                try {
                    // All column indexes are looked up once, before any row is stepped.
                    int idIndex = StatementUtils.columnIndexOrThrow(tagStatement, "breathingID");
                    int nameIndex = StatementUtils.columnIndexOrThrow(tagStatement, "name");
                    int inhaleIndex = StatementUtils.columnIndexOrThrow(tagStatement, "inhale");
                    int inhaleHoldIndex = StatementUtils.columnIndexOrThrow(tagStatement, "inhalehold");
                    int exhaleIndex = StatementUtils.columnIndexOrThrow(tagStatement, "exhale");
                    int exhaleHoldIndex = StatementUtils.columnIndexOrThrow(tagStatement, "exhalehold");
                    int cyclesIndex = StatementUtils.columnIndexOrThrow(tagStatement, "cycles");
                    int patternIndex = StatementUtils.columnIndexOrThrow(tagStatement, "isBreathingPattern");
                    int descriptionIndex = StatementUtils.columnIndexOrThrow(tagStatement, "breathingDescription");
                    List tags = new ArrayList();

                    while (tagStatement.step()) {
                        long breathingId = tagStatement.getLong(idIndex);
                        String name = tagStatement.getText(nameIndex);
                        // Breathing durations are read as doubles and narrowed to float.
                        float inhale = (float) tagStatement.getDouble(inhaleIndex);
                        float inhaleHold = (float) tagStatement.getDouble(inhaleHoldIndex);
                        float exhale = (float) tagStatement.getDouble(exhaleIndex);
                        float exhaleHold = (float) tagStatement.getDouble(exhaleHoldIndex);
                        String cycles = tagStatement.getText(cyclesIndex);
                        // Any non-zero stored value counts as a breathing pattern.
                        boolean isBreathingPattern = (int) tagStatement.getLong(patternIndex) != 0;
                        String description = tagStatement.getText(descriptionIndex);
                        tags.add(new BreathingTag(breathingId, name, inhale, inhaleHold, exhale, exhaleHold, cycles, isBreathingPattern, description));
                    }

                    return tags;
                } finally {
                    tagStatement.close();
                }
        }
    }
}
