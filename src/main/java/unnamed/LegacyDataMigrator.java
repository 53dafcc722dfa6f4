package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LegacyDataMigrator {
    @NotNull
    private static final String SECOND_CONSTANT;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private static final String FIRST_CONSTANT;
    @NotNull
    private static final String THIRD_CONSTANT;
    @Nullable2
    private static volatile LegacyDataMigrator instance;
    @NotNull
    private final String instanceText;
    private final Context appContext;
    private final SharedPreferences prefs;

    private LegacyDataMigrator(Context context) {
        this.instanceText = decode(new byte[]{}, new byte[]{});
        this.prefs = context.getSharedPreferences(decode(new byte[]{}, new byte[]{}), 0);
        this.appContext = context.getApplicationContext();
    }

    public LegacyDataMigrator(Context context, SyntheticDefaultsMarker syntheticDefaultsMarker) {
        this(context);
    }

    public static final LegacyDataMigrator getInstance() {
        return instance;
    }

    public static final void setInstance(LegacyDataMigrator instance) {
        LegacyDataMigrator.instance = instance;
    }

    static {
        FIRST_CONSTANT = decode(new byte[]{}, new byte[]{});
        SECOND_CONSTANT = decode(new byte[]{}, new byte[]{});
        THIRD_CONSTANT = decode(new byte[]{}, new byte[]{});
    }

    public static String decode(byte[] bytes, byte[] key) {
        byte[] result = LegacyDataMigrator.xor(bytes, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key; the class-name terms cancel out.
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        while (i < LegacyDataMigrator.class.getName().length() + length - LegacyDataMigrator.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    private final void markMigrated(String str) {
        this.prefs.edit().putBoolean(decode(new byte[]{}, new byte[]{}), true).apply();
        AdEventReporter.track(decode(new byte[]{}, new byte[]{}), str);
    }

    private final String toHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int length = bytes.length;
        int index = 0;
        while (index < length) {
            byte b = bytes[index];
            index++;
            int unsigned = b & 0xff;
            String hexString = Integer.toHexString(unsigned);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        String hex = sb.toString();
        Intrinsics.checkNotNullExpressionValue(hex, decode(new byte[]{}, new byte[]{}));
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, decode(new byte[]{}, new byte[]{}));
        String upperCase = hex.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, decode(new byte[]{}, new byte[]{}));
        return upperCase;
    }

    public final void migrateLegacyFile() {
        if (this.prefs.getBoolean(decode(new byte[]{}, new byte[]{}), false)) {
            return;
        }
        File file = new File(this.appContext.getFilesDir(), decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                markMigrated(toHex(FileUtils.readFileBytes(file)));
            } catch (Exception unused) {
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(SyntheticDefaultsMarker syntheticDefaultsMarker) {
            this();
        }

        public static String decode(byte[] bytes, byte[] key) {
            byte[] result = xor(bytes, key);
            return new String(result, StandardCharsets.UTF_8);
        }

        // XORs the data in place with the repeating key; the class-name terms cancel out.
        private static byte[] xor(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int keyIndex = 0;
            while (i < Companion.class.getName().length() + length - Companion.class.getName().length()) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                i++;
                keyIndex++;
            }
            return data;
        }

        @NotNull
        public final LegacyDataMigrator getInstance(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, decode(new byte[]{}, new byte[]{}));
            LegacyDataMigrator legacyDataMigrator = LegacyDataMigrator.getInstance();
            if (legacyDataMigrator != null) {
                return legacyDataMigrator;
            }
            synchronized (this) {
                LegacyDataMigrator legacyDataMigrator2 = LegacyDataMigrator.getInstance();
                if (legacyDataMigrator2 != null) {
                    return legacyDataMigrator2;
                }
                LegacyDataMigrator legacyDataMigrator3 = new LegacyDataMigrator(context, null);
                LegacyDataMigrator.setInstance(legacyDataMigrator3);
                return legacyDataMigrator3;
            }
        }
    }
}
