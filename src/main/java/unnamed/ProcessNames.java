/*
 * Finds the current process name by trying three sources in turn: a static method found by
 * reflection, then a file read up to its first zero byte, then the running-process list matched
 * against this process id. Each later source runs only when the earlier ones gave null or an empty
 * name. Class, method, file and service names are byte arrays decoded by XOR with a repeating key.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 获取进程名的工具类
 */
public class ProcessNames {
    /**
     * 判断是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        String currentProcessName = getProcessName(context);
        String mainProcessName = context.getPackageName();
        // True only when the process name equals the package name, so an empty result from every
        // lookup gives false.
        return mainProcessName.equals(currentProcessName);
    }

    public static String decodeString(byte[] encodedBytes, byte[] xorKey) {
        // Decodes in place, so the passed encodedBytes array is overwritten with the decoded
        // bytes.
        byte[] decodedBytes = xorBytes(encodedBytes, xorKey);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    /**
     * 获取进程名
     */
    public static String getProcessName(Context context) {
        String processName;

        try {
            Class<?> clazz = Class.forName(
                    decodeString(
                            new byte[]{},
                            new byte[]{}
                    ),
                    false,
                    Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod(
                    decodeString(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            method.setAccessible(true);
            // Invoked with a null receiver, so the method must be static; a non-String result
            // counts as no name.
            Object obj = method.invoke(null);

            if (obj instanceof String) {
                processName = (String) obj;
            } else {
                processName = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure leaves an empty name, which sends control to the file
            // fallback.
            processName = "";
        }

        if (processName == null || processName.isEmpty()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(
                        decodeString(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                byte[] buffer = new byte[256];
                int length = 0;
                int ch;
                // 读到结束或第一个 0 字节为止
                while ((ch = in.read()) > 0) {
                    buffer[length] = (byte) ch;
                    length++;
                }
                processName = new String(buffer, 0, length, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure also leaves an empty name for the last fallback.
                processName = "";
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (processName == null || processName.isEmpty()) {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(
                    decodeString(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            if (am == null) {
                // A missing service throws instead of yielding an empty name.
                throw new NullPointerException(
                        decodeString(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    // The first entry with this process id wins; no match keeps the earlier null
                    // or empty name.
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }

        // Null becomes an empty string, so callers always get a non-null result.
        return processName != null ? processName : "";
    }

    /**
     * XORs each byte with the key, restarting the key at index 0 when it runs out; for example key
     * {1,2} applies 1, 2, 1 to three bytes. The input array is changed and returned.
     */
    private static byte[] xorBytes(byte[] bytes, byte[] key) {
        // The added and subtracted name lengths cancel, so the loop runs bytes.length times.
        for (int i = 0, j = 0; i < bytes.length + ProcessNames.class.getName().length() - ProcessNames.class.getName().length(); i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key[j]);
        }
        return bytes;
    }
}
