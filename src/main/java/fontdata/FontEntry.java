package fontdata;

/** One font of a family: its weight (length) and whether it is italic (flag). */
public final class FontEntry {
    public int length;
    public boolean flag;
}
