/*
 * UI event carrying one toast text; equality, hashing and the string form all derive from that
 * text alone, so two events with identical text compare equal.
 */
package unnamed;

public final class ShowToastMessage extends UiEvent {
    public final String message;

    public ShowToastMessage(String message) {
        super();
        this.message = message;
    }

    @Override 
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if (!(other instanceof ShowToastMessage)) {
            return false;
        }

        ShowToastMessage showToastMessage = (ShowToastMessage) other;

        // Only the message decides equality; no state from UiEvent is compared.
        if(ObjectUtils.equalsNullable(message, showToastMessage.message)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override 
    public final String toString() {
        // Gives text such as ShowToastMessage(message=Saved).
        return StringBuilderUtil.appendToString(new StringBuilder("ShowToastMessage(message="), message, ")");
    }
}
