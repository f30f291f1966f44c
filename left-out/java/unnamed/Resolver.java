/*
 * Resolves a request against a repository with a resume handle and checks whether requests are
 * valid.
 */
package unnamed;

public interface Resolver {
    ResolverDefaults DEFAULT = ResolverDefaults.INSTANCE;

    Object resolve(RequestRepository repository, ResolveRequest request, ResumeHandle continuation);

    boolean isValid(ResolveRequest request);
}
