package unnamed;

/**
 * The failures of a company-data call, as ErrorMessages2 and ResultKt classify them: a sealed set
 * (Network, Timeout, Unavailable, Server, Unknown, Generic with the server's message). Cancelled stands
 * beside them: a cancelled call is a cancellation, not a failure.
 */
public abstract class FailureException extends Exception {
    private FailureException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The server could not be reached. */
    public static final class Network extends FailureException {
        public Network(Throwable cause) {
            super(cause == null ? null : cause.getMessage(), cause);
        }
    }

    /** The server did not answer in time. */
    public static final class Timeout extends FailureException {
        public Timeout(Throwable cause) {
            super(cause == null ? null : cause.getMessage(), cause);
        }
    }

    /** The service is unavailable (HTTP 503). */
    public static final class Unavailable extends FailureException {
        public Unavailable(int code) {
            super("HTTP " + code, null);
        }
    }

    /** Any other unsuccessful HTTP answer. */
    public static final class Server extends FailureException {
        public Server(int code) {
            super("HTTP " + code, null);
        }
    }

    /** Anything else that went wrong (an unreadable answer, ...). */
    public static final class Unknown extends FailureException {
        public Unknown(Throwable cause) {
            super(cause == null ? null : cause.getMessage(), cause);
        }
    }

    /** The server answered with an error status and this message. */
    public static final class Generic extends FailureException {
        public Generic(String message) {
            super(message, null);
        }
    }

    /** The call was cancelled. */
    public static final class Cancelled extends java.util.concurrent.CancellationException {
        public Cancelled(String message) {
            super(message);
        }
    }
}
