// Stand-in for the Google Play services Task API (com.google.android.gms.tasks.Task): the result of an
// asynchronous call, with the listeners the app adds. Only what the Firebase stand-ins and the app use.
// The system property firebase.offline=true stands for a phone without a network: every call fails.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class Task<T> {

    public interface OnSuccessListener<T> { void onSuccess(T result); }
    public interface OnFailureListener { void onFailure(Exception exception); }
    public interface OnCompleteListener<T> { void onComplete(Task<T> task); }

    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /**
     * The stand-ins' own entry: runs the work on a background thread, then completes the task on the
     * main thread, where every listener is called. A thrown exception fails the task.
     */
    public static <T> Task<T> inBackground(Callable<T> work) {
        Task<T> task = new Task<>();
        Thread thread = new Thread(() -> {
            T value = null;
            Exception error = null;
            try {
                if (Boolean.getBoolean("firebase.offline")) throw new java.io.IOException("no network");
                value = work.call();
            } catch (Exception e) {
                error = e;
            }
            T v = value;
            Exception err = error;
            new Handler(Looper.getMainLooper()).post(() -> task.complete(v, err));
        }, "Task");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    private void complete(T value, Exception error) {
        List<Runnable> waiting;
        synchronized (this) {
            result = value;
            exception = error;
            complete = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) listener.run();
    }

    // A listener added after completion is still called, later on the main thread.
    private synchronized Task<T> add(Runnable listener) {
        if (complete) new Handler(Looper.getMainLooper()).post(listener);
        else listeners.add(listener);
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return add(() -> { if (exception == null) listener.onSuccess(result); });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return add(() -> { if (exception != null) listener.onFailure(exception); });
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return add(() -> listener.onComplete(this));
    }
}
