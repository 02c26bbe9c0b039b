/*
 * Wraps an accessibility action object together with an integer id, an optional ViewCommand and an
 * optional command class, and builds a table of such wrappers in a static initializer. Every
 * construction path ends in the five-argument constructor, which either keeps a supplied action
 * object or builds a platform AccessibilityAction from the id and label. Equality, hashing and
 * getId all go through that wrapped action. toString uses the integer id first and falls back to
 * the action's label. Only some table entries are kept in the public constants; the others are
 * built and not stored.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionWrapper {
    /**
     * The public constants are assigned inside the static block; no field holds any other wrapper
     * built there.
     */
    public static final AccessibilityActionWrapper ACTION_CLICK;
    public static final AccessibilityActionWrapper ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionWrapper ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionWrapper ACTION_EXPAND;
    public static final AccessibilityActionWrapper ACTION_COLLAPSE;
    public static final AccessibilityActionWrapper ACTION_DISMISS;
    public static final AccessibilityActionWrapper ACTION_SCROLL_UP;
    public static final AccessibilityActionWrapper ACTION_SCROLL_DOWN;
    /**
     * Integer id given at construction; toString looks its name up, while getId, equals and
     * hashCode use the wrapped action instead.
     */
    public final int actionId;
    public final ViewCommand viewCommand;
    /**
     * Never null after construction: it is either the object passed in or a new
     * AccessibilityAction built from the id and label. getId and toString cast it to
     * AccessibilityAction, so a supplied object of another type makes those calls throw
     * ClassCastException.
     */
    public final Object action;
    /**
     * Command class paired with the action, null for most table entries; e.g. 131072 gets
     * SetSelectionCommand and 2097152 gets SetTextCommand.
     */
    public final Class commandClass;

    static {
        // Null fallback for the last entry: below SDK 34 that entry passes a null action object,
        // so the constructor builds a plain AccessibilityAction for its id.
        AccessibilityNodeInfo.AccessibilityAction missingAction = null;
        // Two-argument calls with a null first argument resolve to the (String, int) constructor,
        // giving an action with no label; these ids are powers of two from 1 (2^0) to 2097152
        // (2^21).
        new AccessibilityActionWrapper(null, 1);
        new AccessibilityActionWrapper(null, 2);
        new AccessibilityActionWrapper(null, 4);
        new AccessibilityActionWrapper(null, 8);
        ACTION_CLICK = new AccessibilityActionWrapper(null, 16);
        new AccessibilityActionWrapper(null, 32);
        new AccessibilityActionWrapper(null, 64);
        new AccessibilityActionWrapper(null, 128);
        new AccessibilityActionWrapper(256, MoveGranularityCommand.class);
        new AccessibilityActionWrapper(512, MoveGranularityCommand.class);
        new AccessibilityActionWrapper(1024, MoveHtmlCommand.class);
        new AccessibilityActionWrapper(2048, MoveHtmlCommand.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionWrapper(null, 4096);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionWrapper(null, 8192);
        new AccessibilityActionWrapper(null, 16384);
        new AccessibilityActionWrapper(null, 32768);
        new AccessibilityActionWrapper(null, 65536);
        new AccessibilityActionWrapper(131072, SetSelectionCommand.class);
        ACTION_EXPAND = new AccessibilityActionWrapper(null, 262144);
        ACTION_COLLAPSE = new AccessibilityActionWrapper(null, 524288);
        ACTION_DISMISS = new AccessibilityActionWrapper(null, 1048576);
        new AccessibilityActionWrapper(2097152, SetTextCommand.class);
        // From here each entry passes a platform AccessibilityAction constant with its
        // android.R.id value, so the wrapper keeps that existing object instead of building one.
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null, AbstractKeysetPrimitive.class);
        ACTION_SCROLL_UP = new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        int sdk;
        // The SDK level is read once here and reused by the later checks; below the required level
        // the null object makes the constructor create a new AccessibilityAction with the same
        // android.R.id value, so each entry still gets an action.
        new AccessibilityActionWrapper((sdk = Build.VERSION.SDK_INT) >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionWrapper(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionWrapper(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionWrapper(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, null, SetProgressCommand.class);
        new AccessibilityActionWrapper(sdk >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
                android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowCommand.class);
        new AccessibilityActionWrapper(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionWrapper(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionWrapper(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionWrapper(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionWrapper(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionWrapper(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionWrapper(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionWrapper(sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        new AccessibilityActionWrapper(sdk >= 34 ? ScrollInDirectionApi.createAction() : missingAction,
                android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * The only place fields are set; obj decides whether the action is adopted or created.
     * Example: obj null, i 16, label null gives a fresh AccessibilityAction with id 16 and no
     * label.
     */
    public AccessibilityActionWrapper(Object obj, int i, CharSequence charSequence, ViewCommand viewCommand, Class cls) {
        this.actionId = i;
        this.viewCommand = viewCommand;
        if (obj == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(i, charSequence);
        } else {
            this.action = obj;
        }
        this.commandClass = cls;
    }

    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the wrapped action objects are compared, so two wrappers around equal actions are
        // equal whatever their actionId, viewCommand or commandClass; hashCode uses the same
        // action hash, with 0 for null, to stay consistent with this.
        if (obj == null || !(obj instanceof AccessibilityActionWrapper)) {
            return false;
        }
        Object obj2 = this.action;
        Object obj3 = ((AccessibilityActionWrapper) obj).action;
        return obj2 == null ? obj3 == null : obj2.equals(obj3);
    }

    @Override
    public final int hashCode() {
        Object obj = this.action;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        // When nameOf gives "ACTION_UNKNOWN", the action's label is used if it has one; e.g. a
        // wrapper built with label "Share" prints "AccessibilityActionCompat: Share", and with no
        // label the text stays "ACTION_UNKNOWN".
        String nameOf = LayoutItem.nameOf(this.actionId);
        if (nameOf.equals("ACTION_UNKNOWN")) {
            Object obj = this.action;
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                nameOf = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        return sb.append(nameOf).toString();
    }

    /**
     * Builds an unlabelled action for id i with a command class, as for 256 and 512 paired with
     * MoveGranularityCommand.
     */
    public AccessibilityActionWrapper(int i, Class cls) {
        this(null, i, null, null, cls);
    }

    /**
     * Builds an action for id i with a label and no command class.
     */
    public AccessibilityActionWrapper(String label, int i) {
        this(null, i, label, null, null);
    }
}
