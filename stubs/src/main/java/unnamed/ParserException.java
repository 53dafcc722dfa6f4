package unnamed;

import java.io.IOException;

/** Stand-in: com.google.android.exoplayer2.ParserException under the name the code uses. */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
