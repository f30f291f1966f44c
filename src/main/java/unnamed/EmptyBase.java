/*
 * Declares a final BaseComponent subtype that adds no members.
 */
package unnamed;

public final class EmptyBase extends BaseComponent {

}
