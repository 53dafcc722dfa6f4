package unnamed;

/** Stand-in: com.google.android.exoplayer2.util.Util.isEncodingHighResolutionIntegerPcm (24- or 32-bit integer PCM, the encodings the float processor converts) under the renamed name the code uses. */
public final class BuildVersion {
    private BuildVersion() {
    }

    public static boolean isLinearPcm(int encoding) {
        return encoding == 0x80000000 || encoding == 0x40000000;
    }
}
