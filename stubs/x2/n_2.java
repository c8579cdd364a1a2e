// Stand-in for Play services' Task: completes once; listeners run on their executor when it does.
package x2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class n_2 {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private volatile Object result;
    private volatile Exception exception;

    /** addOnCompleteListener */
    public n_2 a(Executor executor, OnCompleteListener listener) {
        return whenComplete(executor, () -> listener.onComplete(this));
    }

    /** addOnFailureListener */
    public n_2 b(Executor executor, OnFailureListener listener) {
        return whenComplete(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    /** addOnSuccessListener */
    public n_2 c(Executor executor, OnSuccessListener listener) {
        return whenComplete(executor, () -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    private n_2 whenComplete(Executor executor, Runnable call) {
        Runnable dispatch = () -> executor.execute(call);
        synchronized (waiting) {
            if (!complete) {
                waiting.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    void complete(Object value, Exception error) {
        List<Runnable> listeners;
        synchronized (waiting) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            exception = error;
            complete = true;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable dispatch : listeners) {
            dispatch.run();
        }
    }

    public boolean isComplete() {
        synchronized (waiting) {
            return complete;
        }
    }

    public Object getResult() {
        if (!isComplete()) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task gives IllegalStateException here, while Play services' getResult
            // throws RuntimeExecutionException wrapping the failure.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
