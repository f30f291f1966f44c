/*
 * Presents a placeholder error property through the NodeView interface. The constructor builds one
 * PropertyNode owned by the shared error class, gives it the shared error type, and keeps it in
 * delegate; almost every method then forwards to that node's fields or getters. A few methods
 * ignore the node's state and return fixed answers: no context receivers, not lateinit, not
 * delegated, no user data. The one write, setOverriddenDescriptors, goes straight into the
 * delegate, so the wrapper holds no state of its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DescriptorDelegate implements NodeView {

    /**
     * Created once per wrapper and never replaced; it is public, so callers can also reach the
     * underlying property directly.
     */
    public final PropertyNode delegate;

    public DescriptorDelegate() {
        ErrorEntities errorEntities = ErrorEntities.INSTANCE;
        ErrorClass errorClass = ErrorEntities.ERROR_CLASS;
        Visibility visibility = Visibilities.PUBLIC;
        // The property gets the special name "<Error property>", the error class as its container
        // and no source element; the numeric and boolean arguments are passed through as they
        // stand.
        PropertyNode property = PropertyNode.create(errorClass, 3, true, DeclarationName.special("<Error property>"), 1, SourceElement.NO_SOURCE);
        EmptyList emptyList;
        // Assigns the shared error type, passing EmptyList.INSTANCE for both list arguments and
        // null for the two in between.
        property.setType(ErrorEntities.ERROR_TYPE, emptyList = EmptyList.INSTANCE, null, null, emptyList);
        this.delegate = property;
    }

    @Override
    public final List getContextReceiverParameters() {
        // The delegate's own list is fetched and discarded; callers always get the immutable
        // Collections.EMPTY_LIST.
        this.delegate.getContextReceiverParameters();
        return Collections.EMPTY_LIST;
    }

    @Override
    public final boolean isSuspend() {
        return this.delegate.isSuspend;
    }

    @Override
    public final boolean isTailrec() {
        return this.delegate.isTailrec;
    }

    @Override
    public final CallableNode substitute(BaseCallback baseCallback, int i, Visibility visibility) {
        return this.delegate.substitute(baseCallback, i, visibility);
    }

    @Override
    public final AccessorNode getSetter() {
        return this.delegate.setter;
    }

    @Override
    public final FieldNode getDelegateField() {
        return this.delegate.delegateField;
    }

    @Override
    public final boolean isLateInit() {
        // getClass() throws NullPointerException if delegate is null; otherwise the answer is
        // false whatever the delegate holds, and isDelegated and getUserData follow the same
        // pattern.
        this.delegate.getClass();
        return false;
    }

    @Override
    public final FieldNode getBackingField() {
        return this.delegate.backingField;
    }

    @Override
    public final List getValueParameters() {
        return this.delegate.getValueParameters();
    }

    @Override
    public final boolean isInfix() {
        return this.delegate.isInfix;
    }

    @Override
    public final MetaInfo getMeta() {
        return this.delegate.meta;
    }

    @Override
    public final boolean isExpect() {
        return this.delegate.isExpect;
    }

    @Override
    public final LayoutInfo getLayout() {
        return this.delegate.layout;
    }

    @Override
    public final SourceElement getSource() {
        return this.delegate.getSource();
    }

    @Override
    public final boolean isValid() {
        return this.delegate.isValid;
    }

    @Override
    public final int getFlags() {
        return this.delegate.getFlags();
    }

    @Override
    public final Annotations getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final DeclarationName getName() {
        return this.delegate.getName();
    }

    @Override
    public final Request getReturnType() {
        return this.delegate.getReturnType();
    }

    @Override
    public final Request getType() {
        return this.delegate.getType();
    }

    @Override
    public final List getTypeParameters() {
        return this.delegate.getTypeParameters();
    }

    @Override
    public final Visibility getVisibility() {
        return this.delegate.getVisibility();
    }

    @Override
    public final int getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final void setOverriddenDescriptors(Collection collection) {
        // Stores the caller's collection by reference, without copying, so later changes to that
        // collection show through the delegate's field.
        this.delegate.overriddenDescriptors = collection;
    }

    @Override
    public final boolean isExternal() {
        return this.delegate.isExternal();
    }

    @Override
    public final DeclarationNode getContainingDeclaration() {
        return this.delegate.getContainingDeclaration();
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return this.delegate.getOverriddenDescriptors();
    }

    @Override
    public final ArrayList getChildren() {
        return this.delegate.getChildren();
    }

    @Override
    public final ConstantInitializer getCompileTimeInitializer() {
        return this.delegate.getCompileTimeInitializer();
    }

    @Override
    public final Object accept(NodeVisitor visitor, Object data) {
        // The visitor receives the wrapped PropertyNode, not this wrapper, so visitProperty sees
        // the delegate's own identity.
        PropertyNode delegate = this.delegate;
        delegate.getClass();
        return visitor.visitProperty(delegate, data);
    }

    @Override
    public final Object getUserData(UserDataKey key) {
        this.delegate.getClass();
        // Always null, whatever key is asked for.
        return null;
    }

    @Override
    public final boolean isDelegated() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final AccessorNode getGetter() {
        return this.delegate.getter;
    }

    @Override
    public final NodeView withParams(SubstitutionParams params) {
        return this.delegate.withParams(params);
    }

    @Override
    public final DeclarationNode getOriginalDeclaration() {
        // This method and getOriginal both return the same delegate.getOriginal() result, typed as
        // DeclarationNode here and as NodeView below.
        return this.delegate.getOriginal();
    }

    @Override
    public final NodeView getOriginal() {
        return this.delegate.getOriginal();
    }
}
