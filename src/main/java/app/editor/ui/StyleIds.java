/*
 * Holds two fixed integer arrays: three shape style ids and five frame style ids.
 */
package app.editor.ui;

public abstract class StyleIds {
    public static final int[] shapeStyleIds = {2130968633, 2130969308, 2130969484};
    public static final int[] frameStyleIds = {2130968696, 2130968697, 2130968720, 2130969549, 2130969552};
}
