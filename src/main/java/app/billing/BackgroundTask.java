package app.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.LoadStatus;

/**
 * Work done off the main thread, in the order of the screens' former AsyncTasks: onPreExecute on
 * the calling thread, doInBackground on a worker, then onPostExecute with its result on the main
 * thread. A task runs once. execute() queues tasks one after another on one worker;
 * executeOnExecutor() runs on the executor given. A task cancelled before its result arrives gets
 * no onPostExecute.
 */
public abstract class BackgroundTask<Params, Progress, Result> {

    private static final ExecutorService serialExecutor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile LoadStatus status = LoadStatus.PENDING;
    private volatile boolean cancelled;
    private Thread worker;

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    public LoadStatus getStatus() {
        return status;
    }

    @SafeVarargs
    public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(serialExecutor, params);
    }

    @SafeVarargs
    public final BackgroundTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
        if (status != LoadStatus.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task has already been "
                    + (status == LoadStatus.RUNNING ? "started." : "executed."));
        }
        status = LoadStatus.RUNNING;
        onPreExecute();
        executor.execute(() -> {
            synchronized (this) {
                worker = Thread.currentThread();
            }
            Result result = null;
            try {
                if (!cancelled) {
                    result = doInBackground(params);
                }
            } finally {
                synchronized (this) {
                    worker = null;
                    Thread.interrupted();
                }
            }
            Result finalResult = result;
            mainHandler.post(() -> finish(finalResult));
        });
        return this;
    }

    /**
     * Stops the result from being delivered; with mayInterruptIfRunning, the worker running
     * doInBackground is interrupted. Returns false when the task had already finished.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (status == LoadStatus.FINISHED || cancelled) {
            return false;
        }
        cancelled = true;
        synchronized (this) {
            if (mayInterruptIfRunning && worker != null) {
                worker.interrupt();
            }
        }
        return true;
    }

    private void finish(Result result) {
        if (!cancelled) {
            onPostExecute(result);
        }
        status = LoadStatus.FINISHED;
    }
}
