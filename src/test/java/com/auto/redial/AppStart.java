/*
 * Test helper that walks the app's start the way the launcher would, then reports what is left on
 * screen. launch() takes the package's launch intent and starts it with Robolectric. It then
 * follows each activity that activity starts, for as long as the target stays in this package.
 * texts() and savePicture() then read the final activity's window, as text and as a PNG.
 */
package com.auto.redial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android would: the manifest's launcher, then each activity it starts in turn. */
public final class AppStart {
    private AppStart() {
    }

    /** Returns the activity that stays on screen. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // A null launch intent means the package has no launcher activity, and launch then returns
        // null.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // Stops at a null intent or at one that resolves outside the package, so shown is the last
        // activity of this app that was started.
        while (intent != null && app.getPackageName().equals(target(app, intent))) {
            shown = start(intent);
            // Idling runs the new activity's posted work, including any activity start it
            // schedules, before the next intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        return shown;
    }

    /** The package an intent opens; an implicit intent is resolved as Android would. */
    private static String target(Application app, Intent intent) {
        if (intent.getComponent() == null) {
            // Flags 0 apply no match restriction; a null result means no activity answers, so
            // launch stops.
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                return null;
            }
            // Pins the resolved component onto the intent itself, which start() needs, because it
            // reads the class name from the component.
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return intent.getComponent().getPackageName();
    }

    public static Activity start(Intent intent) {
        try {
            // Loads the class named by the component; asSubclass throws ClassCastException for a
            // class that is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed to buildActivity so its extras reach the activity; setup()
            // drives it to resumed.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE or has no on-screen rectangle is skipped with its whole
        // subtree, so hidden parents hide visible children too.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out, so only views that show something are listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first, children in index order, which is the order the layout draws them.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static void savePicture(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view's laid-out width and height; createBitmap throws on a zero
        // size, so the activity must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
