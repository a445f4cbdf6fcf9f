/*
 * Screen opened by the native3 route that only shows the text handed to it in the intent.
 */
package com.norvizo.nbig.app.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvizo.nbig.app.android.R;

public class NativeThreeActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        TextView t = findViewById(R.id.tv);
        // getStringExtra gives null when the extra is absent, which leaves the view empty.
        t.setText(getIntent().getStringExtra("String"));
    }
}
