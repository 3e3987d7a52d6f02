package org.obverix.edgescreenapps.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a worker thread, then onPostExecute with its result, or onBackgroundError
 * with what it threw, on the main thread.
 */
public abstract class AsyncTask<Params, Progress, Result> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params params);

    protected void onPostExecute(Result result) {
    }

    protected abstract void onBackgroundError(Exception e);

    public void execute() {
        onPreExecute();
        EXECUTOR.execute(() -> {
            try {
                final Result result = doInBackground(null);
                handler.post(() -> onPostExecute(result));
            } catch (final Exception e) {
                handler.post(() -> onBackgroundError(e));
            }
        });
    }
}
