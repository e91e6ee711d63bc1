/*
 * Shows a portrait splash layout for 1500 ms and then replaces itself and the rest of its task
 * with MainActivity. onCreate builds the screen and calls setWork, which schedules
 * startMainActivity on a main-looper handler. onDestroy clears that handler, so the launch happens
 * only while the splash is alive.
 */
package com.torrador.usaimi.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.torrador.usaimi.R;
import com.torrador.usaimi.ui.Main.MainActivity;
import com.torrador.usaimi.ui.ViewModels.vm_activities.SplashActVM;
import com.zenvitor.base_act_frg.BaseAppCompatActivity;

public class Splash extends BaseAppCompatActivity {
    Intent myIntent;
    private final int SPLASH_DISPLAY_LENGHT = 1500; //Set the delay time
    SplashActVM splashActVm;
    /**
     * Bound to the main looper so the delayed launch runs on the UI thread; onDestroy clears this
     * same instance.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);
        splashActVm = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(SplashActVM .class);
        setWork();
    }


    public void setWork() {
        // setWork is called from onCreate on the UI thread, so runOnUiThread runs the body at once
        // and the delay counts from creation.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Timer to visualize the Splash Screen
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startMainActivity();
                    }
                }, SPLASH_DISPLAY_LENGHT);


            }
        });


    }


    @Override
    protected void onDestroy() {
        // A splash closed or recreated within the delay must not open MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void startMainActivity() {
        myIntent = new Intent(this, MainActivity.class);
        startActivity(myIntent);
        // Finishing the whole affinity stack means Back from MainActivity does not return to the
        // splash.
        finishAffinity();
        overridePendingTransition(0, 0);
    }
}
