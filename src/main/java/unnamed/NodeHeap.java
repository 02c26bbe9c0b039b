/*
 * Each node keeps its heap slot in its index field, so it can be removed from any position. add
 * appends at the end and sifts up. removeAt moves the last node into the freed slot and sifts it
 * up or down. Both go through swap, which keeps each index in step with the array. A node's owner
 * is set when it is added and cleared when it is removed. The size lives in a volatile field that
 * is read and written through an AtomicIntegerFieldUpdater with plain get and set.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// Array-backed binary min-heap; each node keeps its current position in index.
public class NodeHeap {
    /**
     * The updater finds the field by its name string, so renaming _size$volatile without changing
     * this string breaks construction.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(NodeHeap.class, "_size$volatile");
    private volatile int _size$volatile;
    public HeapNode[] heap;

    public final void add(HeapNode node) {
        node.setOwner((HeapOwner) this);
        HeapNode[] heap2 = this.heap;
        // Storage starts at 4 slots and doubles when full, e.g. the fifth add grows it from 4 to
        // 8.
        if (heap2 == null) {
            heap2 = new HeapNode[4];
            this.heap = heap2;
        } else if (sizeUpdater.get(this) >= heap2.length) {
            heap2 = Arrays.copyOf(heap2, sizeUpdater.get(this) * 2);
            this.heap = heap2;
        }
        int i = sizeUpdater.get(this);
        sizeUpdater.set(this, i + 1);
        heap2[i] = node;
        node.index = i;
        this.siftUp(i);
    }

    public final HeapNode removeAt(int i) {
        HeapNode[] heapNodeArr = this.heap;
        // Shrinking the size first makes it the index of the last occupied slot, which is where
        // the removed node ends up.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1);
        // When i is already the last slot, nothing needs to move or be reordered.
        if (i < sizeUpdater.get(this)) {
            this.swap(i, sizeUpdater.get(this));
            int parent = (i - 1) / 2;
            // A moved node that is smaller than its parent can only need to go up, so sifting down
            // is skipped.
            if (i > 0 && heapNodeArr[i].compareTo(heapNodeArr[parent]) < 0) {
                this.swap(i, parent);
                this.siftUp(parent);
            } else {
                // Sift down: swap with the smaller child until the order holds.
                while (true) {
                    int left = i * 2 + 1;
                    if (left >= sizeUpdater.get(this)) {
                        break;
                    }
                    HeapNode[] current = this.heap;
                    int child = left + 1;
                    if (child < sizeUpdater.get(this)) {
                        // The right child is taken only if it is strictly smaller, so ties go to
                        // the left child.
                        if (current[child].compareTo(current[left]) >= 0) {
                            child = left;
                        }
                    } else {
                        child = left;
                    }
                    if (current[i].compareTo(current[child]) <= 0) {
                        break;
                    }
                    this.swap(i, child);
                    i = child;
                }
            }
        }
        // After the swap the removed node sits in the old last slot; it is detached by clearing
        // its owner, setting index to -1 and emptying the slot.
        HeapNode heapNode = heapNodeArr[sizeUpdater.get(this)];
        heapNode.setOwner(null);
        heapNode.index = -1;
        heapNodeArr[sizeUpdater.get(this)] = null;
        return heapNode;
    }

    public final void siftUp(int i) {
        HeapNode[] heapNodeArr = this.heap;
        while (i > 0) {
            HeapNode parentNode = heapNodeArr[(i - 1) / 2];
            HeapNode node = heapNodeArr[i];
            // Stops at the first parent that is not greater, so equal keys are never swapped.
            if (parentNode.compareTo(node) > 0) {
                this.swap(i, (i - 1) / 2);
                i = (i - 1) / 2;
                continue;
            }
            return;
        }
    }

    public final void swap(int i, int i2) {
        HeapNode[] heapNodeArr = this.heap;
        HeapNode heapNode = heapNodeArr[i2];
        HeapNode heapNode2 = heapNodeArr[i];
        heapNodeArr[i] = heapNode;
        heapNodeArr[i2] = heapNode2;
        heapNode.index = i;
        heapNode2.index = i2;
    }
}
