/*
 * Read-only view of a function declaration: its receivers, parameters, return type and related
 * declarations, plus substitution through a Substitutor whose result comes back as a plain Object.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface FunctionDescriptor extends Declaration, SourceHolder, TypeParameterHolder {
    List getContextReceiverParameters();

    ReceiverParameter getDispatchReceiverParameter();

    boolean hasStableParameterNames();

    List getValueParameters();

    FunctionDescriptor getOriginal();

    TypeRef getReturnType();

    List getTypeParameters();

    Collection getOverriddenDescriptors();

    Object substitute(Substitutor visitor);

    ReceiverParameter getExtensionReceiverParameter();
}
