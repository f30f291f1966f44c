/*
 * Adapts a platform WindowInsetsAnimation to InsetsAnimationBase: the base constructor gets zero
 * and null values, while duration, fraction and type mask are read and written on the wrapped
 * animation through InsetsAnimationCalls.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationImpl extends InsetsAnimationBase
{
    public final WindowInsetsAnimation animation;
    
    public WindowInsetsAnimationImpl(final WindowInsetsAnimation animation) {
        super(0, null, 0L);
        this.animation = animation;
    }
    
    @Override
    public final long getDurationMillis() {
        return InsetsAnimationCalls.getDurationMillis(this.animation);
    }
    
    @Override
    public final float getFraction() {
        return InsetsAnimationCalls.getFraction(this.animation);
    }
    
    @Override
    public final int getTypeMask() {
        return InsetsAnimationCalls.getTypeMask(this.animation);
    }
    
    @Override
    public final void setFraction(final float fraction) {
        InsetsAnimationCalls.setFraction(this.animation, fraction);
    }
}
