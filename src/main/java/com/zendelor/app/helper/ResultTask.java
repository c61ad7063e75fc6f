/*
 * Calls the request's callback once on the main thread. If there was no earlier error, it first
 * copies the key's boolean into the target, when there is one, and gathers the objects of the data
 * array. The kind of callback is then chosen by its runtime type.
 */
package com.zendelor.app.helper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Delivers a request's answer to its callback on the main thread
class ResultTask implements Runnable {
    final RequestTask owner;
    private final JSONObject response;
    private final Exception error;

    ResultTask(RequestTask owner, JSONObject response, Exception error) {
        this.owner = owner;
        this.response = response;
        this.error = error;
    }

    @Override
    public void run() {
        Exception failure = error;
        ArrayList<JSONObject> items = new ArrayList<JSONObject>();

        if (failure == null) {
            try {
                if (owner.target != null) {
                    // A missing or non-boolean value throws JSONException and leads to onError.
                    // Because this runs before data is read, a later data failure leaves the
                    // target already changed.
                    owner.target.put(owner.key, response.getBoolean(owner.key));
                }

                // Without a data array, items stays empty and a ListCallback gets an empty list.
                JSONArray data = response.optJSONArray("data");

                for (int i = 0; data != null && i < data.length(); i++) {
                    items.add(data.getJSONObject(i));
                }
            } catch (JSONException e) {
                failure = e;
            }
        }

        if (owner.callback instanceof ListCallback) {
            ListCallback callback = (ListCallback) owner.callback;

            if (failure == null) {
                callback.onSuccess(items);
            } else {
                callback.onError(failure);
            }
        } else if (owner.callback instanceof ObjectCallback) {
            ObjectCallback callback = (ObjectCallback) owner.callback;

            if (failure == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(failure);
            }
        } else {
            // Any callback that is neither a list nor an object callback is treated as an
            // ActionCallback, which gets no data.
            ActionCallback callback = (ActionCallback) owner.callback;

            if (failure == null) {
                callback.onSuccess();
            } else {
                callback.onError(failure);
            }
        }
    }
}
