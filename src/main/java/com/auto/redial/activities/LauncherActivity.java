/*
 * Forwards each launch straight to ActivityAppOpen and finishes itself, showing no layout of its
 * own and leaving no back-stack entry.
 */
package com.auto.redial.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class LauncherActivity extends AppCompatActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ActivityAppOpen.class));
        finish();
    }
}
