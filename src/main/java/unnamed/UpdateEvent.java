package unnamed;

/**
 * A one-time code was sent to this email; the screen then asks for the code.
 */
public final class UpdateEvent {
    public final String email;

    public UpdateEvent(String email) {
        this.email = email;
    }
}
