/*
 * Throttles how often a prompt may be shown. A JSON state file under the app's files directory
 * holds a show count and the last-shown time for the current date, and a JSON config file holds
 * the limits. shouldShowPrompt weighs the config's maximum count, the delay of the count range
 * that covers the next show and a minimum interval for one prompt type. recordPromptShown raises
 * the count and stamps the time, and writeConfigFile supplies the config text. loadState resets
 * the state whenever the formatted current date differs from the stored one. Every file access
 * takes a lock through acquireFileLock and closes the channel in a finally block, and the public
 * instance methods hold the INSTANCE monitor while touching files.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PromptFrequencyTracker {

    @NeverNull
    private static final String decodedKey = decode(new byte[]{}, new byte[]{});

    /**
     * Returns the UTF-8 text of data after xorBytes has changed it, so the caller's array is
     * altered as a side effect. Each nested class carries an identical copy of this pair.
     */
    public static String decode(byte[] data, byte[] key) {
        byte[] decodedBytes = xorBytes(data, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int classNameLen = PromptFrequencyTracker.class.getName().length();
        int keyIndex = 0;
        // The class name length is added and then subtracted, so the loop visits each index of
        // data exactly once. With data of length 5 and a key of length 2, the key indexes run
        // 0,1,0,1,0. Nonempty data needs a nonempty key, since key[0] is read on the first pass.
        for (int i = 0; i < classNameLen + dataLen - classNameLen; i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    /**
     * This is the only instance, since the constructor is private. Synchronized methods lock on
     * it, so callers going through INSTANCE are serialized within one process.
     */
    @NeverNull
    public static final PromptFrequencyTracker INSTANCE = new PromptFrequencyTracker();

    /**
     * Name of the JSON state file holding date, count and last-shown time. Every method resolves
     * it against context.getFilesDir().
     */
    private static final String stateFileName = FileNames.resolve(decode(new byte[]{}, new byte[]{}));

    /**
     * Name of the config file that writeConfigFile fills and readConfig parses, also resolved
     * against context.getFilesDir().
     */
    private static final String configFileName = FileNames.resolve(decode(new byte[]{}, new byte[]{}));

    private PromptFrequencyTracker() {
    }

    /**
     * Loads the current state, which may already have been reset for a new date, and writes it
     * back with the count raised by one and the timestamp set to now; mask 1 keeps the loaded
     * date. For example, count 2 becomes count 3. The read and the write each take and release the
     * file lock separately, so the object monitor is what keeps the two steps together for threads
     * using this instance.
     */
    public final synchronized void recordPromptShown(@NeverNull Context context) throws IOException, JSONException {
        Checks.checkNotNullParameter(context, decode(new byte[]{}, new byte[]{}));
        PromptState state = loadState(context);
        writeState(context, PromptState.copy$default(state, null, state.getShownCount() + 1,
                System.currentTimeMillis(), 1, null));
    }

    /**
     * Returns false when the checked package is installed, when the config is missing or
     * unparsable, when the count already reaches the maximum, or when no range covers the next
     * count. Otherwise it compares the elapsed time with a delay. Delay and elapsed time are
     * computed under the monitor, and only the final comparison runs after it is released.
     */
    public final boolean shouldShowPrompt(@NeverNull Context context, @NeverNull String type) throws IOException, JSONException {
        long delayMillis;
        long elapsedMillis;
        synchronized (this) {
            Checks.checkNotNullParameter(context, decode(new byte[]{}, new byte[]{}));
            Checks.checkNotNullParameter(type, decode(new byte[]{}, new byte[]{}));
            // If the package named by this constant is installed, the prompt is suppressed before
            // either file is read.
            if (isPackageInstalled(context, decode(new byte[]{}, new byte[]{}))) {
                return false;
            }
            PromptConfig config = readConfig(context);
            if (config == null) {
                return false;
            }
            PromptState state = loadState(context);
            // With maxShows 3 and a stored count of 3 the method stops here, so at most maxShows
            // shows are allowed per stored date.
            if (state.getShownCount() >= config.getMaxShows()) {
                return false;
            }
            int nextCount = state.getShownCount() + 1;
            // find the first range that contains the next show count
            Iterator<CountRange> iterator = config.getRanges().iterator();
            CountRange range;
            // Ranges are scanned in list order and both bounds are inclusive. With ranges 1–2 and
            // 2–5, a next count of 2 picks the first range. If the list runs out, range is set to
            // null to mark no match.
            do {
                if (!iterator.hasNext()) {
                    range = null;
                    break;
                }
                range = iterator.next();
            } while (!((nextCount >= range.getFrom() && nextCount <= range.getMaxValue())));
            if (range == null) {
                return false;
            }
            // Minutes become milliseconds: a delay of 30 gives 1,800,000 ms.
            delayMillis = range.getDelayMinutes() * 60 * 1000L;
            elapsedMillis = System.currentTimeMillis() - state.getLastShownMillis();
            // A zero timestamp is what newEmptyState stores, so the first show after a reset is
            // allowed at once, with no delay check.
            if (state.getLastShownMillis() == 0L) {
                return true;
            }
            // For the one type equal to this constant, the config's minimum interval can allow the
            // prompt sooner than the range delay. Example: interval 10, delay 30, last shown 15
            // minutes ago. This type passes because 900,000 ≥ 600,000, while any other type falls
            // through to 900,000 < 1,800,000 and gets false.
            if (type.equals(decode(new byte[]{}, new byte[]{}))
                    && elapsedMillis >= config.getMinIntervalMinutes() * 60 * 1000L) {
                return true;
            }
        }
        return elapsedMillis >= delayMillis;
    }

    /**
     * Holds the state file lock across the read and any rewrite. The finally block closes the
     * channel, which also releases the lock, on every return path including the early ones.
     * Without a lock it returns a fresh state and leaves the file untouched.
     */
    private final PromptState loadState(Context context) throws IOException, JSONException {
        PromptState state;
        String fileName = stateFileName;
        Checks.checkNotNullValue(fileName, decode(new byte[]{}, new byte[]{}));
        FileLock lock = acquireFileLock(context, fileName);
        if (lock == null) {
            return newEmptyState();
        }
        try {
            File file = new File(context.getFilesDir(), fileName);
            // acquireFileLock creates the file when it is missing, so a brand-new state file
            // usually reaches the read below as empty text.
            if (!file.exists()) {
                return newEmptyState();
            }
            try {
                // Empty or malformed text fails to parse and falls back to a fresh state for the
                // current date.
                state = readStateFile(file);
            } catch (Exception ex) {
                state = newEmptyState();
            }
            // The check is plain string equality on formatToday's output in the default locale and
            // time zone. The state therefore resets whenever that formatted text changes.
            String today = formatToday();
            // a stored state from another day is replaced by a fresh one
            if (!Checks.areEqual(state.getDate(), today)) {
                state = newEmptyState();
                // The reset is saved under the same three keys that writeState uses. An
                // IOException here is ignored and the fresh state is still returned, but a
                // JSONException is not caught and reaches the caller.
                try {
                    JSONObject json = new JSONObject();
                    json.put(decode(new byte[]{}, new byte[]{}), state.getDate());
                    json.put(decode(new byte[]{}, new byte[]{}), state.getShownCount());
                    json.put(decode(new byte[]{}, new byte[]{}), state.getLastShownMillis());
                    String content = json.toString();
                    Checks.checkNotNullValue(content, decode(new byte[]{}, new byte[]{}));
                    FileTexts.writeText(file, content, null, 2, null);
                } catch (IOException ex) {
                }
            }
        } finally {
            lock.channel().close();
        }

        return state;
    }

    /**
     * A successful getPackageInfo lookup counts as installed and NameNotFoundException as absent;
     * other exceptions propagate.
     */
    private final boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    /**
     * Expects one JSON object with a string date, an int count and a long timestamp. A missing key
     * or wrong type throws, and loadState turns that into a fresh state.
     */
    private final PromptState readStateFile(File file) throws IOException, JSONException {
        String content = FileTexts.readText(file, null, 1, null);
        JSONObject json = new JSONObject(content);
        String date = json.getString(decode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullValue(date, decode(new byte[]{}, new byte[]{}));
        int count = json.getInt(decode(new byte[]{}, new byte[]{}));
        long ts = json.getLong(decode(new byte[]{}, new byte[]{}));
        return new PromptState(date, count, ts);
    }

    /**
     * Builds a state with count 0 and timestamp 0, stamped with the current formatted date.
     * shouldShowPrompt reads the zero timestamp as never shown.
     */
    private final PromptState newEmptyState() {
        String formatted = formatToday();
        Checks.checkNotNullValue(formatted, decode(new byte[]{}, new byte[]{}));
        return new PromptState(formatted, 0, 0L);
    }

    /**
     * Returns null when the lock cannot be taken, when the file is missing, or when reading throws
     * IOException or SecurityException; parse errors already become null inside parseConfig. Since
     * acquireFileLock creates the file, a config that was never written is empty and parses to
     * null.
     */
    private final PromptConfig readConfig(Context context) throws IOException {
        String fileName = configFileName;
        Checks.checkNotNullValue(fileName, decode(new byte[]{}, new byte[]{}));
        FileLock lock = acquireFileLock(context, fileName);
        PromptConfig config = null;
        if (lock == null) {
            return null;
        }
        try {
            File file = new File(context.getFilesDir(), fileName);
            if (!file.exists()) {
                return null;
            }
            config = parseConfig(FileTexts.readText(file, null, 1, null));
        } catch (SecurityException | IOException ex) {
        } finally {
            lock.channel().close();
        }
        return config;
    }

    /**
     * Expects a top-level object with a nested object. That object holds an array of range objects
     * with three ints each, plus three string fields, two of which must hold integer text for
     * Integer.parseInt. Any failure, including NumberFormatException, is swallowed and yields
     * null.
     */
    private final PromptConfig parseConfig(String content) {
        PromptConfig result = null;
        try {
            JSONObject config = new JSONObject(content).getJSONObject(decode(new byte[]{}, new byte[]{}));
            JSONArray rangeArray = config.getJSONArray(decode(new byte[]{}, new byte[]{}));
            List<CountRange> ranges = new ArrayList<>();
            int rangeCount = rangeArray.length();
            // Ranges keep array order, which is the order shouldShowPrompt scans them. Overlapping
            // ranges are neither merged nor rejected.
            for (int index = 0; index < rangeCount; index++) {
                JSONObject rangeJson = rangeArray.getJSONObject(index);
                int lower = rangeJson.getInt(decode(new byte[]{}, new byte[]{}));
                int upper = rangeJson.getInt(decode(new byte[]{}, new byte[]{}));
                int delayMin = rangeJson.getInt(decode(new byte[]{}, new byte[]{}));
                ranges.add(new CountRange(lower, upper, delayMin));
            }
            String maxText = config.getString(decode(new byte[]{}, new byte[]{}));
            Checks.checkNotNullValue(maxText, decode(new byte[]{}, new byte[]{}));
            int maxShows = Integer.parseInt(maxText);
            String type = config.getString(decode(new byte[]{}, new byte[]{}));
            Checks.checkNotNullValue(type, decode(new byte[]{}, new byte[]{}));
            String intervalText = config.getString(decode(new byte[]{}, new byte[]{}));
            Checks.checkNotNullValue(intervalText, decode(new byte[]{}, new byte[]{}));
            int interval = Integer.parseInt(intervalText);
            result = new PromptConfig(ranges, maxShows, type, interval);
        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Replaces the state file contents with the three fields as JSON while holding the lock.
     * Without a lock the write is skipped silently, so the count stays where it was.
     */
    private final void writeState(Context context, PromptState state) throws IOException, JSONException {
        String fileName = stateFileName;
        Checks.checkNotNullValue(fileName, decode(new byte[]{}, new byte[]{}));
        FileLock lock = acquireFileLock(context, fileName);
        if (lock == null) {
            return;
        }
        try {
            File file = new File(context.getFilesDir(), fileName);
            JSONObject json = new JSONObject();
            json.put(decode(new byte[]{}, new byte[]{}), state.getDate());
            json.put(decode(new byte[]{}, new byte[]{}), state.getShownCount());
            json.put(decode(new byte[]{}, new byte[]{}), state.getLastShownMillis());
            String content = json.toString();
            Checks.checkNotNullValue(content, decode(new byte[]{}, new byte[]{}));
            FileTexts.writeText(file, content, null, 2, null);
        } finally {
            lock.channel().close();
        }
    }

    /**
     * Stores the text as-is under the config file lock without parsing it. Malformed content shows
     * up only later, when parseConfig returns null and shouldShowPrompt answers false. A failed
     * lock skips the write without an error.
     */
    public final synchronized void writeConfigFile(@NeverNull Context context, @NeverNull String content) throws IOException {
        Checks.checkNotNullParameter(context, decode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(content, decode(new byte[]{}, new byte[]{}));
        String fileName = configFileName;
        Checks.checkNotNullValue(fileName, decode(new byte[]{}, new byte[]{}));
        FileLock lockInstance = acquireFileLock(context, fileName);
        if (lockInstance == null) {
            return;
        }
        try {
            FileTexts.writeText(new File(context.getFilesDir(), fileName), content, null, 2, null);
        } finally {
            lockInstance.channel().close();
        }
    }

    /**
     * Formats the current time with a pattern from decode in the default locale. Both the stored
     * date and the reset check in loadState depend on this text.
     */
    private final String formatToday() {
        return new SimpleDateFormat(decode(new byte[]{}, new byte[]{}), Locale.getDefault())
                .format(new Date());
    }


    /**
     * Creates the file if needed, opens it through RandomAccessFile and blocks until an exclusive
     * lock on its channel is granted. On IOException it closes the opened file and returns null,
     * which every caller treats as a signal to skip the file. Exceptions other than IOException
     * are not caught here. The caller owns the returned lock and must close its channel.
     */
    private final FileLock acquireFileLock(Context context, String fileName) {
        FileLock lock = null;
        RandomAccessFile access = null;
        try {
            File file = new File(context.getFilesDir(), fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            access = new RandomAccessFile(file, decode(new byte[]{}, new byte[]{}));
            lock = access.getChannel().lock();
        } catch (IOException ex) {
            if (access != null) {
                ChannelCloser.closeFinally(access, ex);
            }
        }
        return lock;
    }

    /**
     * Immutable triple: an inclusive lower bound, an inclusive upper bound and a delay in minutes.
     * getFrom, getMaxValue and getDelay return the same fields as getLowerBound, getUpperBound and
     * getDelayMinutes.
     */
    public static final class CountRange {
        private final int delayMinutes;
        private final int lowerBound;
        private final int upperBound;

        public static String decode(byte[] data, byte[] key) {
            byte[] decodedBytes = xorBytes(data, key);
            return new String(decodedBytes, StandardCharsets.UTF_8);
        }

        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLen = data.length;
            int keyLen = key.length;
            int classNameLen = CountRange.class.getName().length();
            int keyIndex = 0;
            for (int i = 0; i < classNameLen + dataLen - classNameLen; i++) {
                if (keyIndex >= keyLen) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                keyIndex++;
            }
            return data;
        }

        public final int getLowerBound() {
            return this.lowerBound;
        }

        public final int getUpperBound() {
            return this.upperBound;
        }

        public final int getDelayMinutes() {
            return this.delayMinutes;
        }

        /**
         * Arguments run lower, upper, delay, the same order in which parseConfig reads them.
         */
        public CountRange(int d, int e, int t) {
            this.lowerBound = d;
            this.upperBound = e;
            this.delayMinutes = t;
        }

        public final int getFrom() {
            return this.lowerBound;
        }

        public final int getMaxValue() {
            return this.upperBound;
        }

        public final int getDelay() {
            return this.delayMinutes;
        }

        @Override
        public int hashCode() {
            // Folds the three ints with multiplier 31 over the same fields that equals compares,
            // so equal ranges hash alike.
            return ((Integer.hashCode(this.lowerBound) * 31
                    + Integer.hashCode(this.upperBound)) * 31
                    + Integer.hashCode(this.delayMinutes));
        }

        @Override
        public boolean equals(@MaybeNull Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CountRange)) {
                return false;
            }
            CountRange countRange = (CountRange) other;
            if (!(this.lowerBound == countRange.lowerBound)) {
                return false;
            }
            if (!(this.upperBound == countRange.upperBound)) {
                return false;
            }
            return this.delayMinutes == countRange.delayMinutes;
        }

        @NeverNull
        public final CountRange copy(int d, int e, int f) {
            return new CountRange(d, e, f);
        }

        /**
         * Each set mask bit keeps the range's own value instead of the argument: bit 1 lower, bit
         * 2 upper, bit 4 delay. Mask 6 with lowerBound 5 gives lower 5 with the original upper and
         * delay. marker is not read.
         */
        public static CountRange copy$default(CountRange range, int lowerBound, int upperBound, int delayMinutes, int mask, Object marker) {
            if ((mask & 1) != 0) {
                lowerBound = range.lowerBound;
            }
            if ((mask & 2) != 0) {
                upperBound = range.upperBound;
            }
            if ((mask & 4) != 0) {
                delayMinutes = range.delayMinutes;
            }
            return range.copy(lowerBound, upperBound, delayMinutes);
        }

        @Override
        @NeverNull
        public String toString() {
            // Joins decoded text pieces with the three field values and a closing parenthesis.
            return decode(new byte[]{}, new byte[]{}) + this.lowerBound + decode(new byte[]{}, new byte[]{}) + this.upperBound + decode(new byte[]{}, new byte[]{}) + this.delayMinutes + ')';
        }
    }

    /**
     * Parsed limits: the ordered range list, the maximum shows per stored date, a type string and
     * a minimum interval in minutes. getRanges/getRangeList, getMaxCount/getMaxShows,
     * getType/getLabel and getMinIntervalMinutes/getIntervalMinutes are pairs that return the same
     * field. shouldShowPrompt reads the ranges, the maximum and the interval.
     */
    public static final class PromptConfig {
        private final int minIntervalMinutes;
        private final int maxCount;

        public static String decode(byte[] data, byte[] key) {
            byte[] decodedBytes = xorBytes(data, key);
            return new String(decodedBytes, StandardCharsets.UTF_8);
        }

        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLen = data.length;
            int keyLen = key.length;
            int classNameLen = PromptConfig.class.getName().length();
            int keyIndex = 0;
            for (int i = 0; i < classNameLen + dataLen - classNameLen; i++) {
                if (keyIndex >= keyLen) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                keyIndex++;
            }
            return data;
        }

        @NeverNull
        private final String type;

        /**
         * Holds the list reference passed to the constructor; no copy is made.
         */
        @NeverNull
        private final List<CountRange> ranges;

        @NeverNull
        public final List<CountRange> getRanges() {
            return this.ranges;
        }

        public final int getMaxCount() {
            return this.maxCount;
        }

        public final int getMinIntervalMinutes() {
            return this.minIntervalMinutes;
        }

        /**
         * Arguments run ranges, maximum count, type, minimum interval, matching what parseConfig
         * passes.
         */
        public PromptConfig(@NeverNull List<CountRange> rs, int m, @NeverNull String tp, int minInt) {
            Checks.checkNotNullParameter(rs, decode(new byte[]{}, new byte[]{}));
            Checks.checkNotNullParameter(tp, decode(new byte[]{}, new byte[]{}));
            this.ranges = rs;
            this.maxCount = m;
            this.type = tp;
            this.minIntervalMinutes = minInt;
        }

        @NeverNull
        public final String getType() {
            return this.type;
        }

        @NeverNull
        public final List<CountRange> getRangeList() {
            return this.ranges;
        }

        @NeverNull
        public final String getLabel() {
            return this.type;
        }

        public final int getIntervalMinutes() {
            return this.minIntervalMinutes;
        }

        public final int getMaxShows() {
            return this.maxCount;
        }

        @Override
        public int hashCode() {
            // Hashes all four fields in equals order, and the list part depends on
            // CountRange.hashCode.
            return ((this.ranges.hashCode() * 31
                    + Integer.hashCode(this.maxCount)) * 31
                    + this.type.hashCode()) * 31
                    + Integer.hashCode(this.minIntervalMinutes);
        }

        @Override
        public boolean equals(@MaybeNull Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PromptConfig)) {
                return false;
            }
            PromptConfig promptConfig = (PromptConfig) other;
            if (!Checks.areEqual(this.ranges, promptConfig.ranges)) {
                return false;
            }
            if (!(this.maxCount == promptConfig.maxCount)) {
                return false;
            }
            if (!Checks.areEqual(this.type, promptConfig.type)) {
                return false;
            }
            return this.minIntervalMinutes == promptConfig.minIntervalMinutes;
        }

        @NeverNull
        public final PromptConfig copy(@NeverNull List<CountRange> ranges, int m, @NeverNull String type, int minInt) {
            Checks.checkNotNullParameter(ranges, decode(new byte[]{}, new byte[]{}));
            Checks.checkNotNullParameter(type, decode(new byte[]{}, new byte[]{}));
            return new PromptConfig(ranges, m, type, minInt);
        }

        public static PromptConfig copy$default(PromptConfig config, List ranges, int maxCount, String type, int minIntervalMinutes, int mask, Object marker) {
            // Mask bits 1, 2, 4 and 8 keep this config's own ranges, maxCount, type and
            // minIntervalMinutes instead of the arguments. Mask 15 gives a copy equal to the
            // original.
            return config.copy((mask & 1) != 0 ? config.ranges : ranges,
                    (mask & 2) != 0 ? config.maxCount : maxCount,
                    (mask & 4) != 0 ? config.type : type,
                    (mask & 8) != 0 ? config.minIntervalMinutes : minIntervalMinutes);
        }

        @Override
        @NeverNull
        public String toString() {
            return decode(new byte[]{}, new byte[]{}) + this.ranges + decode(new byte[]{}, new byte[]{}) + this.maxCount + decode(new byte[]{}, new byte[]{}) + this.type + decode(new byte[]{}, new byte[]{}) + this.minIntervalMinutes + ')';
        }
    }

    /**
     * State for one formatted date: the number of shows and the last-shown millis, where 0 means
     * none yet. date is fixed, while count and timestamp can change through the setters.
     * getCount/getShownCount, getTimestamp/getLastShownMillis and getDate/getLastDate read the
     * same fields.
     */
    public static final class PromptState {

        @NeverNull
        private final String date;
        private int count;
        private long timestamp;

        @NeverNull
        public final String getDate() {
            return this.date;
        }

        public final int getCount() {
            return this.count;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public PromptState(@NeverNull String d, int c, long ts) {
            Checks.checkNotNullParameter(d, decode(new byte[]{}, new byte[]{}));
            this.date = d;
            this.count = c;
            this.timestamp = ts;
        }

        public static String decode(byte[] data, byte[] key) {
            byte[] decodedBytes = xorBytes(data, key);
            return new String(decodedBytes, StandardCharsets.UTF_8);
        }

        @NeverNull
        public final String getLastDate() {
            return this.date;
        }

        public final int getShownCount() {
            return this.count;
        }

        public final long getLastShownMillis() {
            return this.timestamp;
        }

        public final void setCount(int c) {
            this.count = c;
        }

        public final void setTimestamp(long ts) {
            this.timestamp = ts;
        }

        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLen = data.length;
            int keyLen = key.length;
            int classNameLen = PromptState.class.getName().length();
            int keyIndex = 0;
            for (int i = 0; i < classNameLen + dataLen - classNameLen; i++) {
                if (keyIndex >= keyLen) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                keyIndex++;
            }
            return data;
        }

        @Override
        public int hashCode() {
            // Because count and timestamp can change, hashCode and equals follow their current
            // values. A state changed after being placed in a hashed collection no longer matches
            // its slot.
            return (this.date.hashCode() * 31
                    + Integer.hashCode(this.count)) * 31
                    + Long.hashCode(this.timestamp);
        }

        @Override
        public boolean equals(@MaybeNull Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PromptState)) {
                return false;
            }
            PromptState promptState = (PromptState) other;
            if (!Checks.areEqual(this.date, promptState.date)) {
                return false;
            }
            if (!(this.count == promptState.count)) {
                return false;
            }
            return this.timestamp == promptState.timestamp;
        }

        @NeverNull
        public final PromptState copy(@NeverNull String d, int c, long ts) {
            Checks.checkNotNullParameter(d, decode(new byte[]{}, new byte[]{}));
            return new PromptState(d, c, ts);
        }

        public static PromptState copy$default(PromptState state, String date, int count, long timestamp, int mask, Object marker) {
            // Mask bits 1, 2 and 4 keep this state's own date, count and timestamp.
            // recordPromptShown passes mask 1, so a state (d, 4, t) becomes (d, 5, now).
            return state.copy((mask & 1) != 0 ? state.date : date,
                    (mask & 2) != 0 ? state.count : count,
                    (mask & 4) != 0 ? state.timestamp : timestamp);
        }

        @Override
        @NeverNull
        public String toString() {
            // Joins decoded text pieces with date, count and timestamp, ending in a closing
            // parenthesis.
            return decode(new byte[]{}, new byte[]{}) + this.date + decode(new byte[]{}, new byte[]{}) + this.count + decode(new byte[]{}, new byte[]{}) + this.timestamp + ')';
        }
    }
}
