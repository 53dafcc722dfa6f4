/*
 * Wraps a single WebView that fills this RelativeLayout and gives callers loadUrl,
 * loadUrlWithPrefix and destroyWebView. Each constructor builds it in the same way: initWebView
 * creates and attaches the view, then setupWebSettings configures it. Every read of the webView
 * field is checked for null first, and a null value throws an uninitialized-property exception.
 * The strings used by those checks and the URL prefix are built at run time by decode, which XORs
 * a byte array with a repeating key and reads the result as UTF-8.
 */
package com.zenvezo.entsearch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Nullable2;
import org.jetbrains.annotations.NotNull;

public final class CustomWebView
  extends RelativeLayout
{
  /**
   * Assigned in initWebView, which each constructor calls after the superclass constructor
   * returns.
   */
  private WebView webView;
  
  public CustomWebView(@NotNull Context context)
  {
    super(context);
    Intrinsics.checkNotNullParameter(context, decode(new byte[] {}, new byte[] {}));
    initWebView(context);
  }
  
  public CustomWebView(@NotNull Context context, @Nullable2 AttributeSet attributeSet)
  {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, decode(new byte[] {}, new byte[] {}));
    initWebView(context);
  }
  
  public CustomWebView(@NotNull Context context, @Nullable2 AttributeSet attributeSet, int defStyleAttr)
  {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, decode(new byte[] {}, new byte[] {}));
    initWebView(context);
  }
  
  // XORs data with the repeating key, in place
  private static byte[] xorBytes(byte[] data, byte[] key)
  {
    int dataLength = data.length;
    int keyLength = key.length;
    int i = 0;
    int k = 0;
    while (i < dataLength)
    {
      // The key index wraps to zero at the key length, so 5 data bytes with a 2-byte key use key
      // bytes 0, 1, 0, 1, 0.
      if (k >= keyLength) {
        k = 0;
      }
      // The caller's array is overwritten and returned, not copied.
      data[i] ^= key[k];
      i++;
      k++;
    }
    return data;
  }
  
  private void initWebView(Context context)
  {
    this.webView = new WebView(context);
    // -1 is MATCH_PARENT for both width and height, so the WebView fills this layout.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
    WebView view = this.webView;
    if (view == null)
    {
      // throwUninitializedPropertyAccessException always throws, so the null assignment after it
      // is never reached.
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      view = null;
    }
    view.setLayoutParams((ViewGroup.LayoutParams)params);
    view = this.webView;
    if (view == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      view = null;
    }
    addView(view);
    // The settings step reads webView, so it must run after the assignment above.
    setupWebSettings();
  }
  
  private void setupWebSettings()
  {
    WebView view = this.webView;
    if (view == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      view = null;
    }
    WebSettings settings = view.getSettings();
    Intrinsics.checkNotNullExpressionValue(settings, decode(new byte[] {}, new byte[] {}));
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAllowFileAccess(true);
    settings.setAllowContentAccess(true);
    // Pinch zoom works through the built-in controls, but the on-screen zoom buttons stay hidden.
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setTextZoom(100);
    // With overview mode and a wide viewport together, a page lays out at its declared viewport
    // width and opens zoomed out to fit the screen.
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    view = this.webView;
    if (view == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      view = null;
    }
    // Links are routed through CustomWebViewClient, which reloads each navigation in this same
    // view.
    view.setWebViewClient(new CustomWebViewClient());
    view = this.webView;
    if (view == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      view = null;
    }
    // A WebChromeClient with no overrides supplies the default behaviour for browser UI callbacks.
    view.setWebChromeClient(new WebChromeClient());
  }
  
  // Decodes an XOR-obfuscated UTF-8 string
  public static String decode(byte[] data, byte[] key)
  {
    // Each call site passes new arrays, so changing the data array in place here has no effect
    // elsewhere.
    byte[] decoded = xorBytes(data, key);
    return new String(decoded, StandardCharsets.UTF_8);
  }
  
  /**
   * Tears down in this order: stop loading, clear history, clear the cache including disk files,
   * remove child views, then destroy. destroy must come last because the WebView can't be used
   * after it.
   */
  public final void destroyWebView()
  {
    WebView view = this.webView;
    if (view == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      view = null;
    }
    view.stopLoading();
    view = this.webView;
    if (view == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      view = null;
    }
    view.clearHistory();
    view = this.webView;
    if (view == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      view = null;
    }
    view.clearCache(true);
    ViewGroup group = this.webView;
    if (group == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      group = null;
    }
    group.removeAllViews();
    view = this.webView;
    if (view == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      view = null;
    }
    view.destroy();
  }
  
  public final void loadUrl(@NotNull String url)
  {
    // A null url throws here, before the WebView is touched.
    Intrinsics.checkNotNullParameter(url, decode(new byte[] {}, new byte[] {}));
    WebView view = this.webView;
    if (view == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      view = null;
    }
    view.loadUrl(url);
  }
  
  public final void loadUrlWithPrefix(@NotNull String url)
  {
    Intrinsics.checkNotNullParameter(url, decode(new byte[] {}, new byte[] {}));
    WebView view = this.webView;
    if (view == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
      view = null;
    }
    // The decoded prefix and the url are joined with no separator added, so the caller passes only
    // the rest of the address.
    view.loadUrl(decode(new byte[] {}, new byte[] {}) + url);
  }
}
