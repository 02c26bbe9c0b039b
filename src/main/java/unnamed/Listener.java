package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Told when a play-services Task completes, successfully or not. */
public interface Listener extends OnCompleteListener {
    void onResult(Task task);

    @Override
    default void onComplete(Task task) {
        onResult(task);
    }
}
