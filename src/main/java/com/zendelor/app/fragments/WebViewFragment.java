/*
 * Shows a web page in a fragment: newInstance stores the URL and the JavaScript flag as arguments,
 * and onCreateView reads them back to build a WebView.
 */
package com.zendelor.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewFragment extends Fragment {

    public static WebViewFragment newInstance(String url, boolean javaScript) {
        WebViewFragment fragment = new WebViewFragment();
        // Arguments are kept when the framework re-creates the fragment through its empty
        // constructor, so both values live there and not in fields.
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("javascript", javaScript);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(getArguments().getBoolean("javascript"));
        webView.loadUrl(getArguments().getString("url"));

        return webView;
    }
}
