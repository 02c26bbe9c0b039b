package unnamed;

/** An action mode of the support library (androidx.appcompat.view.ActionMode). */
public abstract class Operation extends androidx.appcompat.view.ActionMode {
}
