/*
 * A result callback for an operation that yields no value: onSuccess takes nothing, and onError
 * takes the failure's exception.
 */
package com.zendelor.app.helper;

public interface ActionCallback {
    void onSuccess();

    void onError(Exception exception);
}
