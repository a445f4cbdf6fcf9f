/*
 * Checks the native screens' flows: the launcher's timed hand-off to the Flutter page, a
 * start-for-result round trip between the first two native screens, and opening the third screen
 * by route path through the router.
 */
package com.norvizo.nbig.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norvizo.nbig.app.AppTest;
import com.norvizo.nbig.app.android.activity.LaunchActivity;
import com.norvizo.nbig.app.android.activity.NativeOneActivity;
import com.norvizo.nbig.app.android.activity.NativeThreeActivity;
import com.norvizo.nbig.app.android.activity.NativeTwoActivity;
import com.norvizo.nbig.app.flutter.activity.FlutterMainActivity;
import com.norvizo.nbig.app.nrouter.core.RouterFacade;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class StartAndNativeScreensTest extends AppTest {

    @Test
    public void launchOpensTheFlutterPageAfterTwoSecondsAndFinishes() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // After one of the two seconds nothing may have started yet; getNextStartedActivity also
        // consumes what it returns, so the next call sees only newer starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, shadowOf(launch).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two seconds in total now: the Flutter page is started, the launcher is finishing, and
        // the slide-left enter and exit animations are pending.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(FlutterMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        assertEquals(R.anim.push_left_in, shadowOf(launch).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_left_out, shadowOf(launch).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void nativeOneOpensNativeTwoAndShowsItsResult() {
        // NativeOneActivity shows the "String" extra it is started with.
        Intent start = new Intent().putExtra("String", "hello");
        NativeOneActivity one = Robolectric.buildActivity(NativeOneActivity.class, start).setup().get();
        TextView oneText = one.findViewById(R.id.tv);
        assertEquals("hello", oneText.getText().toString());

        // A click must start NativeTwoActivity for result with request code 1.
        oneText.performClick();
        ShadowActivity.IntentForResult request = shadowOf(one).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertEquals(NativeTwoActivity.class.getName(), request.intent.getComponent().getClassName());

        NativeTwoActivity two = Robolectric.buildActivity(NativeTwoActivity.class, request.intent).setup().get();
        TextView twoText = two.findViewById(R.id.tv);
        assertEquals("fromNativeone", twoText.getText().toString());

        twoText.performClick();
        assertTrue(two.isFinishing());
        assertEquals(1, shadowOf(two).getResultCode());
        // The two activities are built separately, so the result code 1 and intent that
        // NativeTwoActivity set are fed back to the first screen by hand.
        shadowOf(one).receiveResult(request.intent, shadowOf(two).getResultCode(), shadowOf(two).getResultIntent());
        assertEquals("nativetwoResult", oneText.getText().toString());
    }

    @Test
    public void nativeThreeOpensThroughItsRoute() {
        // Building an activity first gives the router a front activity to start from; the started
        // intent is then read from that activity.
        NativeOneActivity front = Robolectric.buildActivity(NativeOneActivity.class).setup().get();
        RouterFacade.getRequest().setPath("native3").push().navigate();

        Intent next = shadowOf(front).getNextStartedActivity();
        assertEquals(NativeThreeActivity.class.getName(), next.getComponent().getClassName());
        NativeThreeActivity three = Robolectric.buildActivity(NativeThreeActivity.class, next).setup().get();
        assertTrue(three.findViewById(R.id.tv).isShown());
    }
}
