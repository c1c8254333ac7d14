package model;

/** One of the 99 names as stored in LocalDatabase; assetPath is relative to the app's assets. */
public final class NameItem {
    public final int id;
    public final String name;
    public final String assetPath;
    public final String meaning;
    public final String detail;

    public NameItem(int id, String name, String assetPath, String meaning, String detail) {
        this.id = id;
        this.name = name;
        this.assetPath = assetPath;
        this.meaning = meaning;
        this.detail = detail;
    }
}
