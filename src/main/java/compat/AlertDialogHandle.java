// Forwards the name the code uses to androidx.appcompat.app.AlertDialog (the same dialog as g.m_2).
package compat;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import g.m_2;

/** controller.positiveButton = mAlert.mButtonPositive, i.e. getButton(BUTTON_POSITIVE) once created. */
public class AlertDialogHandle extends m_2 {
    /**
     * Created with the dialog, so it is never null, but positiveButton inside it stays null until
     * onCreate has run.
     */
    public final Controller controller = new Controller();

    public AlertDialogHandle(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned only after super.onCreate has built the dialog, so callers should read
        // positiveButton after show(), which is what triggers onCreate.
        controller.positiveButton = B.k;
    }

    public static final class Controller {
        public Button positiveButton;
    }
}
