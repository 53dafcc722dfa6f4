package unnamed;

/**
 * Names the files PromptFrequencyTracker keeps under the app's files directory: the name it is given, as is
 * (the tracker itself puts it under filesDir).
 */
public final class FileNames {
    private FileNames() {
    }

    public static String resolve(String name) {
        return name;
    }
}
