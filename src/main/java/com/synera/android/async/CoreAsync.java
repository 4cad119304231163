/*
 * Runs one unit of work per instance on a shared pool of daemon threads and delivers the outcome
 * through a main-looper Handler. executeTask marks the task RUNNING, calls onPreExecute
 * synchronously, then queues doInBackground. Its result is posted to finish, which picks
 * onCancelled or onPostExecute by the cancel flag and only then marks FINISHED. Subclasses supply
 * doInBackground and usually call send, which never throws.
 */
package com.synera.android.async;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the app's background tasks, in the manner of AsyncTask: onPreExecute runs on the
 * calling thread, doInBackground on a worker thread, and onPostExecute (or onCancelled) on the
 * main thread.
 */
public abstract class CoreAsync<Params, Progress, Result> {

    /**
     * Cached pool: idle threads are reused and a new one is made whenever all are busy. Daemon
     * threads do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "CoreAsync");
        thread.setDaemon(true);
        return thread;
    });

    protected ApiClient mApiClient = new ApiClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile AsyncTask.Status mStatus = AsyncTask.Status.PENDING;
    private volatile boolean mCancelled;
    private volatile Thread mWorker;

    public CoreAsync<Params, Progress, Result> executeTask(Params... params) {
        mStatus = AsyncTask.Status.RUNNING;
        onPreExecute();
        EXECUTOR.execute(() -> {
            mWorker = Thread.currentThread();
            try {
                Result result = doInBackground(params);
                // finish runs on the main thread even after a cancel, so both result callbacks can
                // touch views.
                mMainHandler.post(() -> finish(result));
            } catch (Throwable t) {
                // Rethrowing inside the posted runnable crashes on the main thread, where the
                // cause shows. finish is never reached, so the status stays RUNNING.
                mMainHandler.post(() -> {
                    throw new RuntimeException("An error occurred while executing doInBackground()", t);
                });
            } finally {
                mWorker = null;
                // Clears any interrupt left by cancel(true), so the pooled thread does not start
                // its next task interrupted.
                Thread.interrupted();
            }
        });
        return this;
    }

    @SafeVarargs
    public final CoreAsync<Params, Progress, Result> execute(Params... params) {
        return executeTask(params);
    }

    public abstract Result doInBackground(Params... params);

    /** Sends the request; a failure is logged and reported like an unreachable server: code 0, no body. */
    protected Response send(Request request, String tag) {
        try {
            return mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(tag + " getting response issue\n" + e);
            return new Response(request);
        }
    }

    public void onPreExecute() {
    }

    public void onPostExecute(Result result) {
    }

    public void onProgressUpdate(Progress... values) {
    }

    public void onCancelled(Result result) {
        onCancelled();
    }

    public void onCancelled() {
    }

    protected final void publishProgress(Progress... values) {
        if (!mCancelled) {
            mMainHandler.post(() -> onProgressUpdate(values));
        }
    }

    /**
     * Returns true before execution or while running. It only sets the flag and may interrupt, so
     * doInBackground still runs to its end and its result goes to onCancelled.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (mStatus == AsyncTask.Status.FINISHED) {
            return false;
        }
        mCancelled = true;
        Thread worker = mWorker;
        if (mayInterruptIfRunning && worker != null) {
            worker.interrupt();
        }
        return true;
    }

    public final boolean isCancelled() {
        return mCancelled;
    }

    public final AsyncTask.Status getStatus() {
        return mStatus;
    }

    private void finish(Result result) {
        if (mCancelled) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        mStatus = AsyncTask.Status.FINISHED;
    }
}
