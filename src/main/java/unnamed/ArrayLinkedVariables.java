/*
 * Stores the coefficients of one constraint row as a sparse map from variable id to float, kept as
 * a singly linked list threaded through three parallel arrays. variableIds, values and nextIndices
 * share slot indices, and head starts a chain in ascending id order. tail and full2 track where
 * the next free slot is sought. addVariable accumulates, putVariable overwrites and removeVariable
 * unlinks, each keeping the variable's usageCount and its link to the owning row in step with the
 * list; lookups walk the chain from head, bounded by size.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayLinkedVariables {
    /**
     * Slot of the first entry, or -1 when the list is empty.
     */
    public int head;
    public float[] values;
    /**
     * Set once slot allocation reaches the end of the arrays; from then on tail points at the most
     * recently freed slot rather than the next unused one.
     */
    public boolean full2;
    public final ConstraintRow system;
    /**
     * A value of -1 marks a slot freed by removeVariable and open for reuse.
     */
    public int[] variableIds;
    /**
     * Current length of the three arrays; it starts at 8 and doubles on each growth.
     */
    public int capacity;
    public final BackendContext variables;
    public int size;
    /**
     * While full2 is false, this is the highest slot handed out so far, so tail + 1 is the next
     * fresh slot.
     */
    public int tail;
    /**
     * Holds the slot of the following entry for each slot, with -1 ending the chain.
     */
    public int[] nextIndices;

    /**
     * Adds value to the variable's coefficient, inserting the variable if absent and removing it
     * when the sum falls within 0.001 of zero. In that removal case, removeFromDefinition also
     * detaches the row from the variable.
     */
    public final void addVariable(SolverVariable variable, float value, boolean removeFromDefinition) {
        // values within 0.001 of zero are ignored
        if (!(value > -0.001F) || !(value < 0.001F)) {
            int current = this.head;
            ConstraintRow row = this.system;
            if (current != -1) {
                int counter = 0;
                int previous = -1;

                // The walk stops at the matching id or at the end. previous ends as the last entry
                // with a smaller id, which is where a new entry is linked so ids stay ascending.
                for (; current != -1 && counter < this.size; ++counter) {
                    int currentId = this.variableIds[current];
                    int variableId = variable.id;
                    if (currentId == variableId) {
                        float sum = this.values[current] + value;
                        // Near-zero sums snap to exactly zero: for example, 0.5 plus -0.5005 gives
                        // -0.0005, which becomes 0 and removes the entry.
                        if (sum > -0.001F && sum < 0.001F) {
                            sum = 0.0F;
                        }

                        this.values[current] = sum;
                        if (sum == 0.0F) {
                            if (current == this.head) {
                                this.head = this.nextIndices[current];
                            } else {
                                this.nextIndices[previous] = this.nextIndices[current];
                            }

                            if (removeFromDefinition) {
                                variable.removeFromRow(row);
                            }

                            // Once the arrays have filled, the unlinked slot becomes the next
                            // candidate for reuse.
                            if (this.full2) {
                                this.tail = current;
                            }

                            --variable.usageCount;
                            --this.size;
                        }

                        return;
                    }

                    if (currentId < variableId) {
                        previous = current;
                    }

                    current = this.nextIndices[current];
                }

                int available = this.tail + 1;
                if (this.full2) {
                    int[] ids = this.variableIds;
                    available = this.tail;
                    if (ids[this.tail] != -1) {
                        available = ids.length;
                    }
                }

                // reuse the first free slot once the end of the arrays is reached
                if (available >= this.variableIds.length && this.size < this.variableIds.length) {
                    for (int index = 0; index < this.variableIds.length; ++index) {
                        if (this.variableIds[index] == -1) {
                            available = index;
                            break;
                        }
                    }
                }

                // With no free slot, the arrays double, for example from 8 to 16, and the new
                // entry goes into slot 8, the first slot of the added half.
                if (available >= this.variableIds.length) {
                    available = this.variableIds.length;
                    this.capacity *= 2;
                    this.full2 = false;
                    this.tail = available - 1;
                    this.values = Arrays.copyOf(this.values, this.capacity);
                    this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                    this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
                }

                this.variableIds[available] = variable.id;
                this.values[available] = value;
                int[] next = this.nextIndices;
                // Linking after previous keeps ids ascending; when no smaller id exists, the entry
                // becomes the new head.
                if (previous != -1) {
                    next[available] = next[previous];
                    next[previous] = available;
                } else {
                    next[available] = this.head;
                    this.head = available;
                }

                // usageCount and the row link change only for a new entry, never when an existing
                // coefficient is updated.
                ++variable.usageCount;
                variable.addToRow(row);
                ++this.size;
                if (!this.full2) {
                    ++this.tail;
                }

                // Reaching the end of the arrays switches to free-slot reuse and clamps tail to
                // the last slot.
                if (this.tail >= this.variableIds.length) {
                    this.full2 = true;
                    this.tail = this.variableIds.length - 1;
                }

                return;
            }

            // For an empty list, the entry takes slot 0 and forms the whole chain.
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            ++variable.usageCount;
            variable.addToRow(row);
            ++this.size;
            if (!this.full2) {
                ++this.tail;
                if (this.tail >= this.variableIds.length) {
                    this.full2 = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
        }
    }

    /**
     * Detaches the row from every listed variable, then resets the list to empty; the arrays keep
     * their length and contents.
     */
    public final void clear() {
        int current = this.head;

        for(int counter = 0; current != -1 && counter < this.size; ++counter) {
            // Ids index directly into the shared indexedVariables array, and a null entry there is
            // skipped rather than dereferenced.
            SolverVariable variable = ((SolverVariable[])this.variables.indexedVariables)[this.variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(this.system);
            }

            current = this.nextIndices[current];
        }

        this.head = -1;
        this.tail = -1;
        this.full2 = false;
        this.size = 0;
    }

    /**
     * Returns 0 for a variable not in the list, the same as an absent coefficient.
     */
    public final float getVariableValue(SolverVariable variable) {
        int current = this.head;

        for(int counter = 0; current != -1 && counter < this.size; ++counter) {
            if (this.variableIds[current] == variable.id) {
                return this.values[current];
            }

            current = this.nextIndices[current];
        }

        return 0.0F;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Position counts entries in chain order from head, not array slots, so each call walks up to
     * position steps; a position out of range gives null.
     */
    public final SolverVariable getVariableAt(int position) {
        int current = this.head;

        for(int counter = 0; current != -1 && counter < this.size; ++counter) {
            if (counter == position) {
                return ((SolverVariable[])this.variables.indexedVariables)[this.variableIds[current]];
            }

            current = this.nextIndices[current];
        }

        return null;
    }

    /**
     * Uses the same positional walk as getVariableAt and returns 0 for a position past the end.
     */
    public final float getValueAt(int position) {
        int current = this.head;

        for(int counter = 0; current != -1 && counter < this.size; ++counter) {
            if (counter == position) {
                return this.values[current];
            }

            current = this.nextIndices[current];
        }

        return 0.0F;
    }

    /**
     * Sets the coefficient outright. Zero removes the variable and detaches the row, an existing
     * entry is overwritten without touching usageCount, and a new one is inserted in id order.
     */
    public final void putVariable(SolverVariable variable, float value) {
        if (value == 0.0F) {
            this.removeVariable(variable, true);
        } else {
            int current = this.head;
            ConstraintRow row = this.system;
            if (current == -1) {
                this.head = 0;
                this.values[0] = value;
                this.variableIds[0] = variable.id;
                this.nextIndices[0] = -1;
                ++variable.usageCount;
                variable.addToRow(row);
                ++this.size;
                if (!this.full2) {
                    ++this.tail;
                    if (this.tail >= this.variableIds.length) {
                        this.full2 = true;
                        this.tail = this.variableIds.length - 1;
                    }
                }
            } else {
                int counter = 0;
                int previous = -1;

                for(int index = current; index != -1 && counter < this.size; ++counter) {
                    int currentId = this.variableIds[index];
                    int variableId = variable.id;
                    if (currentId == variableId) {
                        this.values[index] = value;
                        return;
                    }

                    if (currentId < variableId) {
                        previous = index;
                    }

                    index = this.nextIndices[index];
                }

                int nextTail = this.tail + 1;
                int candidate = nextTail;
                if (this.full2) {
                    int[] ids = this.variableIds;
                    candidate = this.tail;
                    if (ids[this.tail] != -1) {
                        candidate = ids.length;
                    }
                }

                // reuse the first free slot once the end of the arrays is reached
                int slot = candidate;
                // When the candidate is past the end and fewer entries than slots exist, the first
                // slot holding -1 is taken. If none is found, slot equals the length and the
                // arrays grow below.
                if (candidate >= this.variableIds.length) {
                    slot = candidate;
                    if (this.size < this.variableIds.length) {
                        int search = 0;

                        while(true) {
                            slot = search;
                            if (search >= this.variableIds.length) {
                                break;
                            }

                            slot = search;
                            if (this.variableIds[search] == -1) {
                                break;
                            }

                            ++search;
                        }
                    }
                }

                int[] next;
                if (slot >= this.variableIds.length) {
                    slot = this.variableIds.length;
                    this.capacity *= 2;
                    this.full2 = false;
                    this.tail = slot - 1;
                    this.values = Arrays.copyOf(this.values, this.capacity);
                    this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                    this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
                }

                this.variableIds[slot] = variable.id;
                this.values[slot] = value;
                if (previous != -1) {
                    next = this.nextIndices;
                    next[slot] = next[previous];
                    next[previous] = slot;
                } else {
                    next = this.nextIndices;
                    next[slot] = this.head;
                    this.head = slot;
                }

                ++variable.usageCount;
                variable.addToRow(row);
                ++this.size;
                if (!this.full2) {
                    ++this.tail;
                }

                // Filling every slot also marks the arrays full, even if tail has not reached the
                // end.
                if (this.size >= this.variableIds.length) {
                    this.full2 = true;
                }

                if (this.tail >= this.variableIds.length) {
                    this.full2 = true;
                    this.tail = this.variableIds.length - 1;
                }
            }

        }
    }

    /**
     * Unlinks the variable, marks its slot -1 and returns its former coefficient. A variable that
     * is not present leaves everything unchanged and returns 0.
     */
    public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
        int current = this.head;
        if (current != -1) {
            int counter = 0;

            int previous;
            for(previous = -1; current != -1 && counter < this.size; ++counter) {
                int following;
                if (this.variableIds[current] == variable.id) {
                    following = this.head;
                    int[] next;
                    if (current == following) {
                        next = this.nextIndices;
                        this.head = next[following];
                    } else {
                        next = this.nextIndices;
                        next[previous] = next[current];
                    }

                    if (removeFromDefinition) {
                        variable.removeFromRow(this.system);
                    }

                    --variable.usageCount;
                    --this.size;
                    this.variableIds[current] = -1;
                    // After the arrays have filled, the freed slot is kept in tail as the next
                    // place to insert.
                    if (this.full2) {
                        this.tail = current;
                    }

                    return this.values[current];
                }

                following = this.nextIndices[current];
                previous = current;
                current = following;
            }
        }

        return 0.0F;
    }

    /**
     * Builds one " -> value : variable" segment per entry in chain order; an empty list yields an
     * empty string.
     */
    @Override
    public final String toString() {
        int current = this.head;
        String result = "";

        for(int counter = 0; current != -1 && counter < this.size; ++counter) {
            StringBuilder builder = new StringBuilder();
            builder.append(result);
            builder.append(" -> ");
            builder.append(this.values[current]);
            builder.append(" : ");
            result = builder.toString();
            builder = new StringBuilder();
            builder.append(result);
            builder.append(((SolverVariable[])this.variables.indexedVariables)[this.variableIds[current]]);
            result = builder.toString();
            current = this.nextIndices[current];
        }

        return result;
    }

    /**
     * Starts empty with capacity 8; head and tail at -1 mean there is no entry and no slot used
     * yet.
     */
    public ArrayLinkedVariables(ConstraintRow system, BackendContext variables) {
        this.size = 0;
        this.capacity = 8;
        this.variableIds = new int[this.capacity];
        this.nextIndices = new int[this.capacity];
        this.values = new float[this.capacity];
        this.head = -1;
        this.tail = -1;
        this.full2 = false;
        this.system = system;
        this.variables = variables;
    }
}
