/*
 * Stand-in for the Play in-app review library's component (the library is not served): provides
 * one review manager for the module's context.
 */
package unnamed;

public final class ReviewComponent {
    public final AppContextModule module;
    public final LazyProvider provider;

    public ReviewComponent(AppContextModule module) {
        this.module = module;
        this.provider = new LazyProvider(() -> new InAppReviewManager(new ReviewService(module.context)));
    }
}
