/*
 * Displays the user's saved numbers in a list with a sort toggle, CSV import, and an adaptive
 * banner ad. onCreate inflates the layout, checks that every required child view exists, and wraps
 * them in ListScreenBinding. It then wires the toolbar, adapter, scroll listener and FAB, and
 * starts collecting the numbers flow while the activity is started. The sort menu item changes a
 * shared preference and re-sorts the list already held in the view model's numbersList state flow.
 * The import item opens a file picker when storage permissions are held; otherwise it runs the
 * EasyPermissions request flow with requestCode. The banner AdView created in onCreate is released
 * in onDestroy.
 */
package com.auto.redial.activities;

import listeners.SystemBarsInsetsListener;

import kotlinx.coroutines.flow.MutableStateFlow;

import adapters.NumbersAdapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.auto.redial.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import databinding.ContentNumbersListBinding;

import app.dialog.FilePickerDialogFragment;

import databinding.ListScreenBinding;

import callbacks.ActivityCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

import app.floatingview.PrefsAccess;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import sorting.NumberListComparator;

import t2.i_2;

import app.ui.CollectNumbersFlow;
import app.ui.InjectViewModelFactory;
import app.ui.NumbersListClickListener;
import app.ui.NumbersListItemHandler;
import app.ui.ViewModelLazyInit;

import app.redial.calls.NumbersRepository;

import listeners.FabScrollListener;

public final class ActivityNumbersList extends AppCompatActivity {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public ListScreenBinding binding;
    public ProgressDialog progressDialog;
    public NumbersAdapter numbersAdapter;
    public AdView adView;
    /**
     * Uses NONE thread-safety, so it assumes access only from the main thread; the view model is
     * created on the first getViewModel call.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, 0));

    public final Lazy syncLazyValue$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectViewModelFactory(this, 0));
    /**
     * Serves as the request code for the storage-permission request and the result forwarded from
     * the import menu item.
     */
    public final int requestCode;

