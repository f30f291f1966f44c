/*
 * Builds OptionsMessage values through merging. The bits of flags record which fields have been
 * set: 1 for typeValue_, 2 for scope_ and 4 for location_, while 8 marks items_ as a private
 * mutable copy. merge combines incoming messages into the builder, and buildPartial turns the
 * builder's state into a message. build checks initialization, and mergeFrom parses a message from
 * a reader before merging it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OptionsBuilder
extends ExtensibleMessageBuilder {
    /**
     * Bit 8 means items_ is this builder's own ArrayList and can be appended to in place.
     */
    public int flags;
    public TypeValue typeValue_;
    public Scope scope_;
    public Location location_;
    public List items_;

    /**
     * Fields start at their defaults and items_ at the shared empty list, with flags 0.
     */
    public static OptionsBuilder create() {
        OptionsBuilder builder = new OptionsBuilder();
        builder.typeValue_ = TypeValue.DEFAULT;
        builder.scope_ = Scope.DEFAULT;
        builder.location_ = Location.DEFAULT;
        builder.items_ = Collections.EMPTY_LIST;
        return builder;
    }

    public final void merge(OptionsMessage value) {
        // Merging the default instance changes nothing, and the early return also skips extension
        // and unknown fields.
        if (value == OptionsMessage.DEFAULT) {
            return;
        }
        if ((value.presentFields & 1) == 1) {
            TypeValue currentType;
            TypeValue incomingType = value.typeValue;
            // If the field is not set, or still holds the default, the incoming value replaces it.
            // Otherwise a TableBuilder merges the current value first, then the incoming one, and
            // builds the combined result.
            if ((this.flags & 1) != 1 || (currentType = this.typeValue_) == TypeValue.DEFAULT) {
                this.typeValue_ = incomingType;
            } else {
                TableBuilder tableBuilder = new TableBuilder(3);
                tableBuilder.entries = LazyStrings.EMPTY;
                tableBuilder.mergeTypeValue(currentType);
                tableBuilder.mergeTypeValue(incomingType);
                this.typeValue_ = tableBuilder.buildTypeValue();
            }
            this.flags |= 1;
        }
        if ((value.presentFields & 2) == 2) {
            Scope currentScope;
            Scope incomingScope = value.scope;
            if ((this.flags & 2) != 2 || (currentScope = this.scope_) == Scope.DEFAULT) {
                this.scope_ = incomingScope;
            } else {
                TableBuilder tableBuilder = new TableBuilder(1);
                tableBuilder.entries = Collections.EMPTY_LIST;
                tableBuilder.mergeScope(currentScope);
                tableBuilder.mergeScope(incomingScope);
                this.scope_ = tableBuilder.buildScope();
            }
            this.flags |= 2;
        }
        if ((value.presentFields & 4) == 4) {
            Location currentLocation;
            Location incomingLocation = value.location;
            if ((this.flags & 4) != 4 || (currentLocation = this.location_) == Location.DEFAULT) {
                this.location_ = incomingLocation;
            } else {
                LocationBuilder locationBuilder = LocationBuilder.create();
                locationBuilder.merge(currentLocation);
                locationBuilder.merge(incomingLocation);
                this.location_ = locationBuilder.buildPartial();
            }
            this.flags |= 4;
        }
        // Items are appended, not replaced. An empty list in the builder adopts the incoming list
        // and clears bit 8, because that list is shared. The first append after that copies it
        // into an ArrayList and sets bit 8.
        if (!value.items.isEmpty()) {
            if (this.items_.isEmpty()) {
                this.items_ = value.items;
                this.flags &= -9;
            } else {
                if ((this.flags & 8) != 8) {
                    this.items_ = new ArrayList<>(this.items_);
                    this.flags |= 8;
                }
                this.items_.addAll(value.items);
            }
        }
        mergeExtensionFields(value);
        // Unknown fields from both sides are kept by concatenating them.
        this.unknownFields = this.unknownFields.concat(value.unknownFields);
    }

    @Override
    public final Object clone() {
        // Copies by building a partial message and merging it into a fresh builder. As a side
        // effect, this builder's items list becomes read-only.
        OptionsBuilder builder = create();
        builder.merge(buildPartial());
        return builder;
    }

    @Override
    public final AbstractSpec build() {
        OptionsMessage message = this.buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        // A message that is not fully initialized is rejected here, not returned.
        throw new NothingValueException();
    }

    @Override
    public final MessageBuilderBase mergeFrom(CodedReader reader, ExtensionLookup lookup) throws InvalidMessageException {
        OptionsMessage parsed;
        OptionsMessage partial = null;
        try {
            try {
                OptionsMessage.PARSER.getClass();
                parsed = new OptionsMessage(reader, lookup);
            }
            catch (InvalidMessageException exception) {
                partial = (OptionsMessage) exception.partialMessage;
                throw exception;
            }
        }
        catch (Throwable throwable) {
            // When parsing fails partway, the fields already read are still merged before the
            // exception is rethrown.
            if (partial != null) {
                this.merge(partial);
            }
            throw throwable;
        }
        this.merge(parsed);
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFromMessage(MessageNode message) {
        this.merge((OptionsMessage) message);
        return this;
    }

    public final OptionsMessage buildPartial() {
        OptionsMessage message = new OptionsMessage(this);
        int n = this.flags;
        // present starts at 1 and drops to 0 when bit 1 is clear, then bits 2 and 4 are copied
        // across. For example, flags 5 gives present 5. Bit 8 is never carried into the message.
        int present = 1;
        if ((n & 1) != 1) {
            present = 0;
        }
        message.typeValue = this.typeValue_;
        if ((n & 2) == 2) {
            present |= 2;
        }
        message.scope = this.scope_;
        if ((n & 4) == 4) {
            present |= 4;
        }
        message.location = this.location_;
        // A private copy is wrapped as unmodifiable and bit 8 is cleared. The message and the
        // builder then share a read-only list, and the next merge copies it again.
        if ((n & 8) == 8) {
            this.items_ = Collections.unmodifiableList(this.items_);
            this.flags &= -9;
        }
        message.items = this.items_;
        message.presentFields = present;
        return message;
    }
}
