package app.ui;

import compat.BaseAppActivity;

import app.ads2.AdEvents;

/**
 * Pairs an activity with a kind for AdEvents callbacks.
 */
public final class AdCallbackAdapter implements AdEvents {

    public final int kind;

    public final BaseAppActivity activity;

    public AdCallbackAdapter(BaseAppActivity appActivity, int i) {
        this.kind = i;
        this.activity = appActivity;
    }
}
