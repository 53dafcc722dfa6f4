/*
 * Keeps lists of RecordItem as JSON strings in one private SharedPreferences file, under one of
 * two keys chosen by the item's type. The file name, keys and messages are XOR-decoded byte
 * arrays. saveRecord reads the current list through loadRecords, appends, and writes the whole
 * list back. clearRecords wipes both lists at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenvezo.entsearch.entity.RecordItem;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RecordCache {
    @NotNull
    private static final String PREFS_FILE;

    @NotNull
    private static final String KEY_SINGLE;

    @NotNull
    private static final String KEY_GROUP;

    @NotNull
    public static final RecordCache INSTANCE;

    @NotNull
    private static final Gson gson;

    static {
        // Decoded once when the class loads and kept in these constants.
        PREFS_FILE = decodeString(new byte[]{}, new byte[]{});
        KEY_SINGLE = decodeString(new byte[]{}, new byte[]{});
        KEY_GROUP = decodeString(new byte[]{}, new byte[]{});

        INSTANCE = new RecordCache();
        gson = new Gson();
    }

    private RecordCache() {

    }

    // NOTE 解密
    public static String decodeString(byte[] str, byte[] key) {
        // The XOR result is read as UTF-8 bytes.
        byte[] decodeBytes = xorBytes(str, key);
        return new String(decodeBytes, StandardCharsets.UTF_8);
    }

    // NOTE 异或运算
    private static byte[] xorBytes(byte[] a, byte[] b) {

        int i = 0;

        // The class-name lengths cancel out, so the loop runs exactly a.length times and XORs the
        // array a in place.
        for(int m = 0; i < a.length + RecordCache.class.getName().length() - RecordCache.class.getName().length(); ++i) {
            // Reuses the key from its start when it runs out: five input bytes with a two-byte key
            // use key indices 0, 1, 0, 1, 0. The key must be non-empty whenever a is non-empty.
            if (m >= b.length) {
                m = 0;
            }

            a[i] = (byte)(a[i] ^ b[m]);
            ++m;
        }

        return a;
    }

    @NotNull
    public final List<RecordItem> loadRecords(@NotNull Context context, @NotNull String type) {
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(type, decodeString(new byte[]{}, new byte[]{}));
        // A type equal to the one decoded value picks the first key; any other type, including
        // unknown ones, picks the second.
        String key = Intrinsics.areEqual(type, decodeString(new byte[]{}, new byte[]{}))
                ? decodeString(new byte[]{}, new byte[]{}) : decodeString(new byte[]{}, new byte[]{});
        SharedPreferences prefs = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        String json = prefs.getString(key, "");
        List list;
        // getString falls back to "", so a missing key yields an empty list.
        if (json == null || json.length() == 0) {
            list = ListUtils.emptyList();
        } else {
            // Passes the generic list type so Gson builds RecordItem elements instead of generic
            // maps.
            Type listType = new RecordListType().getType();
            Object parsed = gson.fromJson(json, listType);
            // A stored JSON literal null makes fromJson return null, and this check then throws.
            Intrinsics.checkNotNullExpressionValue(parsed, decodeString(new byte[]{}, new byte[]{}));
            list = (List) parsed;
        }
        return list;
    }

    public final void clearRecords(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        SharedPreferences prefs = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        // clear removes every key in the file, so records of both types are dropped.
        prefs.edit().clear().apply();
    }

    public final void saveRecord(@NotNull Context context, @NotNull RecordItem item) {
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
        // Copies into a mutable list so the append does not touch the list loadRecords returned;
        // nothing is deduplicated or capped, so the list keeps growing.
        List list = CollectionUtilsKt.toMutableList(this.loadRecords(context, item.getType()));
        list.add(item);

        // NOTE 把list编码为json格式的字符串
        String json = gson.toJson(list);
        // Must choose the key by the same rule as loadRecords, or saved records would not be read
        // back.
        String key = Intrinsics.areEqual(item.getType(), decodeString(new byte[]{}, new byte[]{})) ? decodeString(new byte[]{}, new byte[]{}) : decodeString(new byte[]{}, new byte[]{});
        SharedPreferences prefs = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        // apply stores the change in memory at once and writes it to disk in the background.
        prefs.edit().putString(key, json).apply();
    }
}
