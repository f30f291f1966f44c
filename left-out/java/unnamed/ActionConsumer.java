/*
 * Hands a stored VideoDimensions payload to the object passed to invoke, and kind picks the route.
 * The two-argument constructor sets kind 0, which patches the current format of a PlaybackState.
 * The one-argument constructor sets kind 1, which passes the payload to SheetBuilder.update.
 */
package unnamed;

public final class ActionConsumer implements ValueConsumer {

    public final int kind;
    public final VideoDimensions payload;

    public ActionConsumer(EventInfo info, VideoDimensions payload) {
        kind = 0;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 0:
                PlaybackState event = (PlaybackState) o;
                TaggedValue field = event.currentFormat;
                VideoDimensions value = payload;
                // When currentFormat is null, the event is left as it is.
                if (field != null) {
                    TrackFormat field2 = (TrackFormat) field.value;
                    // Fill in the dimensions only when the format has none yet
                    if (field2.width == -1) {
                        TrackFormatBuilder builder = field2.buildUpon();
                        builder.width = value.width;
                        builder.height = value.height;
                        // The existing format is not edited. A new TrackFormat from the builder
                        // goes into a new TaggedValue that keeps the old label.
                        TrackFormat newValue = new TrackFormat(builder);
                        TaggedValue newField = new TaggedValue(newValue, 13, (String) field.label);
                        event.currentFormat = newField;
                    }
                }
                int mainType = value.width;
                break;
            default:
                ((SheetBuilder) o).update(payload);
                break;
        }
    }

    public ActionConsumer(VideoDimensions payload) {
        kind = 1;
        this.payload = payload;
    }
}
