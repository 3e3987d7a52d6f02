package org.obverix.edgescreenapps.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs doInBackground on a thread of its own, between onPreExecute and onPostExecute on the main
 * thread; an exception from the background goes to onBackgroundError, on the main thread too.
 */
public abstract class AsyncTask<Params, Progress, Result> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params params);

    protected void onPostExecute(Result result) {
    }

    protected abstract void onBackgroundError(Exception e);

    public void execute() {
        onPreExecute();
        new Thread(() -> {
            try {
                Result result = doInBackground(null);
                mainHandler.post(() -> onPostExecute(result));
            } catch (Exception e) {
                mainHandler.post(() -> onBackgroundError(e));
            }
        }).start();
    }
}
