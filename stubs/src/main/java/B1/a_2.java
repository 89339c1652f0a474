// Stand-in for an R8 class-init marker of Firebase Remote Config, which is not served here.
package B1;

/** The app's code only reads this field (to initialize the class). */
public final class a_2 {
    public static final int a = 0;

    private a_2() {
    }
}
