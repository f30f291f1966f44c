package unnamed;

/**
 * Runs when the pointer has rested on a menu item: the menu shown after the hovered one is closed.
 */
public final class HoverRunnable implements Runnable {
    public final TypedHolder listener;
    public final ShownMenu next;
    public final MenuEntry entry;
    public final MenuModel menu;
    public final int kind;

    public HoverRunnable(TypedHolder listener, ShownMenu next, MenuEntry entry, MenuModel menu, int kind) {
        this.listener = listener;
        this.next = next;
        this.entry = entry;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
    }
}
