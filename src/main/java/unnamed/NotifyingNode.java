/*
 * Node that sets its phase from its owner's type and reports one value to its listeners on the
 * first notifyValue call only.
 */
package unnamed;

import java.util.ArrayList;

public class NotifyingNode extends NodeBase {
    public int level;

    public NotifyingNode(NodeOwner nodeOwner) {
        super(nodeOwner);
        if (nodeOwner instanceof RootOwner) {
            this.phase = 2;
        } else {
            this.phase = 3;
        }
    }

    @Override
    public final void notifyValue(int i) {
        // Later calls return here, so the value is set once; size is read before the loop, so it
        // covers only the listeners present when it starts.
        if (this.notified) {
            return;
        }
        this.notified = true;
        this.value = i;
        ArrayList listeners = this.listeners;
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            Object o = listeners.get(index);
            index++;
            Listener listener = (Listener) o;
            listener.onChanged(listener);
        }
    }
}
