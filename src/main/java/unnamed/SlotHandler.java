package unnamed;

/** Collects insets per type bit and hands them to the typed setters. */
public abstract class SlotHandler {

    public final WindowInsetsData source;
    /** Array access of bit index to {@code Insets} values. */
    public Insets2[] slots;

    public SlotHandler() {
        this(new WindowInsetsData());
    }

    public SlotHandler(WindowInsetsData source) {
        this.source = source;
    }

    public abstract void onBits1And2(Insets2 insets);

    public void onBit16(Insets2 insets) {}

    public abstract void onBit4(Insets2 insets);

    public void onBit32(Insets2 insets) {}

    public void onBit64(Insets2 insets) {}

    /** Applies all non-null {@code slots} entries, falling back to the source insets for bits 1 and 2. */
    public final void applyAllSlots() {
        // Does nothing until assignSlots has run at least once.
        if (slots != null) {
            Insets2 a = slots[0];
            Insets2 b = slots[1];

            // Bits 1 and 2 reach one combined call. A missing slot falls back to the source's
            // current insets for that bit.
            if (b == null) b = source.impl.getInsets(2);
            if (a == null) a = source.impl.getInsets(1);
            onBits1And2(Insets2.combine(a, b));

            Insets2 slot16 = slots[BitIndex.indexOf(16)];
            if (slot16 != null) onBit16(slot16);

            Insets2 slot32 = slots[BitIndex.indexOf(32)];
            if (slot32 != null) onBit32(slot32);

            Insets2 slot64 = slots[BitIndex.indexOf(64)];
            if (slot64 != null) onBit64(slot64);
        }
    }

    public abstract WindowInsetsData getSource();

    /** Assign a set of slot types to an {@code Insets} value. */
    public void assignSlots(int slotsFlag, Insets2 value) {
        // The array is allocated lazily, with one entry per bit from 1 to 512.
        if (slots == null) {
            // One slot per bit from 1 up to 512.
            slots = new Insets2[10];
        }
        // Bits above 512 are ignored. A later assignment for the same bit overwrites the earlier
        // value.
        for (int i = 1; i <= 512; i <<= 1) {
            // Use BitIndex to map bit values back to array indices.
            if ((slotsFlag & i) != 0) slots[BitIndex.indexOf(i)] = value;
        }
    }
}
