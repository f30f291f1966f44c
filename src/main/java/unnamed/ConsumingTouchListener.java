/*
 * Touch listener that returns true in every branch, so the view consumes all touch events whatever
 * the mode.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {
  public final int mode;

  public ConsumingTouchListener(int i) {
    this.mode = i;
  }

  @Override // android.view.View.OnTouchListener
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    switch (this.mode) {
      case 0:
        return true;
      default:
        return true;
    }
  }
}
