package unnamed;

/**
 * Stand-in: the compiler's synthetic access marker (an otherwise empty class, passed as null) that lets the outer
 * class call ServiceConnector.ServiceConnectionHandler's private constructor.
 */
public final class ConnectionCallback {
    private ConnectionCallback() {
    }
}
