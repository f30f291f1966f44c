package unnamed;

/**
 * Something whose info carries a name.
 */
public abstract class Named {
    public Info info;

    /**
     * The described item's details.
     */
    public static class Info {
        public String name;
    }
}
