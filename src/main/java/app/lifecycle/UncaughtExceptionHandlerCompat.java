/*
 * Coroutine exception handler that, below API level 28, passes each error to the handler returned
 * by Thread's static getUncaughtExceptionPreHandler method, and on level 28 or later does nothing.
 * The reflective lookup runs on the first call and its result, the found method or null, is cached
 * in _preHandler.
 */
package app.lifecycle;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtExceptionHandlerCompat extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // holds "this" until the reflective lookup has run, then the found method or null
    private volatile Object _preHandler = this;

    public UncaughtExceptionHandlerCompat() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object value = this._preHandler;
        Method method;
        if (value == this) {
            try {
                Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // Only a public static method is kept, since it is invoked with a null receiver.
                if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
                    method = m;
                } else {
                    method = null;
                }
            } catch (Throwable t) {
                method = null;
            }
            // Caching null too means a failed lookup is not retried on later errors.
            this._preHandler = method;
        } else {
            method = (Method) value;
        }
        Object handler;
        try {
            handler = method != null ? method.invoke(null) : null;
        } catch (ReflectiveOperationException thrown) {
            // Rethrown unwrapped, the way the pre-handler call fails in Kotlin.
            throw sneakyThrow(thrown);
        }
        // A null or non-handler return value is treated as no pre-handler, and the error is then
        // dropped.
        if (!(handler instanceof Thread.UncaughtExceptionHandler)) {
            handler = null;
        }
        Thread.UncaughtExceptionHandler h = (Thread.UncaughtExceptionHandler) handler;
        if (h == null) {
            return;
        }
        h.uncaughtException(Thread.currentThread(), error);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
