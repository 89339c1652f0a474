package ui;

import androidx.appcompat.app.AppCompatActivity;

// Forwards the name the code uses to AppCompatActivity. The app's activities extend
// AppCompatActivity directly, so for them an instanceof ThemedActivity test is false.
public abstract class ThemedActivity extends AppCompatActivity {
}
