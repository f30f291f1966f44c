package unnamed;

/**
 * The shared value ConstantHolder.OTHER.
 */
public final class CompanionValue {
}
