// Stand-in for Firebase Analytics, which is not served here.
package consent;

/** The consent types of Firebase Analytics' consent mode, under the name the app's code uses. */
public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
