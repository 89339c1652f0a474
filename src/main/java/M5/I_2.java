package M5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Forwards the name the code uses to kotlinx.coroutines.Dispatchers.IO (b).
public final class I_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
