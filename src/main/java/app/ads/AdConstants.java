/*
 * Holds one shared AdUtils instance, built with argument 0, as default options.
 */
package app.ads;

import app.ads.util.AdUtils;

public abstract class AdConstants {
    public static final AdUtils defaultOptions = new AdUtils(0);
}
