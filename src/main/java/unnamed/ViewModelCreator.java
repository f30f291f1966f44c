package unnamed;

/**
 * Creates view models by class, with or without creation arguments.
 */
public interface ViewModelCreator {
    BaseViewModel create(Class cls);

    BaseViewModel create(Class cls, CreationArgs extras);

    BaseViewModel create(JavaClassRef cls, CreationArgs extras);
}
