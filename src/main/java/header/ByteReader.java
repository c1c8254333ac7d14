package header;

/** Reads an image header byte by byte. */
public interface ByteReader {
    int readUnsignedShort() throws EndOfDataException;

    short readUnsignedByte() throws EndOfDataException;

    long skip(long n);

    int readBytes(int n, byte[] buf);
}
