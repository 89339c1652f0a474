/*
 * Runs the app's main redial screen: onCreate builds the layout, asks for ad consent, loads two
 * banner ads, and restores the attempts, interval, auto-end, SIM and time-format controls from
 * PrefsProvider's shared preferences. The three seek bars and their plus/minus buttons write their
 * values back to the same keys, so the preferences carry the settings between launches. When the
 * redial button is pressed, startRedial copies the controls into the callerModel CallSettings and
 * hands it to FloatingViewCallService, then sends the user to the home screen. If call permissions
 * are missing, it shows a permission dialog instead. Both the launch intent and later intents go
 * through syncToggleStatus, which chooses between an end-call ad and a review prompt, and each
 * onResume refreshes the SIM names and the adsRemoved flag.
 */
package com.auto.redial.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.MainThread
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.auto.redial.FloatingViewCallService
import com.auto.redial.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ads.AdController
import app.ads2.RewardAdManager
import app.dialog.CallOptionsDialogFragment
import app.dialog.PermissionDialogFragment
import app.dialog.PermissionType
import app.ui.AdCallbackAdapter
import app.ui.AdLoadListener
import app.ui.CheckedChangeDispatcher
import app.ui.ClickDispatcher
import app.ui.ConsentAnalyticsUpdater
import app.ui.ContactPickerCallback
import app.ui.DrawerListener
import app.ui.TimeFormatSelectionListener
import help.HelpUtils
import kotlinx.coroutines.runBlocking
import layouts.ActivityMainBinding
import managers.AppVersionChecker
import managers.EndCallAdManager
import model.CallSettings
import model.DialItem
import prefs.PrefsProvider
import org.koin.android.ext.android.inject
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import utils.PermissionUtils

