/*
 * WebView that can report a short tap as a click on a caller-supplied object and can announce
 * finished page loads. Callers configure it through the setters and must call init. init enables
 * JavaScript, sets view and zoom options, suppresses long clicks, and installs the WebViewClient
 * and a click listener that forwards to the object from setWebClickListener. onTouchEvent turns a
 * quick down-up pair into performClick only while click touch is enabled.
 */
package com.torrador.usaimi.ui.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrador.usaimi.utils.JSInterFaceUtil;
import com.torrador.usaimi.utils.MyConstants;
import com.zenvitor.Events.NotifyEvent;
import com.zenvitor.utilities.IItemClickedListener;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class MyClickableWebView extends WebView {
    IItemClickedListener iItemClickedListener;
    Object object;
    /**
     * When false, onTouchEvent passes every event straight to WebView and no tap produces a click.
     */
    boolean isClickTouch;
    boolean notifyPageLoad;
    public static String WebPageLoadFinishedEvent ="WebPageLoadFinishedEvent";
 JSInterFaceUtil jsInterFaceUtil;
    // Determines the time gap (in milliseconds) to distinguish between a
// long click and a click
    private static final int MAX_CLICK_DURATION = 200;
    // Stores the time when touch starts to detect if the user intended a
// click or a long click
    private long startClickTime;

    public void setClickTouch(boolean clickTouch) {
        isClickTouch = clickTouch;
    }

    public void setNotifyPageLoad(boolean notifyPageLoad) {
        this.notifyPageLoad = notifyPageLoad;
    }

    public void setJsInterFaceUtil(JSInterFaceUtil jsInterFaceUtil) {
        this.jsInterFaceUtil = jsInterFaceUtil;
        // A null value is stored but not registered. A non-null one is added under a fixed
        // interface name and shows up in pages loaded after the call.
        if(jsInterFaceUtil !=null) {

            addJavascriptInterface(jsInterFaceUtil, MyConstants.WebViewJavaScriptInterfaceName);

        }
    }

    public MyClickableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyClickableWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (isClickTouch) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // ACTION_DOWN is only timed here and still reaches WebView below, so scrolling
                    // works as usual.
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    long clickDuration =
                            Calendar.getInstance().getTimeInMillis() - startClickTime;
                    // Example: a down at t and an up at t+150 ms give 150 < 200, so the click
                    // fires and the up event is consumed. An up at t+250 ms goes to WebView as
                    // normal, and other actions such as move always fall through.
                    if (clickDuration < MAX_CLICK_DURATION) {
                        super.performClick();
                        return true;
                    }
            }
        }

        return super.onTouchEvent(motionEvent);
    }


    public void init() {
        this.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // Setting a long-click listener makes the view long-clickable, so this call must come
        // after it to turn long clicks off again; the listener itself returns true to swallow any
        // that still arrive.
        setLongClickable(false);

        this.getSettings().setLoadWithOverviewMode(true);
        this.getSettings().setUseWideViewPort(true);
        this.setVerticalScrollBarEnabled(true);
        this.setBackgroundColor(Color.TRANSPARENT);
        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setDisplayZoomControls(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if(notifyPageLoad) {
                    EventBus.getDefault().post(new NotifyEvent(WebPageLoadFinishedEvent ));
                }
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are dropped unless setWebClickListener supplied both a listener and an
                // object.
                if (iItemClickedListener != null)
                {
                    if(object!=null)
                    {
                        iItemClickedListener.onItemClicked(object);
                    }
                }
            }
        });


    }

    public void setWebClickListener(IItemClickedListener iItemClickedListener, Object object) {
        this.iItemClickedListener = iItemClickedListener;
        this.object = object;


    }

}
