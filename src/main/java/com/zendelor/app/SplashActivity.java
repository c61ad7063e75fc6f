/*
 * Shows the splash layout, then runs OpenMainTask after 1500 milliseconds through a handler on the
 * main looper.
 */
package com.zendelor.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        new Handler(Looper.getMainLooper()).postDelayed(new OpenMainTask(this), 1500);
    }
}
