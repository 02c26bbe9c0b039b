/*
 * Fixed int arrays, 27 in all, of which ten are empty. In each non-empty array the values appear
 * in ascending order, and an entry is identified by its position, so inserting a value shifts
 * every later entry's index. The fields are final but the arrays themselves are mutable, so
 * writing to an element changes it for every reader.
 */
package unnamed;

public abstract class StyleableAttrs {
    /**
     * Empty arrays still give a non-null reference that callers can pass where an array is
     * required.
     */
    public static final int[] ATTRS_A = {};
    public static final int[] ATTRS_B = {16842931};
    public static final int[] ATTRS_C = {16843071};
    public static final int[] ATTRS_D = {2130968647, 2130968654, 2130968812, 2130969174, 2130969723, 2130969892};
    public static final int[] ATTRS_E = {};
    public static final int[] ATTRS_F = {16843033, 2130969684, 2130969874, 2130969875};
    public static final int[] ATTRS_G = {16843074, 2130969867, 2130969868, 2130969869};
    public static final int[] ATTRS_H = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTRS_I = {};
    public static final int[] ATTRS_J = {};
    public static final int[] ATTRS_K = {2130968621};
    public static final int[] ATTRS_L = {16843016, 2130968756, 2130968757, 2130968758};
    public static final int[] ATTRS_M = {16843015, 2130968721, 2130968732, 2130968733};
    public static final int[] ATTRS_N = {};
    public static final int[] ATTRS_O = {16843436, 16843437};
    public static final int[] ATTRS_P = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_Q = {};
    public static final int[] ATTRS_R = {};
    public static final int[] ATTRS_S = {16843126, 16843465, 2130969540};
    public static final int[] ATTRS_T = {2130969542, 2130969549};
    public static final int[] ATTRS_U = {16842930, 16843126, 16843131, 16843362, 2130969574};
    public static final int[] ATTRS_V = {};
    public static final int[] ATTRS_W = {};
    public static final int[] ATTRS_X = {};
    public static final int[] ATTRS_Y = {16842752, 16842970, 2130969544, 2130969547, 2130969847};
    public static final int[] ATTRS_Z = {16842964, 2130968656, 2130968657};
    public static final int[] ATTRS_AA = {16842960, 16842994, 16842995};
}
