// Minimal type for the Google Mobile Ads internals copied into app/ads/AdFactory.java (that SDK is not served here).
package app.flags;

import java.util.ArrayList;
import java.util.List;

public final class FlagList {
    /**
     * One static, raw, mutable list, so every caller in the process reads and adds to the same
     * entries.
     */
    public static final List all = new ArrayList();
}
