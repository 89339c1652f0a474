/*
 * Finds every view of the redial screen once, in the private constructor, and keeps each one in a
 * final public field so callers read widgets without calling findViewById again. bind is the only
 * way to build a binding: it casts the given root to LinearLayout, and the constructor looks up
 * each id under that root. A field whose id is missing from the layout stays null, because
 * findViewById returns null rather than failing. A root that is not a LinearLayout makes bind
 * throw ClassCastException.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.auto.redial.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of content_main, the redial screen included in activity_main.
 */
public final class ContentMainBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot.
     */
    private final LinearLayout rootView;
    public final LinearLayout autoEndCallLayout;
    public final Button btnHelp;
    public final Chip chipSim1;
    public final Chip chipSim2;
    /**
     * Material's ExtendedFloatingActionButton does not extend FloatingActionButton, so a plain
     * floating action button in the layout would fail the cast.
     */
    public final ExtendedFloatingActionButton efabRedialNumber;
    public final EditText etCountryCode;
    public final TextInputEditText etPhoneNumber;
    public final ImageButton ibFewerAutoEndAfter;
    public final ImageButton ibFewerCallAttempts;
    public final ImageButton ibFewerInterval;
    public final ImageButton ibMoreAutoEndAfter;
    public final ImageButton ibMoreCallAttempts;
    public final ImageButton ibMoreInterval;
    public final SeekBar sbAutoEndCall;
    public final SeekBar sbIntervalInSeconds;
    public final SeekBar sbNumberOfAttempts;
    public final ChipGroup simChipGroup;
    public final Spinner spinnerTimeFormat;
    /**
     * Both switches are typed as appcompat's SwitchCompat, so the layout must use that class or a
     * subclass of it for each one.
     */
    public final SwitchCompat switchAutoEndCall;
    public final SwitchCompat switchDualSim;
    public final TextInputLayout tilPhoneNumber;
    /**
     * This is the appcompat Toolbar, not android.widget.Toolbar, so a layout that uses the
     * platform class fails the cast.
     */
    public final Toolbar toolbar;
    public final TextView tvAutoEndCall;
    public final TextView tvIntervalInSeconds;
    public final TextView tvNumberOfAttempts;

    /**
     * Each lookup searches rootView and all its descendants, the root included. Each field's
     * declared type is enforced by a cast that the compiler inserts at the assignment, so a layout
     * view of another class makes the constructor throw ClassCastException.
     */
    private ContentMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.autoEndCallLayout = rootView.findViewById(R.id.autoEndCallLayout);
        this.btnHelp = rootView.findViewById(R.id.btnHelp);
        this.chipSim1 = rootView.findViewById(R.id.chipSim1);
        this.chipSim2 = rootView.findViewById(R.id.chipSim2);
        this.efabRedialNumber = rootView.findViewById(R.id.efabRedialNumber);
        this.etCountryCode = rootView.findViewById(R.id.etCountryCode);
        this.etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
        this.ibFewerAutoEndAfter = rootView.findViewById(R.id.ibFewerAutoEndAfter);
        this.ibFewerCallAttempts = rootView.findViewById(R.id.ibFewerCallAttempts);
        this.ibFewerInterval = rootView.findViewById(R.id.ibFewerInterval);
        this.ibMoreAutoEndAfter = rootView.findViewById(R.id.ibMoreAutoEndAfter);
        this.ibMoreCallAttempts = rootView.findViewById(R.id.ibMoreCallAttempts);
        this.ibMoreInterval = rootView.findViewById(R.id.ibMoreInterval);
        this.sbAutoEndCall = rootView.findViewById(R.id.sbAutoEndCall);
        this.sbIntervalInSeconds = rootView.findViewById(R.id.sbIntervalInSeconds);
        this.sbNumberOfAttempts = rootView.findViewById(R.id.sbNumberOfAttempts);
        this.simChipGroup = rootView.findViewById(R.id.simChipGroup);
        this.spinnerTimeFormat = rootView.findViewById(R.id.spinnerTimeFormat);
        this.switchAutoEndCall = rootView.findViewById(R.id.switchAutoEndCall);
        this.switchDualSim = rootView.findViewById(R.id.switchDualSim);
        this.tilPhoneNumber = rootView.findViewById(R.id.tilPhoneNumber);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.tvAutoEndCall = rootView.findViewById(R.id.tvAutoEndCall);
        this.tvIntervalInSeconds = rootView.findViewById(R.id.tvIntervalInSeconds);
        this.tvNumberOfAttempts = rootView.findViewById(R.id.tvNumberOfAttempts);
    }

    /**
     * The covariant return type lets callers use the root's LinearLayout methods without casting
     * it.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentMainBinding bind(View rootView) {
        return new ContentMainBinding((LinearLayout) rootView);
    }
}
