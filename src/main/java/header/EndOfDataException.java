package header;

import java.io.IOException;

/** The header ended before a value could be read. */
public final class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
