/*
 * Generated member scope that contributes exactly one declared function, named clone, to its
 * containing class.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CloneFunctionProvider extends GeneratedMemberScope {
    public static final SymbolName CLONE_NAME = SymbolName.identifier("clone");

    @Override
    public final List computeDeclaredFunctions() {
        // Builds the function with no source element, the class's this-receiver, three empty
        // lists, the built-ins' any type as return type and protected visibility, then returns it
        // as a single-element list.
        SourceElement noSource = SourceElements.NO_SOURCE;
        ClassDescriptorBase classDescriptor = this.containingClass;
        FunctionDescriptorModel functionDescriptor = FunctionDescriptorModel.create(classDescriptor, CLONE_NAME, 1, noSource);
        ReceiverParameterModel receiver = classDescriptor.getThisAsReceiverParameter();
        EmptyListImpl emptyList = EmptyListImpl.INSTANCE;
        functionDescriptor.initialize(null, receiver, emptyList, emptyList, emptyList, DescriptorHelpers.builtInsOf(classDescriptor).anyType(), 3, VisibilityKinds.PROTECTED);
        return Collections.singletonList(functionDescriptor);
    }

    public CloneFunctionProvider(StorageManagerRef generator, ClassDescriptorBase classDescriptor) {
        super(generator, classDescriptor);
    }
}
