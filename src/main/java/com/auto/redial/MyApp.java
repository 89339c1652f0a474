/*
 * Sets up state shared by the whole process when the application starts. It creates the
 * preferences holder, stores the holder that PrefsAccess hands out, and then restarts Koin with
 * the modules set up through SwitchLambda kind 0. Other code reads prefs and settings statically,
 * so both are valid only after onCreate has run.
 */
package com.auto.redial;

import android.app.Application;

import kotlin.Unit;

import org.koin.core.context.DefaultContextExtKt;

import startup.KoinApplicationDsl;

import app.floatingview.PrefsAccess;
import app.floatingview.PrefsHolder;
import app.floatingview.SwitchLambda;

/** The application: holds the app's preferences and starts Koin with the app's modules. */
public class MyApp extends Application {
    public static PrefsHolder prefs;
    // The holder that PrefsAccess hands out, under the name CallOptionsDialogFragment reads.
    public static PrefsHolder settings;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new PrefsHolder(this);
        settings = PrefsAccess.getPrefs();
        // One Koin per process: an Application created again in the same process (as under
        // Robolectric) replaces the earlier one instead of failing to start.
        DefaultContextExtKt.stopKoin();
        // The start block receives the KoinApplication as a startup.KoinApplicationDsl.
        DefaultContextExtKt.startKoin(application -> (Unit) new SwitchLambda(this, 0).invoke(new KoinApplicationDsl(application)));
    }
}
