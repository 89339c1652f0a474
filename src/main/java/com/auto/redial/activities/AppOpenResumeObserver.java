/*
 * Calls ActivityAppOpen.showAppOpenAd on each ON_RESUME of the observed lifecycle. It passes the
 * owner given at construction rather than the event's source, so owner must be an ActivityAppOpen
 * or the cast throws.
 */
package com.auto.redial.activities;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppOpenResumeObserver implements LifecycleEventObserver {
    public final Object owner;
    public final int kind;

    public AppOpenResumeObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // kind 5: ActivityAppOpen's observer shows an ad that finished loading before the
        // activity was resumed.
        if (event == Lifecycle.Event.ON_RESUME) {
            // Every resume triggers this, not only the first; all other events are ignored.
            ActivityAppOpen.showAppOpenAd((ActivityAppOpen) owner);
        }
    }
}
