/*
 * Base for the app's Robolectric tests: it resets the router between tests and lets a test stand
 * in for the Dart side, sending method calls on a Flutter page's channels and collecting the
 * replies in an Answer.
 */
package com.norvizo.nbig.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvizo.nbig.app.flutter.activity.FlutterMainActivity;
import com.norvizo.nbig.app.nrouter.core.RouterHub;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric keeps static fields from one test to the next, while each test makes a new
 * Application: the router's first-wins state is cleared after each test, so that the next
 * Application sets the router up on itself.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void clearRouter() throws Exception {
        // These three static fields of RouterHub are nulled by reflection; the names must match
        // RouterHub's fields exactly, or getDeclaredField throws NoSuchFieldException and teardown
        // fails.
        for (String name : new String[]{"request", "context", "activityTracker"}) {
            Field field = RouterHub.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    protected static FlutterMainActivity flutterPage() {
        return Robolectric.buildActivity(FlutterMainActivity.class).setup().get();
    }

    /**
     * Plays the Dart side: sends a method call with the given key-value arguments on one of the
     * page's channels and returns the answer.
     */
    protected static Answer call(FlutterMainActivity page, String channel, String method, Object... keyValues) {
        Map<String, Object> arguments = new HashMap<>();
        // Arguments come in key, value pairs: an odd count throws ArrayIndexOutOfBoundsException
        // and a non-String key throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            arguments.put((String) keyValues[i], keyValues[i + 1]);
        }
        Answer answer = new Answer();
        // The channel name is the plugin prefix plus the given suffix, so the suffix must match
        // the one a plugin registers. Handlers that reply at once have filled the answer when this
        // returns; handlers replying from another thread need await.
        page.registrarFor("dart").messenger().send("com.lookdoor.app.flutter.plugin/" + channel,
                new MethodCall(method, arguments), answer);
        return answer;
    }

    /**
     * Runs the main looper until the answer comes, for channels that answer from another thread.
     */
    protected static Answer await(Answer answer) throws InterruptedException {
        // At most 200 rounds of a 50 ms sleep plus draining the main looper, about 10 seconds; if
        // no reply comes, the answer is returned with answered still false.
        for (int i = 0; i < 200 && !answer.answered; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    protected static class Answer implements MethodChannel.Result {
        /**
         * Volatile because await polls it from the test thread while a handler may set it from
         * another thread.
         */
        public volatile boolean answered;
        public boolean notImplemented;
        public boolean onMainThread;
        public Object value;
        public String errorCode;
        public Object errorDetails;

        private void answer() {
            answered = true;
            // Records whether the reply was delivered on the main looper, which the fetchImage
            // tests check.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void success(Object result) {
            value = result;
            answer();
        }

        @Override
        public void error(String code, String message, Object details) {
            errorCode = code;
            errorDetails = details;
            answer();
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            answer();
        }
    }
}
