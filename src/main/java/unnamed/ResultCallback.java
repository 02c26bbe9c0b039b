/*
 * Adapter interface: implementers supply only onResult, and the default methods route launcher
 * output, successes and errors into it.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import kotlin.Result.Failure;

/**
 * Receives the result of an activity launch, a permission request or a background call. As the
 * callback of an activity result launcher it gets the launcher's output, an activity result being
 * handed on as the tree's ActivityResult (result code and data intent). A call that ends in a
 * value or an error reports it through onSuccess / onError, which hand it on to onResult as the
 * value or as a Failure.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        // A launcher's ActivityResult is wrapped again in this package's ActivityResult, data
        // first and result code second. Any other output, such as a permission Boolean, passes
        // through unchanged.
        if (result instanceof androidx.activity.result.ActivityResult) {
            androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
            onResult(new ActivityResult(activityResult.getData(), activityResult.getResultCode()));
        } else {
            onResult(result);
        }
    }

    default void onSuccess(Object value) {
        onResult(value);
    }

    default void onError(Throwable error) {
        // Wrapping the error in Kotlin's Result.Failure lets onResult tell an error from a value.
        onResult(new Failure(error));
    }
}
