// Forwards the name the code uses to androidx.appcompat.app.AlertDialog.
package g;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/** B.k = mAlert.mButtonPositive, i.e. getButton(BUTTON_POSITIVE) once the dialog is created. */
public class m_2 extends AlertDialog {
    /**
     * Created along with the dialog, but filled only in onCreate.
     */
    public final Alert B = new Alert();

    public m_2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, which builds the dialog's content, so B.k stays null
        // until the dialog has been created, for example by show.
        B.k = getButton(BUTTON_POSITIVE);
    }

    public static final class Alert {
        public Button k;
    }
}
