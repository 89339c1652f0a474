/*
 * Pairs an activity with an integer kind as an AdEvents implementation and declares no methods of
 * its own.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.AdEvents;

public final class AdCallbackAdapter implements AdEvents {

    public final int kind;

    public final AppCompatActivity activity;

    public AdCallbackAdapter(AppCompatActivity appActivity, int i) {
        this.kind = i;
        this.activity = appActivity;
    }
}
