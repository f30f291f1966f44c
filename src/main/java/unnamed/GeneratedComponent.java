package unnamed;

/**
 * A ComponentHolder whose component is read through component().
 */
public interface GeneratedComponent extends ComponentHolder {
    Object component();

    @Override
    default Object generatedComponent() {
        return component();
    }
}
