/*
 * Builds one-line text for properties and functions in the form "val/var" or "fun", then the
 * receivers, name, parameter list and type. Every part goes through the shared
 * TypeRenderer.DEFAULT.
 */
package unnamed;

public abstract class DeclarationRenderer {

    public static final TypeRenderer renderer = TypeRenderer.DEFAULT;

    public static String renderProperty(NodeView nodeView) {
        StringBuilder builder = new StringBuilder();
        builder.append(nodeView.isVar() ? "var " : "val ");
        appendReceiver(nodeView, builder);
        // For a property with no receivers, the result reads "val name: Type", or "var name: Type"
        // when the property is mutable.
        return builder.append(renderer.renderName(nodeView.getName(), true)).append(": ").append(renderer.renderType(nodeView.getType())).toString();
    }

    public static String renderFunction(FunctionNode function) {
        StringBuilder builder = new StringBuilder();
        builder.append("fun ");
        appendReceiver(function, builder);
        builder.append(renderer.renderName(((NamedNode) function).getName(), true));
        // Parameters are joined with ", " and enclosed in parentheses, each one rendered by
        // VALUE_PARAMETER.
        CollectionUtils.joinTo(function.getValueParameters(), builder, ", ", "(", ")", ParameterRenderers.VALUE_PARAMETER, 48);
        builder.append(": ").append(renderer.renderType(function.getReturnType()));
        return builder.toString();
    }

    public static void appendReceiver(CallableNode callable, StringBuilder builder) {
        ReflectionConfig config = ReflectionHolder.CONFIG;
        // The owner's this receiver is used only when the callable reports an owner receiver. The
        // owner is then cast to ClassNode.
        ReceiverParameter ownerReceiver = callable.getOwnerReceiver() != null ? ((ClassNode) callable.getOwner()).getThisReceiver() : null;
        ReceiverParameter extensionReceiver = callable.getExtensionReceiver();
        TypeRenderer typeRenderer = renderer;
        if (ownerReceiver != null) {
            builder.append(typeRenderer.renderType(ownerReceiver.getType())).append(".");
        }
        // When both receivers exist, the extension receiver is put in parentheses after the owner,
        // so the output is "Owner.(Ext.)" followed by the name. With only one receiver, the output
        // is just "Type.".
        boolean bothReceivers = ownerReceiver != null && extensionReceiver != null;
        if (bothReceivers) {
            builder.append("(");
        }
        if (extensionReceiver != null) {
            builder.append(typeRenderer.renderType(extensionReceiver.getType())).append(".");
        }
        if (bothReceivers) {
            builder.append(")");
        }
    }
}
