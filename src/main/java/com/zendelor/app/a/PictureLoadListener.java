/*
 * Receives a user's picture JSON for a comment row and shows it in that row's holder.photo through
 * the Universal Image Loader singleton; load and parse failures become long toasts.
 */
package com.zendelor.app.a;

import android.widget.Toast;

import com.zendelor.app.c.DetailViews;
import com.zendelor.app.helper.ObjectCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PictureLoadListener implements ObjectCallback {
    final CommentAdapter owner;
    private final DetailViews holder;

    PictureLoadListener(CommentAdapter owner, DetailViews holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onError(Exception exception) {
        Toast.makeText(owner.getContext().getApplicationContext(), "Picture Error " + exception.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // The URL sits at picture.data.url; a missing level at any depth throws JSONException.
            String url = response.getJSONObject("picture").getJSONObject("data").getString("url");

            // displayImage loads asynchronously and sets the image on the ImageView once it is
            // ready.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, holder.photo);
        } catch (JSONException e) {
            Toast.makeText(owner.getContext().getApplicationContext(), "JSON Error " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
