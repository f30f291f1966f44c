/* Stand-in for Play Billing's ProductDetails (not served): a product id and its price text. */
package unnamed;

public final class ProductDetails {
    public final String productId;
    public final String formattedPrice;

    public ProductDetails(String productId, String formattedPrice) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
    }
}
