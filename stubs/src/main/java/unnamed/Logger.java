package unnamed;

/** Stand-in: com.airbnb.lottie.LottieLogger (as the code calls it) under the renamed name the code uses. */
public interface Logger {
    void log(String message, Throwable t);

    void logOnce(String message);

    void logOnce(String message, Throwable t);
}
