package unnamed;

import app.ixraria.R;

/**
 * Attribute sets of the app's custom views, as obtainStyledAttributes takes them.
 */
public final class StyleableAttrs {
    // GradientView reads these by index: 0 corner radius, 1 end colour, 2 corner mode,
    // 3 orientation, 4 start colour, 5 stroke colour, 6 stroke width.
    public static final int[] gradientView = R.styleable.GradientView;

    private StyleableAttrs() {
    }
}
