/*
 * Holds one theme attribute id, in the array form used for styled-attribute lookups.
 */
package app.callbacks;

public abstract class ThemeAttrs {
    public static final int[] attrIds = {2130969146};
}
