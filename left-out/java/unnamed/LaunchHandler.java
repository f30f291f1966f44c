/*
 * Forwards a payload to the Launcher held by the owner holder: as "launchApplication" when index
 * is 0, and as "joinApplication" for any other index.
 */
package unnamed;

public final class LaunchHandler implements MessageHandler {
    public final int index;
    public final OwnerHolder owner;

    public LaunchHandler(OwnerHolder holder, int index) {
        this.index = index;
        this.owner = holder;
    }

    @Override
    public final void handle(Payload payload) {
        switch (this.index) {
            case 0:
                Launcher.send((Launcher) owner.value, "launchApplication", payload);
                break;
            default:
                Launcher.send((Launcher) owner.value, "joinApplication", payload);
                break;
        }
    }
}
