/*
 * Gives a runnable entry to the whole start sequence without a device, following it exactly one
 * screen past the launcher and reporting what it reached instead of asserting.
 */
package com.norvizo.nbig.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norvizo.nbig.app.android.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric (the README's start command): the Application, then the
 * launcher screen; after two seconds it starts the screen that the app opened, as the host's part,
 * and prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Advances the main looper's clock by two seconds so the launcher's delayed start fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent opened = shadowOf(launch).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName());
        Activity front = Robolectric.buildActivity(screen, opened).setup().get();
        System.out.println("In front: " + front.getClass().getName());
        System.out.println("LaunchActivity finished: " + launch.isFinishing());
    }
}
