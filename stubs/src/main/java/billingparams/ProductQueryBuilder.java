// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
package billingparams;

import com.android.billingclient.api.QueryProductDetailsParams;

/** QueryProductDetailsParams.Builder under the name the app's code uses. */
public class ProductQueryBuilder extends QueryProductDetailsParams.Builder {
}
