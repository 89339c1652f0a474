// Stand-in for Firebase Analytics, which is not served here.
package consent;

/** The consent statuses of Firebase Analytics' consent mode (GRANTED is ordinal 0), under the name the app's code uses. */
public enum ConsentStatus {
    GRANTED, DENIED
}
