package unnamed;

/**
 * Checked exception carrying a message and an optional cause.
 */
public class ConfigException extends Exception {
    public static final long serialVersionUID = 1L;

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
