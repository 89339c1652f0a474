package g;

import android.text.Html;
import android.text.Spanned;

// Forwards the name the code uses to Html.fromHtml(String, Html.FROM_HTML_MODE_LEGACY) (R8 API outlines, API 24+).
public final class D_2 {
    private D_2() {
    }

    /** The bullet character "&#8226;". */
    public static Spanned c() {
        return Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned d(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}
