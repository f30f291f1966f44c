/*
 * Holds a shared instance of itself and one CompanionValue exposed as OTHER.
 */
package unnamed;

public final class ConstantHolder {
    public static final ConstantHolder INSTANCE = new ConstantHolder();
    public static final CompanionValue OTHER = new CompanionValue();
}
