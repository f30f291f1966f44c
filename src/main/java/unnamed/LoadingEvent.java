package unnamed;

public final class LoadingEvent extends PlayerScreenEvent {
    public static final LoadingEvent INSTANCE = new LoadingEvent();
}
