/*
 * A plain WebView subclass with the two constructors for creating it in code and inflating it from
 * layout XML; it adds no behaviour of its own.
 */
package com.renvaren.it.e_detailing.customHut;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/* The WebView that shows a product's presentation */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
