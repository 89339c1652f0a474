package b;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

// Forwards the name the code uses to androidx.activity.EdgeToEdge.enable (a).
public final class t_2 {
    private t_2() {
    }

    public static void a(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
