/*
 * Groups the views of the bill reminders screen into final fields, so the activity reaches each
 * one by name after the layout is inflated once. The constructor takes the views in a fixed
 * argument order that differs from the field order.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the bill reminders screen (BillRemindersActivity): the form (amount, due date and title
 * inputs and the add button), the list and its empty text. content is the top bar that takes the
 * status bar inset.
 */
public final class BillRemindersBinding {
    public final TextView addButton;
    public final EditText amountInput;
    public final ImageView backButton;
    public final LinearLayout content;
    public final TextView emptyView;
    public final LinearLayout listContainer;
    public final ConstraintLayout root;
    public final EditText textInput;
    public final EditText titleInput;

    /**
     * Arguments are mapped by position: the first EditText becomes amountInput, the second
     * textInput and the third titleInput, and the first LinearLayout is listContainer and the
     * second content. Swapping two arguments of one type compiles but wires the wrong view.
     */
    public BillRemindersBinding(ConstraintLayout constraintLayout, ImageView imageView, EditText editText, EditText editText2, TextView textView, EditText editText3, TextView textView2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.root = constraintLayout;
        this.backButton = imageView;
        this.amountInput = editText;
        this.textInput = editText2;
        this.addButton = textView;
        this.titleInput = editText3;
        this.emptyView = textView2;
        this.listContainer = linearLayout;
        this.content = linearLayout2;
    }
}
