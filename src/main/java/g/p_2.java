package g;

import androidx.appcompat.app.AppCompatActivity;

// Forwards the name the code uses to androidx.appcompat.app.AppCompatActivity.
public class p_2 extends AppCompatActivity {
}
