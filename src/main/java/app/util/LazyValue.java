/*
 * Computes a value on the first getValue call and caches it for later calls. A sentinel marks the
 * "not computed" state, so a null result is cached like any other value. Double-checked locking
 * keeps reads after initialization free of locking.
 */
package app.util;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class LazyValue<T> implements Lazy<T>, java.io.Serializable
{
    private Function0<? extends T> initializer;
    private volatile Object value;
    private final Object lock;

    // The given lock is not used; this instance is always the lock
    public LazyValue(Function0<? extends T> initializer, Object lock, int mask) {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override public boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override public String toString() {
        // Checks the sentinel first, so printing never triggers the computation.
        return value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @SuppressWarnings("unchecked")
    @Override public T getValue() {
        // Reading the volatile field once into a local means the check and the return use the same
        // value.
        var cached = value;
        if (cached != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) cached;
        }
        else synchronized(lock) {
            var result = value;
            if (result == UNINITIALIZED_VALUE.INSTANCE) {
                // If the initializer throws, value keeps the sentinel and the initializer is kept,
                // so the next call runs it again.
                result = initializer.invoke();
                value = result;
                initializer = null;
            }
            return (T) result;
        }
    }
}
