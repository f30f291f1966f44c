/*
 * Declares one visit method for each kind of declaration. Each method takes the declaration and a
 * caller-supplied data value and returns an untyped result, so one visitor can carry context in
 * and a value out.
 */
package unnamed;

/**
 * Visits each kind of declaration; every method returns the visit's result.
 */
public interface CallableVisitor {
    Object visitPackageFragment(PackageFragmentDecl packageFragment, Object data);

    Object visitPackageView(PackageViewDecl packageView, Object data);

    Object visitModule(ModuleDecl module, Object data);

    Object visitClass(ClassDecl classDecl, Object data);

    Object visitTypeAlias(TypeAliasDecl typeAlias, Object data);

    Object visitTypeParameter(TypeParameterDecl typeParameter, Object data);

    Object visitFunction(FunctionDecl function, Object data);

    Object visitConstructor(ConstructorDecl constructor, Object data);

    Object visitProperty(PropertyDecl property, Object data);

    /**
     * Getters and setters have their own methods, apart from visitProperty.
     */
    Object visitGetter(GetterDecl getter, Object data);

    Object visitSetter(SetterDecl setter, Object data);

    Object visitVariable(VariableDecl variable, Object data);

    Object visitReceiverParameter(ReceiverParameterDecl receiverParameter, Object data);
}
