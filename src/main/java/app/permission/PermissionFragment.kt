package app.permission

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.dialog.PermissionType
import bindings.PermissionBinding
import util.CallPermissions
import com.auto.redial.R
import jobs.FutureConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import permissions.PermissionUtils
import timer.PermissionMode
import timer.PermissionTimer

class PermissionFragment : Fragment() {

    companion object {
        const val DEFAULT_CODE = 0;

        /** FragmentStateJob's step: the views-state check has finished, its result goes on to the waiting caller. */
        @JvmStatic fun resumeStateJob(owner: PermissionFragment, frame: FragmentStateJob): Any? = frame.result
    };

    lateinit var binding: PermissionBinding;
    /**
     * Arguments are read lazily on first access, after the fragment has been created, not when the
     * property is initialised.
     */
    private val visibilityStates: List<PermissionType>?
        by lazy(ArgumentLoader<List<PermissionType>?>(this, 0));

    private val permissionState: PermissionType?
            by lazy(ArgumentLoader<PermissionType?>(this, 1));

    @JvmField var permissionMode = PermissionMode.NONE;
    lateinit var permissionTimer: PermissionTimer;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timer is built in onCreate so it exists before onDestroyView cancels it.
        permissionTimer = PermissionTimer(
            requireContext(),
            lifecycleScope,
            ArgumentLoader<Long?>(this, 2)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root's layout_* attributes from the XML are not applied.
        val view = inflater.inflate(R.layout.fragment_permission, null, false)

        // Throws when a view required by the binding is missing from the layout
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val accessibilityBtn = requireChild<Button>(R.id.accessibilityPermissionBtn)
        val overlayBtn = requireChild<Button>(R.id.overlayPermissionBtn)
        requireChild<ImageView>(R.id.next_icon)
        requireChild<ImageView>(R.id.skip_icon)
        val progressBar= requireChild<ProgressBar>(R.id.permission_progress_bar)
        val container1= requireChild<ConstraintLayout>(R.id.accessibility_permissions)
        val container2= requireChild<ConstraintLayout>(R.id.overlay_permissions)
        requireChild<TextView>(R.id.next)
        requireChild<TextView>(R.id.skip)
        requireChild<TextView>(R.id.text)


        binding = PermissionBinding(
            view as LinearLayout, accessibilityBtn, overlayBtn , progressBar, container1, container2
        )
        // The root stays hidden until the container visibility has been settled, so containers
        // that are about to be hidden are never drawn.
        view.setVisibility(View.GONE)
        // join makes VISIBLE wait for checkPermissionsViewsState to finish, including its IO round
        // trip for REQUIRED_ALL.
        lifecycleScope.launch(Dispatchers.Main) {
            launch{
                suspendCoroutine<Any?> { suspend { checkPermissionsViewsState() }.startCoroutine(FragmentStateJob(this@PermissionFragment, it)) }
            }.join()
            binding.root.setVisibility(View.VISIBLE)
        }


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On API 26 and 27, the first resume after permissionMode was set to OVERLAY does not
        // check inline. The check is posted to the main queue and runs after onResume returns.
        if((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
            && permissionMode == PermissionMode.OVERLAY) {
            lifecycleScope.launch(Dispatchers.Main) {
               delay(0)
                checkPermissions()
            }
        }else {
            checkPermissions()
        }
        // The mode is reset after every resume, so the posted path applies to one resume only.
        permissionMode = PermissionMode.NONE;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            accessibilityPermissionBtn.setOnClickListener(OverlayPermissionClickListener(this@PermissionFragment, 0))
            overlayPermissionBtn.setOnClickListener(OverlayPermissionClickListener(this@PermissionFragment, 1))
        }
        checkPermissions()
    }

