/*
 * Abstract Spec base that leaves the count, the two producers and applying to a SpecTarget to
 * subclasses; both constructors do nothing.
 */
package unnamed;

public abstract class AbstractSpec implements Spec {
    public AbstractSpec() {
    }

    public abstract int getCount();

    public abstract Producer getFirst();

    public abstract Producer getSecond();

    public abstract void apply(SpecTarget animatable);

    public AbstractSpec(int i) {
    }
}
