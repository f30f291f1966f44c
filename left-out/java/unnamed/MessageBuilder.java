/*
 * Builder for ProtoMessage. Values arrive through mergeFrom, either from a message or parsed from
 * a stream, and buildPartial copies them into a new message. bitField records which of the four
 * scalar fields are set (bits 1, 2, 4 and 8) and whether each list is owned. Lists stay shared
 * with messages until a merge needs to append, which first makes a private ArrayList copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends ExtensibleBuilder {
    // Bits 0x10 and 0x20 mark lists that this builder owns and may modify.
    public int bitField;
    public int firstValue;
    public int secondValue;
    public boolean flag;
    public Mode mode;
    public List firstList;
    public List secondList;

    /**
     * Starts with no bits set, mode INV and two immutable empty lists. A later merge either
     * replaces these lists or copies them before adding.
     */
    public static MessageBuilder create() {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.mode = Mode.INV;
        messageBuilder.firstList = Collections.emptyList();
        messageBuilder.secondList = Collections.emptyList();
        return messageBuilder;
    }

    @Override
    public final Object clone() {
        // buildPartial also freezes this builder's own lists, so after a clone both builders share
        // those lists unowned.
        MessageBuilder create = create();
        create.mergeFrom(buildPartial());
        return create;
    }

    @Override
    public final BuiltMessage build() {
        ProtoMessage buildPartial = buildPartial();
        if (buildPartial.isComplete()) {
            return buildPartial;
        }
        throw new NothingValueException();
    }

    public final ProtoMessage buildPartial() {
        ProtoMessage message = new ProtoMessage(this);
        int i = this.bitField;
        // Only the low four presence bits go to the message. For example, bitField 0x15 (bits 1, 4
        // and 16) gives the message 0x5 and, after the firstList step, leaves the builder at 0x5.
        int i2 = (i & 1) != 1 ? 0 : 1;
        message.firstValue = this.firstValue;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        message.secondValue = this.secondValue;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        message.flag = this.flag;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        message.mode = this.mode;
        // Wrapping the list and clearing its owned bit hands the message a read-only list. The
        // next merge into this builder then copies before appending.
        if ((this.bitField & 16) == 16) {
            this.firstList = Collections.unmodifiableList(this.firstList);
            this.bitField &= -17;
        }
        message.firstList = this.firstList;
        if ((this.bitField & 32) == 32) {
            this.secondList = Collections.unmodifiableList(this.secondList);
            this.bitField &= -33;
        }
        message.secondList = this.secondList;
        message.bitField = i2;
        return message;
    }

    @Override
    public final BuilderBase mergeFromStream(InputReader reader, ExtensionLookup lookup) throws MessageParseException {
        ProtoMessage partial = null;
        try {
            try {
                ProtoMessage.PARSER.getClass();
                ProtoMessage parsed = new ProtoMessage(reader, lookup);
                mergeFrom(parsed);
                return this;
            } catch (MessageParseException e) {
                partial = (ProtoMessage) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            if (partial != null) {
                mergeFrom(partial);
            }
            throw th;
        }
    }

    @Override
    public final BuilderBase mergeFromMessage(MessageSource source) {
        mergeFrom((ProtoMessage) source);
        return this;
    }

    public final void mergeFrom(ProtoMessage message) {
        // The default instance is skipped by identity, not by comparing fields.
        if (message == ProtoMessage.DEFAULT_INSTANCE) {
            return;
        }
        int i = message.bitField;
        if ((i & 1) == 1) {
            int i3 = message.firstValue;
            this.bitField |= 1;
            this.firstValue = i3;
        }
        if ((i & 2) == 2) {
            int i4 = message.secondValue;
            this.bitField |= 2;
            this.secondValue = i4;
        }
        if ((i & 4) == 4) {
            boolean z = message.flag;
            this.bitField |= 4;
            this.flag = z;
        }
        if ((i & 8) == 8) {
            Mode value = message.mode;
            value.getClass();
            this.bitField |= 8;
            this.mode = value;
        }
        if (!message.firstList.isEmpty()) {
            // An empty own list simply adopts the incoming list, unowned; a non-empty unowned list
            // is copied first. For example, own [a] (unowned) plus incoming [b] copies to a new
            // ArrayList, sets bit 16 and ends as [a, b].
            if (this.firstList.isEmpty()) {
                this.firstList = message.firstList;
                this.bitField &= -17;
            } else {
                if ((this.bitField & 16) != 16) {
                    this.firstList = new ArrayList(this.firstList);
                    this.bitField |= 16;
                }
                this.firstList.addAll(message.firstList);
            }
        }
        if (!message.secondList.isEmpty()) {
            if (this.secondList.isEmpty()) {
                this.secondList = message.secondList;
                this.bitField &= -33;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.secondList = new ArrayList(this.secondList);
                    this.bitField |= 32;
                }
                this.secondList.addAll(message.secondList);
            }
        }
        mergeExtraFields(message);
        // Extension fields go through mergeExtraFields, and the message's unknown fields are
        // appended after this builder's.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
