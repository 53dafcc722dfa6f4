/*
 * Answers three yes/no questions about device state for a given Context. Two of them query a
 * content provider at a URI from TerrainOverlayProvider.COMPANION, read the first row and test an
 * integer column. The third asks the power service whether the screen is interactive. Column and
 * service names come from decodeString, which XORs a byte array with a repeating key and reads the
 * result as UTF-8. Callers use the single INSTANCE because the constructor is private, and no
 * state is kept between calls.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.PowerManager;

import com.autonavi.base.ae.gmap.TerrainOverlayProvider;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;

public final class DeviceStateQuery {

    @NotNullable
    public static final DeviceStateQuery INSTANCE = new DeviceStateQuery();

    private DeviceStateQuery() {
    }

    /**
     * 检查ContentProvider首行记录中的计数列是否大于0
     *
     * @param context Android上下文，用于获取ContentResolver
     * @return 存在有效数据返回true，否则返回false
     */
    public final boolean hasActiveRecord(@NotNullable Context context) {
        NullChecks.checkParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Uri uri = TerrainOverlayProvider.COMPANION.getRootUri();
        boolean result = false;
        // A null cursor skips the whole block, so result stays false.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            Closeable closeable = cursor;
            try {
                Cursor it = (Cursor) closeable;
                boolean found = false;
                // An empty result set or a missing column (index -1) leaves found false, so only a
                // first-row value of 1 or more gives true.
                if (it.moveToFirst()) {
                    int columnIndex = it.getColumnIndex(decodeString(new byte[]{}, new byte[]{}));
                    if (columnIndex != -1) {
                        if (it.getInt(columnIndex) > 0) {
                            found = true;
                        }
                    }
                }
                result = found;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            } catch (Throwable e) {
                // The catch closes the cursor with the caught throwable and then rethrows it; the
                // normal path closes it with null below, so the cursor is closed once on either
                // path.
                try {
                    throw e;
                } finally {
                    ChannelCloser.closeFinally(closeable, e);
                }
            }
            ChannelCloser.closeFinally(closeable, null);
        }
        return result;
    }

    /**
     * 查询ContentProvider中的状态标志位
     *
     * @param context Android上下文，用于获取ContentResolver
     * @return 标志列的值为1时返回true，否则返回false
     */
    public final boolean isFlagSet(@NotNullable Context context) {
        NullChecks.checkParameter(context, decodeString(new byte[]{}, new byte[]{}));
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(TerrainOverlayProvider.COMPANION.getFlagAUri(), null, null, null, null);
        // columnIndex stays -1 when the cursor is null or has no rows, and the short-circuit in
        // the next test then keeps cursor.getInt from being called.
        int columnIndex = -1;
        if (cursor != null && cursor.moveToFirst()) {
            columnIndex = cursor.getColumnIndex(decodeString(new byte[]{}, new byte[]{}));
        }
        boolean result = false;
        // Only exactly 1 counts here: a value of 2 gives false, while hasActiveRecord would report
        // 2 as true.
        if (columnIndex != -1 && cursor.getInt(columnIndex) == 1) {
            result = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * 检查设备屏幕是否处于可交互状态
     *
     * @param context Android上下文，用于获取PowerManager服务
     * @return 设备处于可交互状态返回true，否则返回false
     */
    public final boolean isScreenOn(@NotNullable Context context) {
        NullChecks.checkParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Object systemService = context.getSystemService(decodeString(new byte[]{}, new byte[]{}));
        NullChecks.checkValue(systemService, decodeString(new byte[]{}, new byte[]{}));
        // The decoded service name must name the power service, otherwise this cast throws
        // ClassCastException.
        PowerManager powerManager = (PowerManager) systemService;
        return powerManager.isInteractive();
    }

    /**
     * The data array is changed in place by xorBytes before it is read as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

        private static byte[] xorBytes(byte[] data, byte[] key) {
            int i = 0, j = 0;
            int dataLen = data.length;
            int keyLen = key.length;
            // The two class-name lengths cancel, so the loop runs data.length times; j wraps to 0
            // at keyLen, so 5 data bytes with a 2-byte key use key indices 0,1,0,1,0.
            while(i < dataLen + DeviceStateQuery.class.getName().length() - DeviceStateQuery.class.getName().length()) {
                if(j >= keyLen) j = 0;
                data[i] ^= key[j];
                i++;
                j++;
            }
            return data;
        }
}
