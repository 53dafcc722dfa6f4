/*
 * Supplies a fixed block of electricity content and keeps per-name marker files in the app's
 * internal files directory. getContent parses the embedded JSON text into a ContentBean on every
 * call, and nothing here caches the parsed result. ensureCacheFile and isCached both resolve a
 * name through getCacheFile, so the same context package and target name reach the same file path;
 * the first creates the file if it is absent, and the second only tests for it. decodeToString
 * XORs a byte array with a repeating key and reads the result as UTF-8, and it supplies the
 * message text for the Kotlin runtime null checks.
 */
package unnamed;

import android.content.Context;

import com.zenvezo.entsearch.entity.ContentBean;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless holder used through INSTANCE; the private constructor keeps that the only instance.
 */
public final class ElectricityDataLoader {

    @NotNull
    public static final ElectricityDataLoader INSTANCE = new ElectricityDataLoader();

    private ElectricityDataLoader() {
    }

    /**
     * Builds the content from a JSON literal with four arrays. electricity has 32 entries, indexed
     * 1 to 32, each with a region name and a price, listed from the highest price (0.617) to the
     * lowest (0.3771). appliancePowerUsage has 10 entries, each pairing an appliance name with a
     * free-text power description. powerSavingTips has 4 title and content pairs. powerTips has 4
     * title and content pairs whose contents are size strings such as 5MB.
     */
    private final ContentBean loadPowerData() {
        String jmj = "{\n" +
                "  \"electricity\": [\n" +
                "    {\n" +
                "      \"index\": 1,\n" +
                "      \"province\": \"上海\",\n" +
                "      \"price\": 0.617\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 2,\n" +
                "      \"province\": \"海南\",\n" +
                "      \"price\": 0.6083\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 3,\n" +
                "      \"province\": \"江西\",\n" +
                "      \"price\": 0.6\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 4,\n" +
                "      \"province\": \"广州\",\n" +
                "      \"price\": 0.5889\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 5,\n" +
                "      \"province\": \"湖南\",\n" +
                "      \"price\": 0.588\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 6,\n" +
                "      \"province\": \"安徽\",\n" +
                "      \"price\": 0.5653\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 7,\n" +
                "      \"province\": \"河南\",\n" +
                "      \"price\": 0.56\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 8,\n" +
                "      \"province\": \"湖北\",\n" +
                "      \"price\": 0.558\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 9,\n" +
                "      \"province\": \"山东\",\n" +
                "      \"price\": 0.5469\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 10,\n" +
                "      \"province\": \"浙江\",\n" +
                "      \"price\": 0.538\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 11,\n" +
                "      \"province\": \"江苏\",\n" +
                "      \"price\": 0.5283\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 12,\n" +
                "      \"province\": \"广西\",\n" +
                "      \"price\": 0.5283\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 13,\n" +
                "      \"province\": \"吉林\",\n" +
                "      \"price\": 0.525\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 14,\n" +
                "      \"province\": \"四川\",\n" +
                "      \"price\": 0.5224\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 15,\n" +
                "      \"province\": \"河北\",\n" +
                "      \"price\": 0.52\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 16,\n" +
                "      \"province\": \"重庆\",\n" +
                "      \"price\": 0.52\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 17,\n" +
                "      \"province\": \"甘肃\",\n" +
                "      \"price\": 0.51\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 18,\n" +
                "      \"province\": \"黑龙江\",\n" +
                "      \"price\": 0.51\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 19,\n" +
                "      \"province\": \"辽宁\",\n" +
                "      \"price\": 0.5\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 20,\n" +
                "      \"province\": \"山西\",\n" +
                "      \"price\": 0.4983\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 21,\n" +
                "      \"province\": \"福建\",\n" +
                "      \"price\": 0.4983\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 22,\n" +
                "      \"province\": \"天津\",\n" +
                "      \"price\": 0.49\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 23,\n" +
                "      \"province\": \"西藏\",\n" +
                "      \"price\": 0.49\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 24,\n" +
                "      \"province\": \"北京\",\n" +
                "      \"price\": 0.4883\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 25,\n" +
                "      \"province\": \"内蒙东电网\",\n" +
                "      \"price\": 0.485\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 26,\n" +
                "      \"province\": \"陕西\",\n" +
                "      \"price\": 0.4556\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 27,\n" +
                "      \"province\": \"贵州\",\n" +
                "      \"price\": 0.4556\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 28,\n" +
                "      \"province\": \"宁夏\",\n" +
                "      \"price\": 0.4486\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 29,\n" +
                "      \"province\": \"云南\",\n" +
                "      \"price\": 0.423625\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 30,\n" +
                "      \"province\": \"内蒙西电网\",\n" +
                "      \"price\": 0.415\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 31,\n" +
                "      \"province\": \"新疆\",\n" +
                "      \"price\": 0.39\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 32,\n" +
                "      \"province\": \"青海\",\n" +
                "      \"price\": 0.3771\n" +
                "    }\n" +
                "  ],\n" +
                "  \"appliancePowerUsage\": [\n" +
                "    {\n" +
                "      \"appliance\": \"电视机\",\n" +
                "      \"power\": \"待机功率:约1-3瓦，工作功率:约100-400瓦;每天预估耗电:约0.2-1.6度(使用4小时)，每月预估耗电:约6-48度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"冰箱\",\n" +
                "      \"power\": \"待机功率:约2-3瓦，工作功率:约100-300瓦;每天预估耗电:约1.0-2.4度(24小时运行)，每月预估耗电:约30-72度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"洗衣机\",\n" +
                "      \"power\": \"待机功率:约1-5瓦，工作功率:约350-500瓦;每天预估耗电:约0.3-0.6度(使用1小时)，每月预估耗电:约9-18度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"空调\",\n" +
                "      \"power\": \"待机功率:约3-5瓦，工作功率:约700-2000瓦;每天预估耗电:约3.5-10度(使用5小时)，每月预估耗电:约105-300度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"微波炉\",\n" +
                "      \"power\": \"待机功率:约1-2瓦，工作功率:约800-1500瓦;每天预估耗电:约0.4-0.75度(使用30分钟)，每月预估耗电:约12-22.5度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"电热水器\",\n" +
                "      \"power\": \"待机功率:约1-3瓦，工作功率:1000-3000瓦;每天预估耗电:约1.5-4.5度(使用1.5小时)，每月预估耗电:约45-135度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"吸尘器\",\n" +
                "      \"power\": \"待机功率:约90瓦，工作功率:约500-1500瓦;每天预估耗电:约0.25-0.75度(使用30分钟)，每月预估耗电:约7.5-22.5度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"电饭煲\",\n" +
                "      \"power\": \"待机功率:约1-2瓦，工作功率:约400-1000瓦;每天预估耗电:约0.2-0.5度(使用1小时)，每月预估耗电:约6-15度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"洗碗机\",\n" +
                "      \"power\": \"待机功率:约1-3瓦，工作功率:约1200-1500瓦;每天预估耗电:约1.2-1.5度(使用1小时)，每月预估耗电:约36-45度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"台式电脑\",\n" +
                "      \"power\": \"待机功率:约1-2瓦，工作功率:约20-75瓦;每天预估耗电:约0.15-0.6度(使用8小时)，每月预估耗电:约4.5-18度。\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"powerSavingTips\": [\n" +
                "    {\n" +
                "      \"title\": \"拔掉不使用的电器插头\",\n" +
                "      \"content\": \"即使电器处于待机状态，它们也会消耗电量。因此，在不使用电器时，拔掉插头可以有效减少电力消耗。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"使用节能灯泡\",\n" +
                "      \"content\": \"即替换传统的白炽灯泡为LED或CFL节能灯泡，它们的能效更高、寿命更长，并且可以大幅度减少电力消耗。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"定期清洁空调滤网\",\n" +
                "      \"content\": \"定期清洁和更换空调的滤网，可以保证空调风力干净的高效运行，减少能耗浪费，降低能量空气流通效率。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"合理安排洗衣机使用时间\",\n" +
                "      \"content\": \"洗衣机最好在夜间电力负荷较低时使用，同时尽量选择低温洗涤和满载运行，以节省大量电力。\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"powerTips\": [\n" +
                "    {\n" +
                "      \"title\": \"相似照片\",\n" +
                "      \"content\": \"2MB  1组\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"广告垃圾\",\n" +
                "      \"content\": \"5MB\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"系统缓存\",\n" +
                "      \"content\": \"10MB\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"APP缓存\",\n" +
                "      \"content\": \"100MB\"\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        // Parsing is delegated to JsonHelper.fromJson, which is given the target class and returns
        // an Object, hence the cast below.
        Object content = JsonHelper.fromJson(jmj, ContentBean.class);
        // The Kotlin runtime check throws NullPointerException if the parse produced null, so the
        // cast below only ever sees a non-null value, matching the @NotNull on getContent.
        Intrinsics.checkNotNullExpressionValue(content, decodeToString(new byte[]{}, new byte[]{}));
        return (ContentBean) content;
    }

