/*
 * Opens the post's info_url inside the app by putting a WebViewFragment in place of the fragment
 * in the adapter's frameId container of MainActivity. If info_url is missing, only a "JSON Error"
 * toast is shown.
 */
package com.zendelor.app.a;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.zendelor.app.MainActivity;
import com.zendelor.app.fragments.WebViewFragment;

import org.json.JSONException;
import org.json.JSONObject;

class InfoLinkClickListener implements View.OnClickListener {
    final PostAdapter owner;
    private final JSONObject post;

    InfoLinkClickListener(PostAdapter owner, JSONObject post) {
        this.owner = owner;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        String infoUrl = null;
        Exception exception = null;

        try {
            // getString throws for a missing key, so the failure is caught here and reported below
            // instead of leaving the method.
            infoUrl = post.getString("info_url");
        } catch (JSONException e) {
            exception = e;
        }

        if (exception == null) {
            if (infoUrl != null) {
                WebViewFragment webView = WebViewFragment.newInstance(infoUrl, false);
                // Casting the adapter context to MainActivity means this listener works only when
                // the list lives in MainActivity.
                FragmentTransaction trans = ((MainActivity) owner.context).getSupportFragmentManager()
                        .beginTransaction();
                trans.replace(owner.frameId, webView);
                trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Adding to the back stack lets Back return to the previous fragment; the open
                // transition animates the swap.
                trans.addToBackStack(null);
                trans.commit();
            }
        } else {
            Toast.makeText(owner.getContext().getApplicationContext(), "JSON Error " + exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
