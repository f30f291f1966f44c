package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Stands for androidx's ViewModel under its shrunk name.
 */
public abstract class CR0 extends ViewModel {
}
