/*
 * Stores a list of ScheduleItem objects as a single JSON string in SharedPreferences, using Gson
 * in both directions. Every change, whether add, update or remove, follows the same path: load the
 * whole list, copy it into a mutable list, modify it, then write the whole list back through
 * saveItems. The preference file name and key are produced at runtime by xorToString. The
 * singleton has no instance fields, so calls share state only through the stored preference.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenvezo.entsearch.entity.ScheduleItem;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScheduleRepository {
    @NotNull
    private static final String PREFS_FILE = xorToString(new byte[]{}, new byte[]{});

    @NotNull
    private static final String ITEMS_KEY = xorToString(new byte[]{}, new byte[]{});

    @NotNull
    public static final ScheduleRepository INSTANCE = new ScheduleRepository();

    private ScheduleRepository() {
    }

    /**
     * Returns input XOR key as UTF-8 text, with the key reused cyclically. For example, input
     * {0x41, 0x42, 0x43} with key {0x01, 0x02} becomes {0x40, 0x40, 0x42}.
     */
    public static String xorToString(byte[] input, byte[] key) {
        byte[] result = xorBytes(input, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * Works in place: the input array's bytes are overwritten and that same array is returned.
     */
    private static byte[] xorBytes(byte[] input, byte[] key) {
        int inputLen = input.length;
        int keyLen = key.length;

        // 类名长度一加一减相互抵消，循环次数即输入长度；密钥循环使用
        for (int i = 0, j = 0; i < (inputLen + ScheduleRepository.class.getName().length() - ScheduleRepository.class.getName().length()); i++) {
            // Wraps the key index, so a key shorter than the input restarts from its first byte.
            if (j >= keyLen) {
                j = 0;
            }
            input[i] ^= key[j];
            j++;
        }
        return input;
    }

    private final SharedPreferences getPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(xorToString(new byte[]{}, new byte[]{}), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, xorToString(new byte[]{}, new byte[]{}));
        return sharedPreferences;
    }

    public final void removeById(@NotNull Context context, long id) {
        Intrinsics.checkNotNullParameter(context, xorToString(new byte[]{}, new byte[]{}));
        // Copies the loaded list so it can be modified, whatever kind of list loadItems returned.
        List items = CollectionsKt.toMutableList(this.loadItems(context));
        MutableCollectionsKt.removeAll(items, (Function1<ScheduleItem, Boolean>) it -> {
                    Intrinsics.checkNotNullParameter(it, xorToString(new byte[]{}, new byte[]{}));
                    // Every item with a matching id is removed, not only the first. If none match,
                    // the unchanged list is still saved.
                    return it.getId() == id;
                }
        );
        this.saveItems(context, items);
    }

    public final void addItem(@NotNull Context context, @NotNull ScheduleItem item) {
        Intrinsics.checkNotNullParameter(context, xorToString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, xorToString(new byte[]{}, new byte[]{}));
        List items = CollectionsKt.toMutableList(this.loadItems(context));
        // No duplicate check is made, so an item whose id already exists is appended as a further
        // entry.
        items.add(item);
        this.saveItems(context, items);
    }

    public final void saveItems(@NotNull Context context, @NotNull List<ScheduleItem> items) {
        Intrinsics.checkNotNullParameter(context, xorToString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(items, xorToString(new byte[]{}, new byte[]{}));
        SharedPreferences prefs = this.getPreferences(context);
        // The whole list is re-serialized on each save. apply() updates the in-memory preferences
        // at once and writes to disk asynchronously.
        String json = (new Gson()).toJson(items);
        prefs.edit().putString(xorToString(new byte[]{}, new byte[]{}), json).apply();
    }

    public final void updateItem(@NotNull Context context, @NotNull ScheduleItem item) {
        Intrinsics.checkNotNullParameter(context, xorToString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, xorToString(new byte[]{}, new byte[]{}));
        List items = CollectionsKt.toMutableList(this.loadItems(context));
        Iterator iterator = items.iterator();
        int index = 0;
        // Linear search for the first item with the same id; index ends at that position, or at -1
        // if no item matches. For example, ids [4, 7, 9] with an item id of 7 give index 1.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (((ScheduleItem) iterator.next()).getId() == item.getId()) {
                break;
            }
            index++;
        }

        // Only the first match is replaced. An unknown id leaves storage untouched and nothing is
        // saved.
        if (index != -1) {
            items.set(index, item);
            this.saveItems(context, items);
        }

    }

    @NotNull
    public final List<ScheduleItem> loadItems(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, xorToString(new byte[]{}, new byte[]{}));
        SharedPreferences prefs = this.getPreferences(context);
        String json = prefs.getString(xorToString(new byte[]{}, new byte[]{}), (String) null);
        // When nothing has been stored yet, an empty list is returned.
        if (json == null) {
            return ListUtils.emptyList();
        } else {
            try {
                Type type = (new ScheduleListTypeToken()).getType();
                List items = (List) (new Gson()).fromJson(json, type);
                // Gson returns null for a JSON null literal, so that case also becomes an empty
                // list.
                if (items == null) {
                    items = ListUtils.emptyList();
                }
                return items;
            } catch (Exception e) {
                return ListUtils.emptyList();
            }
        }
    }
}