    private fun checkPermissions() {
        // Both checks run off the main thread, and only the results go back to Main for
        // ProgressUpdateJob.
        lifecycleScope.launch(Dispatchers.IO) {
            // If the fragment is detached before this runs, the check is dropped.
            val context = context ?: return@launch
            val isOverlayGranted = android.provider.Settings.canDrawOverlays(context)
            val isAccessibilityGranted = PermissionUtils.hasPermissions(context, *CallPermissions.requiredPermissions())

            withContext(Dispatchers.Main) {
                ProgressUpdateJob(isOverlayGranted, this@PermissionFragment ,isAccessibilityGranted ,context, null).invoke(this, null)
            }
        }
    }

    /**
     * Checks the state of permissions and updates UI accordingly.
     *
     * This function performs different actions based on the value of `permissionState`:
     * - **If `permissionState` is `OVERLAY`:**
     *   - Hides the overlay container and shows the accessibility container.
     * - **If `permissionState` is `CALL`:**
     *   - Hides the accessibility container and shows the overlay container.
     * - **If `permissionState` is `REQUIRED_ALL`:**
     *   - Runs on the IO dispatcher to avoid blocking the UI thread.
     *   - Checks if the overlay permission and the required permissions are granted.
     *   - Executes the `ViewVisibilityJob` on the Main dispatcher to update UI elements based on permission states.
     *      - [ViewVisibilityJob]
     * - **If `visibilityStates` is present:**
     *   - Hides all permission containers initially.
     *   - Shows the containers for the specified `visibilityStates`.
     *   - Throws a `RuntimeException` if `REQUIRED_ALL` is encountered within `visibilityStates` since it's not allowed.
     *
     * @throws RuntimeException If `REQUIRED_ALL` is encountered within `visibilityStates`, as it's not a valid option.
     */
    private suspend fun checkPermissionsViewsState() {
        Log.d("eqweqw", "checkPermissionsViewsState: $permissionState")
        Log.d("eqweqw", "checkPermissionsViewsState: $visibilityStates")
        // The single value is applied first. For REQUIRED_ALL this suspends until
        // ViewVisibilityJob has run on Main.
        permissionState?.let {
            when (it){
                PermissionType.OVERLAY -> {
                    binding.overlayPermissions.setVisibility(View.GONE)
                    binding.accessibilityPermissions.setVisibility(View.VISIBLE)
                }

                PermissionType.CALL -> {
                    binding.accessibilityPermissions.setVisibility(View.GONE)
                    binding.overlayPermissions.setVisibility(View.VISIBLE)
                }

                PermissionType.SELF_CHECK -> withContext(Dispatchers.IO) {
                        val context = context ?: return@withContext
                        val isOverlayGranted = android.provider.Settings.canDrawOverlays(context)
                        val isAccessibilityGranted = PermissionUtils.hasPermissions(context, *CallPermissions.requiredPermissions())

                        withContext(Dispatchers.Main) {
                            ViewVisibilityJob(isOverlayGranted, this@PermissionFragment ,isAccessibilityGranted, null).invoke(this, null)
                        }
                    }
            }
        }
        // When both arguments are given, the list overrides the containers set above. An empty
        // list leaves both containers hidden.
        visibilityStates?.let {
            binding.overlayPermissions.setVisibility(View.GONE)
            binding.accessibilityPermissions.setVisibility(View.GONE)
            it.forEach {
                when(it){
                    // Each type shows the other type's container, the same way the single OVERLAY
                    // branch keeps accessibilityPermissions visible.
                    PermissionType.OVERLAY -> binding.accessibilityPermissions.setVisibility(View.VISIBLE)
                    PermissionType.CALL -> binding.overlayPermissions.setVisibility(View.VISIBLE)
                    else -> throw RuntimeException("Not allowed to pass this in list. Use single value constructor for this purpose")
                }
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer and its job are tied to the view, so both stop when the view is destroyed.
        permissionTimer.countDownTimer.cancel()
        permissionTimer.job?.let { FutureConverter.cancelJob(it) }
    }
}
