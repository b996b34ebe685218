/*
 * Represents a failed outcome by wrapping its throwable in Failure. exceptionOrNull accepts any
 * object, returns the wrapped throwable only for a Failure, and returns null for everything else.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class Outcome<T> implements java.io.Serializable
{
    public static final Throwable exceptionOrNull(Object value) {
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        } else {
            return null;
        }
    }

    public final static class Failure implements java.io.Serializable
    {
        public final  Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override public boolean equals(Object other) {
            // Two Failures are equal when their throwables are equal, which includes both being
            // null.
            return other instanceof Failure && Intrinsics.areEqual(exception, ((Failure) other).exception);
        }

        @Override public int hashCode() {
            // Assumes exception is non-null. With a null exception this call throws
            // NullPointerException.
            return exception.hashCode();
        }

        @Override public String toString() {
            return "Failure(" + exception + ')';
        }
    }
}
