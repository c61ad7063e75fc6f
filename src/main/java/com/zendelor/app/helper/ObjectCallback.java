/*
 * A result callback for a request that yields a single JSON object, or an exception on failure.
 */
package com.zendelor.app.helper;

import org.json.JSONObject;

public interface ObjectCallback {
    void onSuccess(JSONObject response);

    void onError(Exception exception);
}
