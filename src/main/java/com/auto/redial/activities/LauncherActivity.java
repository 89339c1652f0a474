package com.auto.redial.activities;

import android.content.Intent;
import android.os.Bundle;

import g.p_2;

public final class LauncherActivity extends p_2 {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ActivityAppOpen.class));
        // The activity finishes right away, so it never stays on screen.
        finish();
    }
}
