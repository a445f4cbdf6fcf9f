package com.norvizo.nbig.app.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvizo.nbig.app.android.R;
import com.norvizo.nbig.app.nrouter.core.BundleBuilder;
import com.norvizo.nbig.app.nrouter.core.RouterFacade;

public class NativeOneActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        TextView t = findViewById(R.id.tv);
        // The "String" key must match the key the sender puts in its bundle.
        t.setText(getIntent().getStringExtra("String"));
        t.setOnClickListener(NativeOneActivity::openNativeTwo);
    }

    // opens "native2" with code 1, whose result comes back in onActivityResult
    private static void openNativeTwo(View view) {
        RouterFacade.getRequest().
                setPath("native2").
                withBundle(NativeOneActivity::setStringExtra)
                .setRequestCode(1)
                .push().
                navigate();
    }

    /**
     * NativeTwoActivity reads this "String" extra to set its own text.
     */
    private static void setStringExtra(BundleBuilder bundleBuilder) {
        bundleBuilder.putString("String","fromNativeone");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both values must be 1. The request code is set in openNativeTwo, and the result code
        // comes from NativeTwoActivity's setRequestCode(1). data is read only when both match.
        if(requestCode== 1 && resultCode== 1){
            TextView t = findViewById(R.id.tv);
            t.setText(data.getStringExtra("String"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
