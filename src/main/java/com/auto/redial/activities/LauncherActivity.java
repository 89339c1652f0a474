package com.auto.redial.activities;

import C0.d_2;

import android.os.Bundle;

import g.p_2;

public final class LauncherActivity extends p_2 {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d_2.f(this, false);
        // The activity finishes right away, so it never stays on screen.
        finish();
    }
}
