/*
 * Starts the web page screen with a url in its extras and checks that its WebView was told to load
 * exactly that url.
 */
package com.dorvefen.farming.agriculture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dorvefen.farming.agriculture.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The web page screen shows the url it is handed, as LoginActivity's handler hands it. */
public class WebViewTest extends AppTest {
    @Test
    public void theWebPageScreenLoadsTheUrlItIsHanded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", "http://www.example.com/farm");
        intent.putExtras(bundle);

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView view = (WebView) web.findViewById(R.id.webview);
        // Robolectric's WebView shadow records the last url passed to loadUrl, so nothing is
        // fetched over the network.
        assertEquals("http://www.example.com/farm", shadowOf(view).getLastLoadedUrl());
    }
}
