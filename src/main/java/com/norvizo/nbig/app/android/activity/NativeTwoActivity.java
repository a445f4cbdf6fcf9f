package com.norvizo.nbig.app.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvizo.nbig.app.android.R;
import com.norvizo.nbig.app.nrouter.core.BundleBuilder;
import com.norvizo.nbig.app.nrouter.core.RouterFacade;

public class NativeTwoActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        TextView t = findViewById(R.id.tv);
        // The text comes from the "String" extra that NativeOneActivity's setStringExtra puts in.
        t.setText(getIntent().getStringExtra("String"));
        t.setOnClickListener(NativeTwoActivity::returnResult);
    }

    // goes back to the caller with code 1 and a string extra
    private static void returnResult(View view) {
        // There is no setPath here, unlike the forward calls. Code 1 must equal the resultCode
        // that NativeOneActivity checks.
        RouterFacade.getRequest()
                .withBundle(NativeTwoActivity::setStringResult)
                .setRequestCode(1)
                .pop()
                .navigate();
    }

    /**
     * NativeOneActivity reads "String" from the result intent.
     */
    private static void setStringResult(BundleBuilder bundleBuilder) {
        bundleBuilder.putString("String","nativetwoResult");
    }
}
