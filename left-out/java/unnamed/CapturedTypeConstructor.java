/*
 * Type constructor built around a single Projection, from which it derives both its supertypes and
 * its built-ins. It reports itself as not denotable, with no declaration descriptor and no
 * parameters.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CapturedTypeConstructor implements CapturedConstructor {
    public SupertypeRef supertype;
    public final Projection projection;

    public CapturedTypeConstructor(Projection projection) {
        this.projection = projection;
        projection.kind();
    }

    @Override // unnamed.ConstructorBase
    public final boolean isDenotable() {
        return false;
    }

    @Override // unnamed.CapturedConstructor
    public final Projection getProjection() {
        return this.projection;
    }

    @Override // unnamed.ConstructorBase
    public final Classifier getDeclarationDescriptor() {
        return null;
    }

    /**
     * Always a one-element list. When the projection's kind() is 3, the projection's own type is
     * the supertype; for any other kind, the built-ins' default supertype is used.
     */
    @Override // unnamed.ConstructorBase
    public final Collection getSupertypes() {
        Projection projection = this.projection;
        return Collections.singletonList(projection.kind() == 3 ? projection.type() : getBuiltIns().defaultSupertype());
    }

    @Override // unnamed.ConstructorBase
    public final List getParameters() {
        return EmptyLists.EMPTY;
    }

    @Override // unnamed.ConstructorBase
    public final BuiltIns getBuiltIns() {
        // Built-ins come from the projection type's constructor, so the default branch of
        // getSupertypes also depends on this chain.
        return this.projection.type().getConstructor().getBuiltIns();
    }

    public final String toString() {
        return "CapturedTypeConstructor(" + this.projection + ')';
    }
}
