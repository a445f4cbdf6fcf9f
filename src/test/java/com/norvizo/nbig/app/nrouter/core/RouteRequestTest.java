/*
 * Tests how RouteRequest maps its settings to Navigator calls: the test navigator only records
 * each call as a string, so the expected lists show which overload was picked for each mix of
 * path, bundle, request code and pop.
 */
package com.norvizo.nbig.app.nrouter.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import com.norvizo.nbig.app.AppTest;
import com.norvizo.nbig.app.android.modules.dataengine.DataEngine;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RouteRequestTest extends AppTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * A fresh request per test instance, with the recording navigator set in the instance
     * initializer below.
     */
    private final RouteRequest request = new RouteRequest();

    {
        request.setNavigator(new Navigator() {
            public void navigate(String target) { calls.add("navigate " + target); }
            public void navigate(String target, Bundle bundle) { calls.add("navigate " + target + " " + bundle.getString("k")); }
            public void navigateForResult(String target, int code) { calls.add("forResult " + target + " " + code); }
            public void navigateForResult(String target, Bundle bundle, int code) { calls.add("forResult " + target + " " + bundle.getString("k") + " " + code); }
            public void finishWithResult(Bundle bundle, int code) { calls.add("finish " + bundle.getString("k") + " " + code); }
            public void finishWithResult(int code) { calls.add("finish " + code); }
            public void finish() { calls.add("finish"); }
        });
    }

    @Test
    public void pushNeedsAPath() {
        // Push without a path throws before reaching the navigator.
        RuntimeException e = assertThrows(RuntimeException.class, () -> request.push().navigate());
        assertEquals("NRouter : target path must be not null", e.getMessage());
        // the path is cleared by each navigate
        request.setPath("a").push().navigate();
        assertThrows(RuntimeException.class, () -> request.push().navigate());
    }

    @Test
    public void pushPicksTheNavigatorCallByBundleAndRequestCode() {
        request.setPath("a").push().navigate();
        request.setPath("a").setRequestCode(2).navigate();
        request.setPath("a").withBundle(b -> b.putString("k", "v")).setRequestCode(2).navigate();
        request.setPath("a").withBundle(b -> b.putString("k", "v")).navigate();
        // bundle, request code and pop go only with the navigate that they were set for
        request.pop().navigate();
        request.setPath("a").navigate();
        // Path alone maps to navigate, a request code to navigateForResult, a bundle to the bundle
        // overloads, and pop to finish; the last entry shows that the earlier bundle and code did
        // not carry over.
        assertEquals(List.of("navigate a", "forResult a 2", "forResult a v 2", "navigate a v", "finish", "navigate a"), calls);
    }

    @Test
    public void popPicksTheNavigatorCallByBundleAndRequestCode() {
        request.pop().navigate();
        request.pop().setRequestCode(3).navigate();
        request.pop().withBundle(b -> b.putString("k", "v")).setRequestCode(3).navigate();
        request.pop().withBundle(b -> b.putString("k", "v")).navigate();
        // Pop with a bundle but no request code calls plain finish, so the bundle is not passed
        // on.
        assertEquals(List.of("finish", "finish 3", "finish v 3", "finish"), calls);
    }

    @Test
    public void theHubFindsPathsThatAModuleRegisters() {
        // The test registers nothing, so the path is found through routes already in
        // RouterHub.instance.
        assertEquals(DataEngine.class, RouterHub.instance.getRoute("dataEngine"));
    }
}
