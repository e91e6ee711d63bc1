/*
 * Holds a Context and exposes one annotated, empty-bodied method that WebView page scripts can
 * call.
 */
package com.torrador.usaimi.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class JSInterFaceUtil {

    Context jContext;

    public JSInterFaceUtil(Context context) {
        this.jContext = context;
    }

    @JavascriptInterface
    public void buttonClicked() {
    }

}
