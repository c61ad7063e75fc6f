/*
 * run calls ApiClient.fetch with the stored method and URL, then posts a ResultTask holding either
 * the response or the exception.
 */
package com.zendelor.app.helper;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

// Runs one request off the main thread and hands its answer to the main thread
class RequestTask implements Runnable {
    final ApiClient owner;
    private final String method;
    private final String url;
    /**
     * These fields are package-visible because ResultTask reads them.
     */
    final Object callback;
    final JSONObject target;
    final String key;

    RequestTask(ApiClient owner, String method, String url, Object callback, JSONObject target, String key) {
        this.owner = owner;
        this.method = method;
        this.url = url;
        this.callback = callback;
        this.target = target;
        this.key = key;
    }

    @Override
    public void run() {
        JSONObject response = null;
        Exception error = null;

        try {
            response = owner.fetch(method, url);
        } catch (Exception e) {
            error = e;
        }

        new Handler(Looper.getMainLooper()).post(new ResultTask(this, response, error));
    }
}
