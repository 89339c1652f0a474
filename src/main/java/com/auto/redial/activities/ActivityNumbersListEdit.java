/*
 * Shows and edits the numbers in a single list, chosen by the id and name passed in the launching
 * intent. onCreate reads those extras, inflates and validates the layout, and wires the toolbar,
 * adapter and FAB. It then starts two coroutines: a lifecycle-bound collector that feeds the
 * screen, and a loader in the view model's scope that fetches this list's numbers on the IO
 * dispatcher. The adaptive banner is sized and loaded the same way as on the numbers list screen
 * and destroyed in onDestroy.
 */
package com.auto.redial.activities;

import listeners.SystemBarsInsetsListener;

import adapters.AdapterAddNumListEdit;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.auto.redial.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import databinding.ListScreenBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import layouts.ContentNumbersListEditBinding;

import app.floatingview.SwitchLambda;

import t2.i_2;

import app.ui.CollectEditFlow;
import app.ui.NumbersEditClickListener;
import app.ui.ViewModelLazyInit;

import viewmodels.ListNumbersLoader;
import app.redial.calls.NumbersListViewModel;

public final class ActivityNumbersListEdit extends AppCompatActivity {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public ListScreenBinding binding;
    /**
     * Set from the intent extra key_list_id; it is 0 when the extra is absent.
     */
    public long listId;
    /**
     * Never null, because a missing key_list_name extra becomes an empty string, which also
     * becomes the toolbar title.
     */
    public String listName;
    public AdapterAddNumListEdit addNumberAdapter;
    public AdView adView;
    /**
     * Created on first access with selector 1, and only from the main thread, as NONE
     * thread-safety requires.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        // The extras are read before the layout is built so the title and the loader below can use
        // them.
        this.listId = this.getIntent().getLongExtra("key_list_id", 0L);
        String listName = this.getIntent().getStringExtra("key_list_name");
        if (listName == null) {
            listName = "";
        }
        this.listName = listName;

        // Each required child is checked in turn. A missing one throws with its resource name, so
        // a broken layout fails at creation instead of when it is first used.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_numbers_list_edit, null, false);

        View layout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_layout));
        }

        FrameLayout adViewContainer = ViewBindings.findChildViewById(layout, R.id.adViewContainer);
        if (adViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + layout.getResources().getResourceName(R.id.adViewContainer));
        }

        ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(layout, R.id.fab);
        if (fab == null) {
            throw new NullPointerException("Missing required view with ID: " + layout.getResources().getResourceName(R.id.fab));
        }

        // This screen's list uses the recyclerViewEdit id, not the id used by the plain list
        // screen.
        RecyclerView recyclerView = ViewBindings.findChildViewById(layout, R.id.recyclerViewEdit);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + layout.getResources().getResourceName(R.id.recyclerViewEdit));
        }

        ContentNumbersListEditBinding contentLayout = new ContentNumbersListEditBinding((LinearLayout) layout, adViewContainer, fab, recyclerView);
        MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }

        CoordinatorLayout root = (CoordinatorLayout) rootView;
        binding = new ListScreenBinding(root, contentLayout, toolbarView, 17, 0);
        setContentView(root);

        SystemBarsInsetsListener insetsListener = new SystemBarsInsetsListener(8);
        ViewCompat.setOnApplyWindowInsetsListener((CoordinatorLayout) binding.root, insetsListener);

        Toolbar toolbar = (MaterialToolbar) binding.toolbar;
        toolbar.setNavigationOnClickListener(new NumbersEditClickListener(this, 0));
        toolbar.setTitle(this.listName);

        // The adapter gets a callback built on this activity with selector 1, which is how row
        // actions reach back to this screen.
        addNumberAdapter = new AdapterAddNumListEdit(
                this,
                new SwitchLambda(this, 1));

        RecyclerView recyclerView2 = ((ContentNumbersListEditBinding) binding.content).recyclerView;
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.addItemDecoration(new DividerItemDecoration(recyclerView2.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView2.setAdapter(addNumberAdapter);

        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CollectEditFlow collectNumbersFlow = new CollectEditFlow(this, null);
        // The collector runs only while the lifecycle is at least STARTED, so updates are not
        // applied while the screen is stopped.
        lifecycleScope.launchWhenStarted(collectNumbersFlow);

        // Load the numbers of this list in the view model's scope
        NumbersListViewModel viewModel = (NumbersListViewModel) this.viewModel$delegate.getValue();
        long listId = this.listId;
        // The load runs in the view model's scope on the IO dispatcher, so the database or file
        // work stays off the main thread. viewModelScope is cancelled when the view model is
        // cleared, which ends the load with it. The listId copied into a local is the value read
        // from the intent.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ListNumbersLoader(viewModel, listId, null));

        ExtendedFloatingActionButton fab2 = ((ContentNumbersListEditBinding) binding.content).fab;
        fab2.setOnClickListener(new NumbersEditClickListener(this, 1));

        FrameLayout adContainer = ((ContentNumbersListEditBinding) binding.content).adViewContainer;

        adContainer.setVisibility(View.VISIBLE);

        adView = new AdView(this);
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // The container has not been laid out yet during onCreate, so a width of 0 falls back to
        // the full screen width in pixels.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0.0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density to give dp. For example, 720 px at density 2.0 gives a
        // width of 360.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(i_2.a(this, adWidth));
        adView.setAdUnitId(getString(R.string.adaptiveBannerAdId));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());

        // Removing any previous children leaves exactly one AdView in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

    }

    /**
     * Returns the same lazily created view model that the loader in onCreate was launched in.
     */
    public final NumbersListViewModel getViewModel() {
        return (NumbersListViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The banner is released on destroy. The null check covers the case where onCreate did not
        // reach the point where the AdView is created.
        if (adView != null) {
            adView.destroy();
        }
    }
}
