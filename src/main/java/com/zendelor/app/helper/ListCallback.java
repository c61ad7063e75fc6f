/*
 * A result callback for a request that yields a list of JSON objects, or an exception on failure.
 */
package com.zendelor.app.helper;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ListCallback {
    void onSuccess(ArrayList<JSONObject> items);

    void onError(Exception exception);
}
