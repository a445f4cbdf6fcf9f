/*
 * Shows the launch layout for two seconds, then asks the router for the "flutter" path, which
 * FlutterRoutes maps to FlutterMainActivity, and slides to it with a left-push animation.
 */
package com.norvizo.nbig.app.android.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.norvizo.nbig.app.android.R;
import com.norvizo.nbig.app.nrouter.core.RouterFacade;

public class LaunchActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch);

        // show the launch screen for two seconds, then open the Flutter page
        new Handler().postDelayed(()-> openFlutterPage(),2000);
    }

    private void openFlutterPage(){

        RouterFacade.getRequest().
                setPath("flutter").
                push().
                navigate();
        
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Finishing after navigating takes this screen off the back stack, so Back from the
        // Flutter page does not come here again.
        finish();
    }
}
