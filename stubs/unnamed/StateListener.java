/*
 * Stand-in for the Google Cast framework's cast-state listener: it keeps the last state it was told
 * (1: no devices available, 4: connected).
 */
package unnamed;

public final class StateListener {
    public final int kind;
    public int state = 1;

    public StateListener(int kind) {
        this.kind = kind;
    }

    public void onCastStateChanged(int state) {
        this.state = state;
    }
}
