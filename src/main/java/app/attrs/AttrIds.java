package app.attrs;

/**
 * Attribute resource id arrays for a styleable group and for its child layout parameters.
 */
public abstract class AttrIds {

    /**
     * The two entries are attribute ids for the styleable group; their order fixes the index each
     * attribute is read at.
     */
    public static final int[] PRIMARY = {2130969266, 2130969763};

    /**
     * Child layout parameter attributes; an index into this array must match the position listed
     * here.
     */
    public static final int[] SECONDARY = {16842931, 2130969282, 2130969283, 2130969284, 2130969333, 2130969343, 2130969344};
}
