/*
 * Runs an intro setup page with two permission cards: one for drawing overlays and one for the
 * permissions listed in CallPermissions. onCreateView builds SetupBinding from the inflated
 * layout, hides the overlay card when that permission is already held, asks for notifications on
 * Android 13 and later, wires both buttons, and then calls updatePermissionButtons. That method is
 * the only place that reads both permission states and turns them into button labels and enabled
 * flags, and it runs again through onPermissionsGranted. The three activity-result launchers pass
 * their results to PermissionResultCallback, tagged with codes 0 to 2.
 */
package app.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import util.CallPermissions
import com.google.android.material.button.MaterialButton
import com.auto.redial.R
import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity
import common.SetupBinding
import fragments.FragmentHost
import permissions.PermissionUtils

class PermissionSetupFragment : FragmentHost() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * updatePermissionButtons and the click handlers may only run once the view exists.
     */
    lateinit var binding: SetupBinding

    private fun updatePermissionButtons() {
        // Each button's label and enabled flag move together: a granted permission shows the
        // granted label on a disabled button, and a missing one shows the enable label on an
        // enabled button.
        val isOverlayGranted = Settings.canDrawOverlays(requireContext())
        (binding.overlayButton as MaterialButton).setText(
            if (isOverlayGranted) getString(R.string.setup_granted_button) else getString(R.string.setup_enable_button)
        )
        (binding.overlayButton as MaterialButton).setEnabled(!isOverlayGranted)

        // One flag covers the whole array from CallPermissions.requiredPermissions(), as
        // PermissionUtils.hasPermissions reports it, so the card counts as granted or not as a
        // single unit.
        val isAccessibilityGranted = PermissionUtils.hasPermissions(requireContext(), *CallPermissions.requiredPermissions())
        (binding.accessibilityButton as MaterialButton).setText(
            if (isAccessibilityGranted) getString(R.string.setup_granted_button) else getString(R.string.setup_enable_button)
        )
        (binding.accessibilityButton as MaterialButton).setEnabled(!isAccessibilityGranted)

        // Move on to the next intro page once both are granted
        if (isOverlayGranted && isAccessibilityGranted) {
            (activity as IntroActivity).scheduleNextPage(500)
        }
    }

    /** Called after each settings or permission result; the buttons are brought up to date. */
    fun onPermissionsGranted() {
        updatePermissionButtons()
    }

    fun showPermissionRationale() {
        // The dialog offers three exits. OK hands off to PermissionClickListener with code 0 and
        // then dismisses, Cancel goes to DismissDialogListener, and Settings goes to
        // DialogActionListener with code 0.
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.warning))
            setMessage(getString(R.string.permission_disclaimer))
            setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
                PermissionClickListener(this@PermissionSetupFragment, 0).onClick(null)
                dialog.dismiss()
            }
            setNegativeButton(getString(R.string.dialog_cancel), DismissDialogListener(0))
            // Permanently denied permissions can only be granted on the app's details screen.
            setNeutralButton(getString(R.string.settings), DialogActionListener(this@PermissionSetupFragment, 0))
        }.create().show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated against container so it gets layout params, but it is not
        // attached here; the fragment manager attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_setup, container, false)

        // Throws when a view required by the binding is missing from the layout
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Every lookup goes through requireChild, so if the layout lacks any of these eleven
        // views, the failure happens here and names the missing resource, instead of surfacing
        // later as a null.
        val accessibilityButton = requireChild<MaterialButton>(R.id.btn_accessibility)
        val overlayButton = requireChild<MaterialButton>(R.id.btn_overlay)
        val overlayGroup = requireChild<Group>(R.id.group_overlay)
        val accessibilityGroup = requireChild<Group>(R.id.group_accessibility)
        val overlayIcon = requireChild<ImageView>(R.id.img_overlay)
        val accessibilityIcon = requireChild<ImageView>(R.id.img_accessibility)
        val titleText = requireChild<TextView>(R.id.tv_title)
        val overlayTitleText = requireChild<TextView>(R.id.tv_overlay_title)
        val overlayDescriptionText = requireChild<TextView>(R.id.tv_overlay_description)
        val accessibilityTitleText = requireChild<TextView>(R.id.tv_accessibility_title)
        val accessibilityDescriptionText = requireChild<TextView>(R.id.tv_accessibility_description)

        val setupBinding = SetupBinding()
        // The cast assumes the root of fragment_setup is a ConstraintLayout. Any other root type
        // throws ClassCastException.
        setupBinding.root = view as ConstraintLayout
        setupBinding.accessibilityButton = accessibilityButton
        setupBinding.overlayButton = overlayButton
        setupBinding.overlayGroup = overlayGroup
        setupBinding.accessibilityGroup = accessibilityGroup
        setupBinding.overlayIcon = overlayIcon
        setupBinding.accessibilityIcon = accessibilityIcon
        setupBinding.titleText = titleText
        setupBinding.overlayTitleText = overlayTitleText
        setupBinding.overlayDescriptionText = overlayDescriptionText
        setupBinding.accessibilityTitleText = accessibilityTitleText
        setupBinding.accessibilityDescriptionText = accessibilityDescriptionText
        binding = setupBinding

        // Hide the overlay card when the permission is already granted
        if (Settings.canDrawOverlays(requireContext())) {
            (binding.overlayGroup as Group).setVisibility(View.GONE)
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip this request entirely.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS")
                != PackageManager.PERMISSION_GRANTED
            ) {
                // This uses the fragment's own requestPermissions with request code 1. Its answer
                // therefore arrives through onRequestPermissionsResult rather than through
                // notificationLauncher.
                requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1)            }
        }

        // Click Listeners
        (binding.accessibilityButton as MaterialButton).setOnClickListener {
            // The branch is chosen by comparing the button's current text with the granted string
            // set by updatePermissionButtons. Granted moves to the next page after 100 ms;
            // anything else opens the rationale dialog.
            if ((it as MaterialButton).text.toString() == getString(R.string.setup_granted_button)) {
                (requireActivity() as IntroActivity).scheduleNextPage(100)
            } else {
                showPermissionRationale()
            }
        }

        (binding.overlayButton as MaterialButton).setOnClickListener(PermissionClickListener(this, 1))


        // Labels are set before the view is returned, so the first frame already shows the current
        // states. If both permissions are granted at this point, scheduleNextPage(500) is
        // requested straight away.
        updatePermissionButtons()

        return binding.root as ConstraintLayout
    }

    // --- Launcher Registrations ---

    // Overlay Settings result
    @JvmField val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Launchers are registered in property initialisers because registerForActivityResult must
        // be called before the fragment is created. RESULT_OK disables the overlay button, and the
        // permission is queried again in any case.
        PermissionResultCallback(this, 0).onActivityResult(it)
    }

    // Required permissions result
    @JvmField val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // All granted: updatePermissionButtons queries the current state itself. A permanent
        // denial shows the rationale again.
        PermissionResultCallback(this, 1).onActivityResult(it)
    }

    // Notification permission result
    private val notificationLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Code 2 selects the notification case of PermissionResultCallback; codes 0 and 1 above
        // are used for the overlay settings result and the required-permissions result.
        PermissionResultCallback(this, 2).onActivityResult(it)
    }
}
