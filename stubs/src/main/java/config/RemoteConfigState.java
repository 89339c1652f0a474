// Stand-in for an R8 class-init marker of Firebase Remote Config, which is not served here.
package config;

/** The app's code only reads this field (to initialize the class). */
public final class RemoteConfigState {
    public static final int value = 0;

    private RemoteConfigState() {
    }
}
