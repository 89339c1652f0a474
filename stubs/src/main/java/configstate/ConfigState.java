// Stand-in for an R8 class-init marker of Firebase Remote Config, which is not served here.
package configstate;

/** The app's code only reads this field (to initialize the class). */
public final class ConfigState {
    public static final int MARKER = 0;

    private ConfigState() {
    }
}
