/*
 * Starts a new StringBuilder holding text; a null text throws NullPointerException.
 */
package util;

public final class Texts {
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
