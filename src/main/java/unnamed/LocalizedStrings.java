package unnamed;

import android.content.Context;

import com.zenvezo.entsearch.R;

import java.nio.charset.StandardCharsets;

public final class LocalizedStrings {
    public static String[] titles;
    public static String[] notes;

    /**
     * Loads both string arrays if not already loaded.
     */
    public static void loadResources(Context context) {
        if (titles != null) return;
        titles = context.getResources().getStringArray(R.array.mmMmnmmmMnmMm);
        notes  = context.getResources().getStringArray(R.array.oOooooOoOOOoOOoOoO);
    }

    /**
     * Returns the title for the given index, wrapping every 10 entries.
     */
    public static String getTitle(int index) {
        return titles[previousIndex10(index)];
    }

    /**
     * Returns the note for the given index, wrapping every 12 entries.
     */
    public static String getNote(int index) {
        return notes[previousIndex12(index)];
    }

    /**
     * Returns the title and note for the given index, formatted with a decoded pattern.
     */
    public static String formatEntry(int index) {
        return String.format(
                decodeString(new byte[]{}, new byte[]{}),
                getTitle(index),
                getNote(index)
        );
    }

    // Maps 1..10 to 0..9; multiples of 10 map to the last slot.
    public static int previousIndex10(int index) {
        int idx = index % 10;
        if (idx == 0) {
            idx = 9;
        } else {
            idx--;
        }
        return idx;
    }

    // Maps 1..12 to 0..11; multiples of 12 map to the last slot.
    public static int previousIndex12(int index) {
        int idx = index % 12;
        if (idx == 0) {
            idx = 11;
        } else {
            idx--;
        }
        return idx;
    }

    public static String decodeString(byte[] encData, byte[] keyData) {
        byte[] decrypted = xorBytes(encData, keyData);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * XORs the data in place with the repeating key and returns it.
     */
    public static byte[] xorBytes(byte[] data, byte[] keyData) {
        int dataLength = data.length;
        int keyLength = keyData.length;

        int byteIndex = 0;
        int keyIndex = 0;

        while (byteIndex < LocalizedStrings.class.getName().length() + dataLength
                - LocalizedStrings.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[byteIndex] ^= keyData[keyIndex];
            byteIndex++;
            keyIndex++;
        }
        return data;
    }
}
