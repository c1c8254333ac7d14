package helpers;

/** The hex digits, for writing bytes as text. */
public final class Chars {
    public static final char[] TABLE = "0123456789abcdef".toCharArray();
}
