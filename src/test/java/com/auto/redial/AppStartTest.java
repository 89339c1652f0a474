/*
 * Runs AppStart's launch path on a 411 by 891 dp screen with native graphics, so the picture is
 * really drawn. It prints the final activity's class and visible texts, then asserts that a fresh
 * install lands on IntroActivity.
 */
package com.auto.redial;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: README's start command runs this test, which prints the screen and saves its picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStartTest {
    @Test
    public void freshInstallStartsOnTheIntro() throws Exception {
        Activity shown = AppStart.launch();
        System.out.println("Screen: " + shown.getClass().getName());
        for (String text : AppStart.texts(shown)) {
            System.out.println("  " + text);
        }
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        AppStart.savePicture(shown, "target/start-screen.png");
        System.out.println("Picture: target/start-screen.png");
        // Asserted last, so the texts and the picture are produced even when the start screen is
        // wrong.
        assertEquals(IntroActivity.class, shown.getClass());
    }
}
