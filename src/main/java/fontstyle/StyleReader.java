package fontstyle;

/**
 * Reads the style of a font entry, so fonts of any kind can be matched to a requested style. The
 * code named its package "fonts"; a class directory of that name hides Robolectric's "fonts/"
 * resources on the test class path, so it lives here.
 */
public interface StyleReader {
    boolean isSet(Object entry);

    int getLength(Object entry);
}
