package app.lifecycle;

import jobs.ErrorHandler;
import jobs.ErrorHandlerKey;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionHandlerCompat extends coroutine.AbstractContextElement implements ErrorHandler {
    // holds "this" until the reflective lookup has run, then the found method or null
    private volatile Object _preHandler = this;

    public UncaughtExceptionHandlerCompat() {
        super(ErrorHandlerKey.INSTANCE);
    }

    @Override
    public final void handleUncaught(Throwable error) throws IllegalAccessException, InvocationTargetException {
        // From API 28 on this returns at once, so the pre-handler is only looked up and called on
        // older releases.
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object value = this._preHandler;
        Method method;
        // The field starts as this object to mean the lookup has not run yet. Once it runs, the
        // result is cached, a null result included, so the reflection runs only once.
        if (value == this) {
            try {
                Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // Only a public static method is kept because it is invoked with a null receiver.
                if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
                    method = m;
                } else {
                    method = null;
                }
            } catch (Throwable t) {
                method = null;
            }
            this._preHandler = method;
        } else {
            method = (Method) value;
        }
        Object handler = method != null ? method.invoke(null) : null;
        // A null or non-handler result makes the call do nothing.
        if (!(handler instanceof Thread.UncaughtExceptionHandler)) {
            handler = null;
        }
        Thread.UncaughtExceptionHandler h = (Thread.UncaughtExceptionHandler) handler;
        if (h == null) {
            return;
        }
        h.uncaughtException(Thread.currentThread(), error);
    }
}
