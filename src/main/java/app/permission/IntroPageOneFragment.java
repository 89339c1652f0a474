/*
 * Shows the first page of the intro from its layout and wires its next button to a
 * ClickDispatcher. The dispatcher is built with this fragment and code 1 and handles the click, so
 * what the button does is decided there, not here.
 */
package app.permission;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.auto.redial.R;

import app.ui.ClickDispatcher;

import fragment.FragmentHost;

/** Intro page 1: a welcome text and a button that moves the intro on to the next page. */
public class IntroPageOneFragment extends FragmentHost {
    // Read by ClickDispatcher as a class-init marker; it carries no value.
    public static final int unusedStatic = 0;

    public IntroPageOneFragment() {
        super(R.layout.fragment_intro_page_one);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set after super.onViewCreated so that the view has been fully set up
        // before the button is wired.
        view.findViewById(R.id.btnIntroPageNext).setOnClickListener(new ClickDispatcher(this, 1));
    }
}
