/*
 * Captures a query's context when it is built: a shared AtomicBoolean, the use case, the product
 * id set, the product type, the request date and a downstream callback. On each result it passes
 * all of these, then the response and details, to the static method a of
 * QueryProductDetailsUseCase.
 */
package unnamed;

import com.revenuecat.purchases.google.usecase.QueryProductDetailsUseCase;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProductQueryCallback implements ResultCallback {

    /**
     * This is the same AtomicBoolean instance the creator supplied, so a change made through it is
     * seen by every holder.
     */
    public final AtomicBoolean completed;

    public final QueryProductDetailsUseCase useCase;
    public final Set productIds;
    public final String productType;
    public final Date requestDate;

    public final ResultCallback callback;

    public ProductQueryCallback(AtomicBoolean atomicBoolean, QueryProductDetailsUseCase queryProductDetailsUseCase, Set set, String str, Date date, ResultCallback resultCallback) {
        this.completed = atomicBoolean;
        this.useCase = queryProductDetailsUseCase;
        this.productIds = set;
        this.productType = str;
        this.requestDate = date;
        this.callback = resultCallback;
    }

    @Override
    public final void onResult(BillingResponse response, ProductDetailsResponse details) {
        QueryProductDetailsUseCase.a(this.completed, this.useCase, this.productIds, this.productType, this.requestDate, this.callback, response, details);
    }
}