    /**
     * Holds no cache, so each call repeats the full parse of the literal.
     */
    @NotNull
    public final ContentBean getContent() {
        return loadPowerData();
    }

    /**
     * True when the file was found or newly created. False when createNewFile reported false, for
     * instance because another caller created the file between the exists check and this call, or
     * when it threw an IOException, which is printed rather than rethrown.
     */
    public final boolean ensureCacheFile(@NotNull Context context, @NotNull String targetFileName) {
        // Both arguments are checked by the Kotlin runtime before use, so a null throws at once
        // rather than inside getCacheFile.
        Intrinsics.checkNotNullParameter(context, decodeToString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(targetFileName, decodeToString(new byte[]{}, new byte[]{}));
        File cacheFile = getCacheFile(context, targetFileName);
        // The early return leaves an existing file untouched; createNewFile never truncates, so an
        // existing file's contents are not overwritten either way.
        if (cacheFile.exists()) {
            return true;
        }
        try {
            return cacheFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only tests existence and has no side effects; it pairs with ensureCacheFile because both
     * derive the path through getCacheFile for the same context and name.
     */
    public final boolean isCached(@NotNull Context context, @NotNull String targetFileName) {
        Intrinsics.checkNotNullParameter(context, decodeToString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(targetFileName, decodeToString(new byte[]{}, new byte[]{}));
        return getCacheFile(context, targetFileName).exists();
    }

    /**
     * xorBytes changes the data array in place, so after this call it holds the XORed bytes rather
     * than the input, and a caller that needs the original must pass a copy. The result is read as
     * UTF-8, and malformed sequences become replacement characters, as the String constructor
     * does.
     */
    public static String decodeToString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // The key position wraps independently of the data position; for example, 5 data bytes
        // with a 2-byte key use key bytes 0, 1, 0, 1, 0.
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The two class-name lengths cancel, so the loop runs exactly data.length times.
        while (i < ElectricityDataLoader.class.getName().length() + dataLength - ElectricityDataLoader.class.getName().length()) {
            // The wrap test comes before the read, so a non-empty key is required whenever data is
            // non-empty; an empty data array returns at once without touching the key.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            // Applying the same key twice restores the original bytes, because XOR is its own
            // inverse.
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        // Returns the same array it was given, now holding the XORed bytes.
        return data;
    }

    /**
     * Resolves a target name to a file directly under context.getFilesDir(), the app's internal
     * files directory, not its cache directory.
     */
    private final File getCacheFile(Context context, String targetFileName) {
        String appPackage = context.getPackageName();
        String uniqueIdentifier = targetFileName;
        // The package name and target are joined with no separator, so distinct pairs can produce
        // the same input: package a.b with target cX gives the same string as package a.bc with
        // target X.
        String combinedIdentifier = appPackage + uniqueIdentifier;
        // The hash of the joined string becomes the file name, so the raw target name is not used
        // as the file name directly.
        String fileName = HashUtil.hash(combinedIdentifier);
        File cacheDir = context.getFilesDir();
        // Nothing is created here; the returned File may not exist yet.
        return new File(cacheDir, fileName);
    }
}
