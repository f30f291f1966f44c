package unnamed;

/**
 * Three display values of a technique or purpose tile: for a technique the icon, the English
 * title and the description text resource; for a purpose the icon and the two gradient colours.
 */
public final class MeditationInfo {
    public final Object first;
    public final Object second;
    public final Object third;

    public MeditationInfo(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Object getImageRes() {
        return first;
    }

    public Object getTitle() {
        return second;
    }

    public Object getDescriptionRes() {
        return third;
    }
}
