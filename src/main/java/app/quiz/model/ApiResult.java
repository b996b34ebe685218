/*
 * Generic response wrapper that Gson fills from the JSON keys result, status and message, with
 * equals, hashCode and toString based on those three values.
 */
package app.quiz.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResult<T> {
    @SerializedName("result")
    public T result;

    @SerializedName("status")
    public boolean status;

    @SerializedName("message")
    public String message;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiResult) {
                // The type argument is erased at run time, so any two ApiResult objects are
                // compared through their payloads' own equals, whatever their declared types.
                ApiResult apiResult = (ApiResult) o;
                // The payload and the message go through Intrinsics.areEqual, so null against null counts as
                // equal.
                if (Intrinsics.areEqual(result, apiResult.result) && status == apiResult.status && Intrinsics.areEqual(message, apiResult.message))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a null result, status true and a null message give (0 * 31 + 1) * 31 + 0 =
        // 31. Objects that are equal always hash alike because the same three fields feed both
        // methods.
        int result = this.result != null ? this.result.hashCode() : 0;
        result = result * 31;
        result = (result + (status ? 1 : 0)) * 31;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Results(results=" + result + ", status=" + status + ", message=" + message + ")";
    }
}
