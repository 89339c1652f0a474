// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package billing;

import com.android.billingclient.api.QueryProductDetailsParams;

/** The query built from its builder's product list, as QueryProductDetailsParams.Builder.build() does once it has checked the list. */
public class ProductQuery extends QueryProductDetailsParams {
    public ProductQuery(QueryProductDetailsParams.Builder builder) {
        super(builder.productList);
    }
}
