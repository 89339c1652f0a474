package n6;

// Minimal type for the library lambda merged into ValueProvider's default kind (its captured value).
public interface a_2 {
}