class MainActivity : AppCompatActivity(), SeekBar.OnSeekBarChangeListener, View.OnClickListener,
    EasyPermissions.PermissionCallbacks,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in onCreate right after super.onCreate; the listeners and handlers below all reach the
     * controls through it, so they rely on onCreate having run first.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Created once in onCreate and reused by every startRedial call, which overwrites each field
     * it sets, including replacing dialItems with a one-item list.
     */
    private lateinit var callerModel: CallSettings
    /**
     * step, minValue and maxValue map the attempts seek bar to a count: count = progress * step +
     * minValue, so progress 0 means 1 attempt and the bar's max of (9999 - 1) / 1 = 9998 means
     * 9999 attempts.
     */
    private val step = 1
    private val maxValue = 9999
    private val minValue = 1
    @JvmField
    var bannerAdView: AdView? = null
    /**
     * Second banner, built and loaded in onCreate with the drawer ad unit but not added to any
     * layout by this class; destroyed in onDestroy.
     */
    @JvmField
    var drawerAdView: AdView? = null
    // The names this class uses for the two banner fields above.
    private var adView: AdView?
        get() = bannerAdView
        set(value) {
            bannerAdView = value
        }
    private var bottomAdView: AdView?
        get() = drawerAdView
        set(value) {
            drawerAdView = value
        }
    /**
     * Recomputed in every onResume from the subscription and reward-expiry preferences, and false
     * until the first onResume has run.
     */
    @JvmField
    var adsRemoved = false
    /**
     * Resolved by Koin only when its value is first read, not when the activity is constructed.
     */
    @JvmField
    val rewardAdManager: Lazy<RewardAdManager> = inject()
    /**
     * Only these two request codes make onPermissionsDenied show the app-settings dialog; the
     * notification request in onCreate uses code 1, which that handler ignores.
     */
    private val callPermissionRequestCode = 12
    private val phonePermissionRequestCode = 15
    /**
     * Assigned at the start of consent handling in onCreate; because it is lateinit, reading it
     * before then throws.
     */
    lateinit var consentInformation: ConsentInformation

    private var isEnabled = true
    /**
     * Index 0 listener, attached to the top banner when it uses the adaptive size.
     */
    private val topAdListener: AdListener = AdLoadListener(this, 0)
    // AdLoadListener gives this same listener to a banner it rebuilds.
    @JvmField
    val bannerAdListener: AdListener = topAdListener

    /**
     * Index 1 listener; it goes on the top banner, not the bottom one, when the large size is
     * chosen, and the bottom banner gets no listener at all.
     */
    private val bottomAdListener: AdListener = AdLoadListener(this, 1)
    /**
     * Built on first use, which is the end-call branch of syncToggleStatus; SYNCHRONIZED makes
     * concurrent first reads create only one EndCallAdManager.
     */
    private val endCallAd by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        EndCallAdManager(this)
    }

    /**
     * Registered while the activity is being constructed, which meets the rule that
     * registerForActivityResult be called before the activity is started; picked results go to
     * ContactPickerCallback.
     */
    @JvmField
    val contactPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactPickerCallback(this))

    /**
     * Sets up the screen in a fixed order: splash, layout, consent, ads, stored settings,
     * listeners, toolbar and drawer, then the optional manufacturer dialog and finally the intent
     * check.
     */
    @SuppressLint("MissingPermission", "HardwareIds", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        /**
         * Easy way to install the SplashScreen
         */
        installSplashScreen()

        // The splash-screen library needs installSplashScreen to run before super.onCreate, so
        // these two calls must stay in this order.
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set padding for statusBar so that toolbar wont collide with status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top padding follows the status bar and the other sides are forced to 0;
            // returning insets unchanged still lets child views read them.
            view.setPadding(0, statusBarInsets.top, 0, 0)
            insets
        }

        /**
         * Consent form informing user about ads
         */
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // With default parameters, the success callback shows the consent form only if UMP says
        // one is required, then lets ConsentAnalyticsUpdater apply the result. Failure is ignored,
        // and the banner requests below are sent without waiting for either callback.
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this@MainActivity) {
                    ConsentAnalyticsUpdater(this@MainActivity).updateConsentSettings()
                }
            },
            {
                // Update failure (don't handle)
            })

        // Hide the top ad container until an ad is loaded
        binding.adContainer.visibility = View.GONE


        //Banner ad to show top on Main activity
        val topMainBannerAdView = AdView(this)
        // Holds the ad unit string resource that matches the size chosen below, because each
        // branch uses a different unit.
        val adUnitRes: Int
        //if max ad size is to be shown
        if (FirebaseRemoteConfig.getInstance().getBoolean("should_show_large_banner")
            && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        ) {
            // Large size is used only when remote config enables it and the screen is in portrait;
            // in landscape the adaptive branch runs even when the flag is on.
            topMainBannerAdView.setAdSize(AdSize.m)
            topMainBannerAdView.adListener = bottomAdListener
            adUnitRes = R.string.rectangle_banner_ad_id
        } else {
            // Adaptive banners take a width in dp, so the display metrics supply the density used
            // to convert pixels.
            val display: Display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adContainer.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                // During onCreate the container has not been laid out yet, so its width is
                // normally 0 and the full screen width is used instead.
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // Example: 1080 px at density 2.75 gives 1080 / 2.75 = 392.7, which truncates to 392
            // dp.
            val adWidth = (adWidthPixels / density).toInt()
            topMainBannerAdView.setAdSize(
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this,
                    adWidth
                )
            )
            topMainBannerAdView.adListener = topAdListener
            adUnitRes = R.string.adaptiveBannerAdId
        }
        topMainBannerAdView.adUnitId = getString(adUnitRes)
        val adRequest: AdRequest = AdRequest.Builder().build()
        // Stored through the adView setter, so bannerAdView now holds this view.
        adView = topMainBannerAdView
        topMainBannerAdView.loadAd(adRequest)
        // Clearing old children first keeps exactly one banner in the container.
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView)

        // Bottom main activity banner ad view
        val bottomBannerAdView = AdView(this@MainActivity)
        // Uses the same size constant as the large top banner, with the drawer unit id; it is
        // loaded here with no listener set.
        bottomBannerAdView.setAdSize(AdSize.m)
        bottomBannerAdView.adUnitId = getString(R.string.drawer_banner_ad_id)
        val bottomAdRequest: AdRequest = AdRequest.Builder().build()
        bottomBannerAdView.loadAd(bottomAdRequest)
        // Stored through bottomAdView so that onDestroy can release it.
        bottomAdView = bottomBannerAdView

        /**
         * Holds the redial settings handed to the call service
         */
        callerModel = CallSettings()

        // Runs in the lifecycle scope, so its work is tied to this activity; the trailing lambda
        // does nothing.
        AppVersionChecker(lifecycleScope, this) { }

        // Clears focus when the drawer opens, so the phone-number field does not keep focus behind
        // the drawer.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                currentFocus?.clearFocus()
            }
        })
        // This is the second drawer listener, and the toggle added further down is a third;
        // DrawerLayout calls all of them.
        binding.drawerLayout.addDrawerListener(DrawerListener(this))

        //if sdk is 33 or above ask for post notification permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat
                .checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // Uses request code 1; the result goes to onRequestPermissionsResult and then to
            // EasyPermissions.
            requestPermissions(
                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                1
            )
        }

        ReviewManagerFactory.create(this)
        Handler(Looper.getMainLooper())

        // Listeners are attached before max and progress are set below, so each progress
        // assignment calls onProgressChanged and fills in the three value labels.
        binding.contentMain.sbNumberOfAttempts.setOnSeekBarChangeListener(this)
        binding.contentMain.sbIntervalInSeconds.setOnSeekBarChangeListener(this)
        binding.contentMain.sbAutoEndCall.setOnSeekBarChangeListener(this)
        // Restores the stored time-format index, defaulting to item 1 when the key is absent.
        binding.contentMain.spinnerTimeFormat.setSelection(
            PrefsProvider.get().sharedPreferences.getInt("key_auto_end_call_after_time_format", 1)
        )
        // Max must be set before progress, because progress is clamped to the current max; with
        // the default max of 100, a stored interval of 3000 would come back as 100.
        binding.contentMain.sbNumberOfAttempts.max = (maxValue - minValue) / step
        binding.contentMain.sbIntervalInSeconds.max = 5000
        binding.contentMain.sbAutoEndCall.max = 500
        // The stored value is the attempt count, so 1 is subtracted: a stored 5 becomes progress
        // 4, which onProgressChanged shows as 5.
        binding.contentMain.sbNumberOfAttempts.progress =
            PrefsProvider.get().sharedPreferences.getInt("key_num_calls", 1) - 1
        // Interval and auto-end are stored as raw progress, with no offset.
        binding.contentMain.sbIntervalInSeconds.progress =
            PrefsProvider.get().sharedPreferences.getInt("key_call_interval", 10)
        binding.contentMain.sbAutoEndCall.progress =
            PrefsProvider.get().sharedPreferences.getInt("key_auto_end_call_after", 10)
        // Stops the error state from drawing an icon next to the phone field.
        binding.contentMain.tilPhoneNumber.errorIconDrawable = null

        val isDualSimActive =
            PrefsProvider.get().sharedPreferences.getBoolean("key_is_dual_sim_active", false)
        // The switch and the chip group's visibility both start from the same stored flag; later
        // changes go to CheckedChangeDispatcher with index 0.
        binding.contentMain.switchDualSim.isChecked = isDualSimActive
        binding.contentMain.simChipGroup.visibility =
            if (isDualSimActive) View.VISIBLE else View.GONE

        val isAutoEndCallActive =
            PrefsProvider.get().sharedPreferences.getBoolean("key_is_auto_end_call_active", false)
        binding.contentMain.autoEndCallLayout.visibility =
            if (isAutoEndCallActive) View.VISIBLE else View.GONE
        binding.contentMain.switchAutoEndCall.isChecked = isAutoEndCallActive

        // Stored SIM index 0 selects chipSim1, and any other value selects chipSim2.
        if (PrefsProvider.get().sharedPreferences.getInt("key_selected_sim", 0) == 0) {
            binding.contentMain.simChipGroup.check(R.id.chipSim1)
        } else {
            binding.contentMain.simChipGroup.check(R.id.chipSim2)
        }
        // Names are filled only if phone-state permission is already held; onResume repeats this
        // step.
        updateSimNames()

        // All six step buttons, the redial button and the help button route to onClick.
        binding.contentMain.ibFewerCallAttempts.setOnClickListener(this)
        binding.contentMain.ibMoreCallAttempts.setOnClickListener(this)
        binding.contentMain.ibMoreInterval.setOnClickListener(this)
        binding.contentMain.ibFewerInterval.setOnClickListener(this)
        binding.contentMain.ibFewerAutoEndAfter.setOnClickListener(this)
        binding.contentMain.ibMoreAutoEndAfter.setOnClickListener(this)
        binding.contentMain.efabRedialNumber.setOnClickListener(this)
        binding.navigationView.setNavigationItemSelectedListener(this)
        binding.contentMain.btnHelp.setOnClickListener(this)

        // Saves 1 when chipSim2 is among the checked ids and 0 otherwise, including when nothing
        // is checked.
        binding.contentMain.simChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            PrefsProvider.get().sharedPreferences.edit()
                .putInt("key_selected_sim", if (checkedIds.contains(R.id.chipSim2)) 1 else 0)
                .apply()
        }
        binding.contentMain.switchDualSim.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))
        binding.contentMain.switchAutoEndCall.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
        binding.contentMain.spinnerTimeFormat.onItemSelectedListener =
            TimeFormatSelectionListener()

        // The toolbar must be the support action bar before the drawer toggle below uses it and
        // before onCreateOptionsMenu fills it.
        setSupportActionBar(binding.contentMain.toolbar)
        binding.contentMain.tilPhoneNumber.error = " "
        binding.contentMain.tilPhoneNumber.error = null

        // The toggle puts the drawer icon on the toolbar; syncState matches that icon to whether
        // the drawer is currently open or closed.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.contentMain.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Both drawer entries get the same badge layout as their action view.
        binding.navigationView.menu.findItem(R.id.nav_numbers_list).setActionView(R.layout.nav_action_badge)
        binding.navigationView.menu.findItem(R.id.nav_settings).setActionView(R.layout.nav_action_badge)

        // The end icon clears the phone number, and the start icon goes to ClickDispatcher with
        // index 0.
        binding.contentMain.tilPhoneNumber.setEndIconOnClickListener {
            binding.contentMain.etPhoneNumber.text?.clear()
        }
        binding.contentMain.tilPhoneNumber.setStartIconOnClickListener(ClickDispatcher(this, 0))

        // ask to add app white list for miui devices
        if ("Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) && !PrefsProvider.get().sharedPreferences.getBoolean(
                "key_should_show_miui_dialog",
                false
            )
        ) {
            val view = LayoutInflater.from(this).inflate(R.layout.miui_permission_dialog, null)
            val appCompatCheckBox: AppCompatCheckBox = view.findViewById(R.id.dontAskCheckBox)
            // Only a checked box writes the flag; unchecking it afterwards does not reset it.
            appCompatCheckBox.setOnCheckedChangeListener({ buttonView, isChecked ->
                if (isChecked) {
                    PrefsProvider.get().sharedPreferences.edit()
                        .putBoolean("key_should_show_miui_dialog", true)
                        .apply()
                }
            })
            val alert = AlertDialog.Builder(this)
            alert.setTitle("Permission required")
            alert.setView(view)
            // Passing null here, then setting a listener directly on the button in the show
            // listener, stops a tap from dismissing the dialog automatically; ClickDispatcher
            // index 2 handles the tap instead.
            alert.setPositiveButton("Give permissions", null)
            alert.setNegativeButton("Cancel", null)
            val dialog = alert.create()
            // The dialog's buttons exist only once it is shown, which is why their styling and
            // click listener are applied in this listener.
            dialog.setOnShowListener({
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(this, R.color.app_accent_color))
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setBackgroundResource(R.drawable.minus_button)
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setBackgroundResource(R.drawable.minus_button)
                }
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClickDispatcher(this, 2))
            })
            dialog.show()
        }

        // Handles the launch intent the same way onNewIntent handles later ones.
        val activityIntent = intent
        syncToggleStatus(activityIntent)
        getIntent().getBooleanExtra("isFromIntro", false)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        // Each plus/minus button moves its bar by one and saves right away, because
        // onStopTrackingTouch fires only after touch drags, not after changes made in code. The
        // setter clamps to 0..max, so pressing minus at 0 leaves progress at 0 and saves 1
        // attempt.
        if (v.id == R.id.ibFewerCallAttempts) {
            binding.contentMain.sbNumberOfAttempts.progress -= step
            PrefsProvider.get().sharedPreferences.edit()
                .putInt("key_num_calls", binding.contentMain.sbNumberOfAttempts.progress + 1)
                .apply()
        } else if (v.id == R.id.ibMoreCallAttempts) {
            binding.contentMain.sbNumberOfAttempts.progress += step
            PrefsProvider.get().sharedPreferences.edit()
                .putInt("key_num_calls", binding.contentMain.sbNumberOfAttempts.progress + 1)
                .apply()
        } else if (v.id == R.id.ibFewerAutoEndAfter) {
            // Auto-end and interval are saved as raw progress, which matches how onCreate reads
            // them back.
            binding.contentMain.sbAutoEndCall.progress -= 1
            PrefsProvider.get().sharedPreferences.edit()
                .putInt(
                    "key_auto_end_call_after",
                    binding.contentMain.sbAutoEndCall.progress
                ).apply()
        } else if (v.id == R.id.ibMoreInterval) {
            binding.contentMain.sbIntervalInSeconds.progress += 1
            PrefsProvider.get().sharedPreferences.edit()
                .putInt(
                    "key_call_interval",
                    binding.contentMain.sbIntervalInSeconds.progress
                ).apply()
        } else if (v.id == R.id.ibMoreAutoEndAfter) {
            binding.contentMain.sbAutoEndCall.progress += 1
            PrefsProvider.get().sharedPreferences.edit()
                .putInt(
                    "key_auto_end_call_after",
                    binding.contentMain.sbAutoEndCall.progress
                ).apply()
        } else if (v.id == R.id.ibFewerInterval) {
            binding.contentMain.sbIntervalInSeconds.progress -= 1
            PrefsProvider.get().sharedPreferences.edit()
                .putInt(
                    "key_call_interval",
                    binding.contentMain.sbIntervalInSeconds.progress
                ).apply()
        } else if (v.id == R.id.efabRedialNumber) {
            // Reads the current controls and either starts the service or asks for permissions.
            startRedial()
        } else if (v.id == R.id.btnHelp) {
            HelpUtils.showHelp(this)
        }
    }

    /**
     * Called for user drags and for every progress assignment in code, including those in onCreate
     * and onClick, so the labels stay in step with the bars. Only the attempts label uses the
     * offset value (progress 4 shows 5); the interval and auto-end labels show progress as it is.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val value = progress * step + minValue
        when (seekBar.id) {
            R.id.sbNumberOfAttempts -> {
                binding.contentMain.tvNumberOfAttempts.text = value.toString()
            }

            R.id.sbIntervalInSeconds -> {
                binding.contentMain.tvIntervalInSeconds.text = progress.toString()
            }

            R.id.sbAutoEndCall -> {
                binding.contentMain.tvAutoEndCall.text = progress.toString()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Not needed
    }

    /**
     * Saves only when a drag ends, not on every step: the attempts bar saves progress + 1, and the
     * other two save raw progress.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (seekBar.id) {
            R.id.sbNumberOfAttempts -> {
                PrefsProvider.get().sharedPreferences.edit().putInt(
                    "key_num_calls",
                    binding.contentMain.sbNumberOfAttempts.progress + 1
                ).apply()
            }

            R.id.sbIntervalInSeconds -> {
                PrefsProvider.get().sharedPreferences.edit().putInt(
                    "key_call_interval",
                    seekBar.progress
                ).apply()
            }

            R.id.sbAutoEndCall -> {
                // Update the progress
                PrefsProvider.get().sharedPreferences.edit().putInt(
                    "key_auto_end_call_after",
                    seekBar.progress
                ).apply()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            // Shown only while resumed, because showing a dialog fragment after the state has been
            // saved makes the fragment manager throw.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                CallOptionsDialogFragment().show(supportFragmentManager, "SettingsDialog")
            }
            return true
        } else if (item.itemId == R.id.action_numbers_list) {
            // Without call permissions, startRedial runs instead, and its no-permission branch
            // shows the permission dialog.
            if (PermissionUtils.hasCallPermissions(this)) {
                startActivity(
                    Intent(
                        this,
                        ActivityNumbersList::class.java
                    )
                )
            } else {
                startRedial()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // No action is taken; returning true marks the tapped item as selected.
        return true
    }

    /**
     * Releases both banners along with the activity; the null checks cover a view that was never
     * assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (bottomAdView != null) {
            bottomAdView!!.destroy()
        }
        adView?.destroy()
    }

    /**
     * An instance that is already running repeats the intent check from onCreate on the new
     * intent; getIntent() itself is not updated here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        syncToggleStatus(intent)
    }

    /**
     * Shows the end-call ad only when the intent has isFromService and isEndCallActive set and
     * remote config enables the ad. In every other case, including a plain launch, it tries the
     * review flow instead.
     */
    private fun syncToggleStatus(activityIntent: Intent) {
        val isDialerMoved = activityIntent.getBooleanExtra("isFromService", false)
        val isEndCallActive = activityIntent.getBooleanExtra("isEndCallActive", false)
        if (isDialerMoved && FirebaseRemoteConfig.getInstance().getBoolean("should_show_end_call_ad") && isEndCallActive) {
            endCallAd.showAd(this)
        } else {
            showReviewDialog()
        }
    }

    private fun showReviewDialog() {
        // Gated by remote config; the flow is requested asynchronously and launched only if the
        // request succeeds, while failures end quietly. Play still decides whether the prompt
        // actually appears.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("should_show_review_dialog")) return
        val reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(this, task.result)
            }
        }
    }

    /**
     * Copies carrier display names onto the SIM chips, and changes nothing without phone-state
     * permission or when the subscription list is null. One subscription sets only chipSim1, and
     * two set chipSim1 and chipSim2, each skipped if its name is null. Any other count leaves both
     * chips as they were.
     */
    @SuppressLint("SetTextI18n", "MissingPermission")
    @MainThread
    private fun updateSimNames() {
        if (!EasyPermissions.hasPermissions(this, android.Manifest.permission.READ_PHONE_STATE)) return
        val subscriptionManager = getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val subscriptions: List<SubscriptionInfo> =
            subscriptionManager.activeSubscriptionInfoList ?: return
        if (subscriptions.size == 1) {
            val sim1 = subscriptions[0]
            val displayName1 = sim1.displayName ?: return
            binding.contentMain.chipSim1.text = displayName1.toString()
        } else if (subscriptions.size == 2) {
            val sim1 = subscriptions[0]
            val sim2 = subscriptions[1]
            if (sim1.displayName != null) {
                binding.contentMain.chipSim1.text = sim1.displayName.toString()
            }
            val displayName2 = sim2.displayName ?: return
            binding.contentMain.chipSim2.text = displayName2.toString()
        }
    }

    /**
     * Nothing happens on grant; the next startRedial or onResume checks permissions again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Handles only request codes 12 and 15. If any listed permission is permanently denied, the
     * system prompt can no longer appear, so the user is pointed to the app's settings screen.
     */
    override fun onPermissionsDenied(rc: Int, perms: MutableList<String>) {
        if (rc == phonePermissionRequestCode || rc == callPermissionRequestCode) { // Phone or call permission is required.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) { // If permission is denied permanently, show info.
                AppSettingsDialog.Builder(this)
                    .setRationale("Call Permission required to dial a number. Give permissions from settings")
                    .setTitle("Permission required")
                    .setPositiveButton("Open settings")
                    .build()
                    .show()
            }
        }
    }

    /**
     * Checks call permissions, validates the number, copies every control into callerModel, starts
     * FloatingViewCallService with it, then moves to the home screen.
     */
    private fun startRedial() {
        val showFor = PermissionType.SELF_CHECK
        if (PermissionUtils.hasCallPermissions(this)) {
            val line1Number = binding.contentMain.etPhoneNumber.text
            // An empty number puts an error on the phone field instead of starting anything.
            if (line1Number != null && line1Number.toString().isNotEmpty()) {
                // A missing or empty country code ends up as an empty string in the DialItem.
                var countryCode = ""
                if (binding.contentMain.etCountryCode.text != null) {
                    countryCode = binding.contentMain.etCountryCode.text.toString()
                    if (countryCode.length <= 0) {
                        countryCode = ""
                    }
                }
                // Only one number is dialled from this screen, so the list always holds one item.
                callerModel.dialItems = listOf(DialItem(line1Number.toString(), countryCode))
                // The attempts bar is zero-based, as when it is saved to key_num_calls.
                callerModel.numberOfCalls = binding.contentMain.sbNumberOfAttempts.progress + 1
                // Interval and auto-end are passed as raw progress (progress 10 gives 10), while
                // attempts add 1.
                callerModel.callInterval = binding.contentMain.sbIntervalInSeconds.progress
                callerModel.isDualSimActive = binding.contentMain.switchDualSim.isChecked
                // The SIM index is read from the preference written by the chip listener, not from
                // the chips themselves.
                callerModel.selectedSim = PrefsProvider.get().sharedPreferences
                    .getInt("key_selected_sim", 0)
                callerModel.isAutoEndCallActive = binding.contentMain.switchAutoEndCall.isChecked
                callerModel.autoEndCallAfterTimeFormat = PrefsProvider.get().sharedPreferences.getInt(
                    "key_auto_end_call_after_time_format",
                    1
                )
                callerModel.autoEndCallAfter = binding.contentMain.sbAutoEndCall.progress
                // Mic and speaker flags have no control on this screen and come only from
                // preferences.
                callerModel.isMicMuted = PrefsProvider.get().sharedPreferences.getBoolean(
                    "key_is_mic_muted",
                    false
                )
                callerModel.isSpeakerOn = PrefsProvider.get().sharedPreferences.getBoolean(
                    "key_is_speaker_on",
                    false
                )
                val intentService =
                    Intent(this, FloatingViewCallService::class.java)
                intentService.putExtra("caller_model", callerModel)
                startService(intentService)
                // A home intent sends this screen to the background once the service has been
                // started; if starting it fails, the error is only logged.
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivity(startMain)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.contentMain.tilPhoneNumber.error = getString(R.string.error_phone_number)
            }
        } else {
            // Shows a PermissionDialogFragment tagged permission_dialog with SELF_CHECK, unless a
            // fragment with that tag is already visible.
            val fragmentManager = supportFragmentManager
            val existing = fragmentManager.findFragmentByTag("permission_dialog")
            val dialog = if (existing is PermissionDialogFragment) existing else null
            // Skip when the permission dialog is already on screen
            if (dialog == null || !dialog.isVisible) {
                val newFragment: PermissionDialogFragment = PermissionDialogFragment()
                val args = Bundle()
                args.putSerializable("show_for", showFor)
                newFragment.arguments = args
                newFragment.show(fragmentManager, "permission_dialog")
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * On resume refresh the SIM names
     */
    override fun onResume() {
        // Runs each time the screen comes back to the foreground.
        super.onResume()
        // Refreshes the SIM names, which may now be readable after a permission change made in
        // system settings.
        updateSimNames()
        // AdController's constructor starts RewardExpiryChecker; runBlocking waits for it, so the
        // reward's expiry is up to date before it is read below.
        runBlocking { AdController(this, this@MainActivity, AdCallbackAdapter(this@MainActivity, 1)) }
        // Ads stay removed while subscribed or while an earned reward has not expired.
        adsRemoved = PrefsProvider.get().sharedPreferences.getBoolean("is_subscribed", false) ||
            !PrefsProvider.get().sharedPreferences.getBoolean("is_reward_expired", true)
    }

    /**
     * Calls the framework first, then passes the result to EasyPermissions, which calls
     * onPermissionsGranted or onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {
        // Markers with no meaning of their own; the Java handlers read them when they start.
        @JvmField
        val unusedZero = 0
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
