/*
 * Supplies a WebViewClient that leaves the page-start, page-finish and HTTP-error callbacks empty
 * and loads every requested URL into the same view.
 */
package com.zenvezo.entsearch.views;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.Nullable2;

public final class CustomWebViewClient
  extends WebViewClient
{
  @Override
  public void onPageFinished(@Nullable2 WebView view, @Nullable2 String url) {}
  
  @Override
  public void onPageStarted(@Nullable2 WebView view, @Nullable2 String url, @Nullable2 Bitmap favicon) {}
  
  @Override
  public void onReceivedHttpError(@Nullable2 WebView view, @Nullable2 WebResourceRequest request, @Nullable2 WebResourceResponse response) {}
  
  // Keeps every navigation inside this WebView
  @Override
  public boolean shouldOverrideUrlLoading(@Nullable2 WebView view, @Nullable2 WebResourceRequest request)
  {
    if (view != null) {
      // If request is null, String.valueOf turns it into the text "null", and that text is loaded.
      view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
    }
    // Returning true cancels the original navigation, so only the loadUrl call above takes effect.
    return true;
  }
}
