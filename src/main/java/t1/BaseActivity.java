package t1;

import androidx.lifecycle.ViewModelProvider;

import unnamed.ComponentUtils;

/**
 * The base of the purchase screens: the app's activity base with the billing view model.
 */
public class BaseActivity extends unnamed.HostActivity {
    private BillingViewModel viewModel;

    public BillingViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        }
        return viewModel;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComponentUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
