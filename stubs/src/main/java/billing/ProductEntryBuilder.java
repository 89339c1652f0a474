// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package billing;

import com.android.billingclient.api.QueryProductDetailsParams;

/** QueryProductDetailsParams.Product.Builder under the name the app's code uses (it sets the fields itself). */
public class ProductEntryBuilder extends QueryProductDetailsParams.Product.Builder {
}
