// Plain stand-in for Google Play services' pending call: it answers at once, with a failed status.
package com.google.android.gms.common.api;

public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }

    public interface ResultCallback<R> {
        void onResult(R result);
    }
}
