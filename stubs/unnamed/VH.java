// Stand-in for Firebase Crashlytics (the FirebaseCrashlytics entry under its shrunk name VH):
// recorded exceptions are only written to the log.
package unnamed;

public final class VH {
    private static final VH instance = new VH();

    public final Core a = new Core();

    public static VH a() {
        return instance;
    }

    public static final class Core {
        public final Workers o = new Workers();
    }

    public static final class Workers {
        // The disk-write worker.
        public final Object t = new Gr();
    }
}
