/*
 * Checked exception that MetadataRenderer catches from decoding and rethrows as a playback
 * exception.
 */
package unnamed;

public class NativeException extends Exception {
    public NativeException(String message) {
        super(message);
    }

    public NativeException(String message, Throwable cause) {
        super(message, cause);
    }
}
