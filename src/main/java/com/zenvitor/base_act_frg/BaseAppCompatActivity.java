/*
 * Base activity that applies the saved app language. It wraps the context with that locale before
 * the activity is created, and applies the locale again in onCreate and onResume, so a language
 * change is picked up when an activity returns to the front.
 */
package com.zenvitor.base_act_frg;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvitor.utilities.LanguageUtil;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.setAppLocale(newBase, LanguageUtil.getAppLanguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so subclasses should call
        // super.onCreate before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setLanguage();
    }

    public void setLanguage() {
        LanguageUtil.setAppLocale(this, LanguageUtil.getAppLanguage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLanguage();
    }
}
