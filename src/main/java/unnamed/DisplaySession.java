package unnamed;

/**
 * A screen-mirroring session: screenState keeps the sender's and the receiver's screen sizes.
 */
public final class DisplaySession {
    public final ScreenState screenState = new ScreenState();

    /** The sizes, in pixels. */
    public static final class ScreenState {
        public int width;
        public int height;
        public int receiverWidth;
        public int receiverHeight;

        public void setScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void setReceiverScreenSize(int width, int height) {
            this.receiverWidth = width;
            this.receiverHeight = height;
        }
    }
}