    public ActivityNumbersList() {
        requestCode = 9;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate so the window is set up before any content
        // is attached; the insets listener below then pads for the system bars.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        // The root is inflated without a parent. Each required view is looked up explicitly, and a
        // missing one fails fast with its resource name instead of causing a null dereference
        // later.
        View rootView = getLayoutInflater().inflate(R.layout.activity_numbers_list, null, false);
        View contentMain = ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (contentMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_layout));
        }

        FrameLayout adViewContainer = ViewBindings.findChildViewById(contentMain, R.id.adViewContainer);
        if (adViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + contentMain.getResources().getResourceName(R.id.adViewContainer));
        }

        ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(contentMain, R.id.fab);
        if (fab == null) {
            throw new NullPointerException("Missing required view with ID: " + contentMain.getResources().getResourceName(R.id.fab));
        }

        RecyclerView recyclerView = ViewBindings.findChildViewById(contentMain, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + contentMain.getResources().getResourceName(R.id.recyclerView));
        }

        ContentNumbersListBinding contentBinding = new ContentNumbersListBinding((LinearLayout) contentMain, adViewContainer, fab, recyclerView);
        MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }

        CoordinatorLayout root = (CoordinatorLayout) rootView;
        // The content binding groups the ad container, FAB and RecyclerView that later code
        // reaches through binding.content.
        binding = new ListScreenBinding(root, contentBinding, toolbarView, 16, 0);
        setContentView(root);

        SystemBarsInsetsListener insetsListener = new SystemBarsInsetsListener(7);
        ViewCompat.setOnApplyWindowInsetsListener((CoordinatorLayout) binding.root, insetsListener);

        MaterialToolbar materialToolbar = (MaterialToolbar) binding.toolbar;
        materialToolbar.setNavigationOnClickListener(new NumbersListClickListener(this, 0));
        setSupportActionBar((MaterialToolbar) binding.toolbar);
        // The adapter gets three handlers built on this activity with selectors 0, 1 and 2, one
        // for each kind of item interaction.
        numbersAdapter = new NumbersAdapter(this, new NumbersListItemHandler(this, 0), new NumbersListItemHandler(this, 1), new NumbersListItemHandler(this, 2));
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CollectNumbersFlow collectNumbersFlow = new CollectNumbersFlow(this, null);
        // launchWhenStarted suspends the collector while the lifecycle is below STARTED, so list
        // updates are applied only while the screen is at least started.
        lifecycleScope.launchWhenStarted(collectNumbersFlow);

        RecyclerView recyclerView2 = ((ContentNumbersListBinding) binding.content).recyclerView;
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        // The vertical divider draws a separator between rows.
        recyclerView2.addItemDecoration(new DividerItemDecoration(recyclerView2.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView2.setAdapter(numbersAdapter);

        RecyclerView recyclerView3 = ((ContentNumbersListBinding) binding.content).recyclerView;
        // The scroll listener is attached to the same RecyclerView that holds the adapter, so
        // scrolling the list drives the FAB.
        recyclerView3.addOnScrollListener(new FabScrollListener(this, 1));
        ExtendedFloatingActionButton fab2 = ((ContentNumbersListBinding) binding.content).fab;
        fab2.setOnClickListener(new NumbersListClickListener(this, 1));

        Log.e("kajsa", "onCreate: ");
        FrameLayout adContainer = ((ContentNumbersListBinding) binding.content).adViewContainer;
        adContainer.setVisibility(View.VISIBLE);
        adView = new AdView(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Before layout the container width is 0, so the full screen width in pixels is used
        // instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The banner width is converted to dp. For example, 1080 px at density 2.625 gives 1080 /
        // 2.625 = 411.4, truncated to 411.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(i_2.a(this, adWidth));
        adView.setAdUnitId(getString(R.string.adaptiveBannerAdId));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());
        // Clearing the container first leaves the new AdView as its only child.
        adContainer.removeAllViews();
        adContainer.addView(adView);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_numbers_list, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.sortAscending) {
            // Inverts the stored flag, reading it with a default of true. On the first tap nothing
            // is stored yet, so the value becomes false, which means descending.
            PrefsAccess.getPrefs().prefs.edit().putBoolean("key_sort_contacts_list_asc", !PrefsAccess.getPrefs().prefs.getBoolean("key_sort_contacts_list_asc", true)).apply();
            MutableStateFlow sortContactList = getViewModel().numbersList;
            Iterable iterable = (Iterable) sortContactList.getValue();
            // The flag is read again after the toggle. True picks comparator variant 5 and false
            // picks variant 6.
            NumberListComparator comparator = PrefsAccess.getPrefs().prefs.getBoolean("key_sort_contacts_list_asc", true) ? new NumberListComparator(5) : new NumberListComparator(6);
            // Writing a new sorted list into the state flow makes collectors of numbersList
            // receive the reordered list.
            sortContactList.setValue(CollectionsKt.sortedWith(iterable, comparator));
        } else if (itemId == R.id.importCsv) {
            String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
            String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

            // Both storage permissions must be held before the picker opens. Its helper callback
            // carries this activity, so the chosen file is reported back here.
            if (EasyPermissions.hasPermissions(this, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)) {
                FilePickerDialogFragment filePickerDialogFragment = new FilePickerDialogFragment();
                filePickerDialogFragment.helper = new ActivityCallback(this, 3);
                // Use FragmentManager to show the dialog
                filePickerDialogFragment.V(getSupportFragmentManager(), "dialog_import_csv");
            } else {
                String msg = this.getString(R.string.storage_permission_rationale);
                String[] permissions = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
                PermissionHelper permissionHelper = PermissionHelper.newInstance(this);
                // Falls back to the library's generic rationale text when the app string resolves
                // to null.
                String rationale = msg == null ? permissionHelper.getContext().getString(R.string.rationale_ask) : msg;
                String positiveButton = permissionHelper.getContext().getString(android.R.string.ok);
                String negativeButton = permissionHelper.getContext().getString(android.R.string.cancel);
                String[] requested = permissions.clone();
                boolean alreadyGranted = EasyPermissions.hasPermissions(permissionHelper.getContext(), requested.clone());
                int requestCode = this.requestCode;
                // The rationale is shown when any single permission needs it, and that dialog
                // covers the whole set. Only when none needs it are the permissions requested
                // directly with the same requestCode.
                if (!alreadyGranted) {
                    // Show the rationale if any permission needs it, otherwise ask directly
                    String[] perms = requested.clone();
                    for (int i = 0; i < perms.length; i++) {
                        if (permissionHelper.shouldShowRequestPermissionRationale(perms[i])) {
                            permissionHelper.showRequestPermissionRationale(rationale, positiveButton, negativeButton, -1, requestCode, perms);
                            return true;
                        }
                    }
                    permissionHelper.directRequestPermissions(requestCode, perms);
                    return true;
                }
                // Already granted: report every permission as granted to the host
                Object host = permissionHelper.getHost();
                String[] perms = requested.clone();
                // Each result is set to 0, the value of PackageManager.PERMISSION_GRANTED.
                // EasyPermissions then dispatches to the host as if the user had just granted all
                // of them.
                int[] grantResults = new int[perms.length];
                for (int i = 0; i < perms.length; i++) {
                    grantResults[i] = 0;
                }
                EasyPermissions.onRequestPermissionsResult(requestCode, perms, grantResults, host);
            }

        } else {
            // The Up button closes this screen. Items not handled here go to the superclass, whose
            // return value is passed back.
            if (itemId != android.R.id.home) {
                return super.onOptionsItemSelected(item);
            }
            finish();
        }
        return true;
    }

    /**
     * The first call triggers the lazy view model creation; the same instance is returned
     * afterwards.
     */
    public final NumbersRepository getViewModel() {
        return (NumbersRepository) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The AdView is released when the activity goes away. The null check covers a destroy that
        // happens before onCreate has created the ad.
        if (adView != null) {
            adView.destroy();
        }
    }
}
