// Forwards the name the code uses to androidx.appcompat.app.AlertDialog.
package compat;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/** controller.positiveButton = mAlert.mButtonPositive, i.e. getButton(BUTTON_POSITIVE) once created. */
public class AlertDialogHandle extends AlertDialog {
    public final Controller controller = new Controller();

    public AlertDialogHandle(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.positiveButton = getButton(BUTTON_POSITIVE);
    }

    public static final class Controller {
        public Button positiveButton;
    }
}
