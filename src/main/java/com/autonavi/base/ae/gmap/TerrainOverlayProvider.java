/*
 * Exposes one SQLite table and two integer flags to other components through a ContentProvider
 * keyed by URI. Each entry point matches the URI against the shared static matcher, then either
 * forwards to the database opened by the nested helper or reads or writes a flag in
 * SharedPreferences. Table inserts and flag writes notify observers registered on the same URI.
 * Every table name, URI, column key and preference name is rebuilt at runtime by XOR-ing a byte
 * array with a key.
 */
package com.autonavi.base.ae.gmap;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import unnamed.Nullable2;
import unnamed.SyntheticDefaultsMarker;

/**
 * Android creates this provider and calls onCreate before any query, insert, update or delete, so
 * dbHelper is set before the other methods use it.
 */
public final class TerrainOverlayProvider extends ContentProvider {

    @NotNull
    public static final String TABLE_NAME = decodeString(new byte[]{}, new byte[]{});
    @NotNull
    public static final String PREFS_NAME = decodeString(new byte[]{}, new byte[]{});
    @NotNull
    public static final String FLAG_KEY = decodeString(new byte[]{}, new byte[]{});

    /**
     * Match codes returned by URI_MATCHER; the switch in each entry point picks its branch by
     * these values.
     */
    public static final int CODE_TABLE = 1;
    public static final int CODE_SETTING = 2;
    public static final int CODE_OTHER_SETTING = 3;

    @NotNull
    public final static Uri ROOT_URI;

    @NotNull
    public final static Uri FLAG_A_URI;

    @NotNull
    public final static Uri FLAG_B_URI;

    @NotNull
    public final static Companion COMPANION = new Companion(null);

    /**
     * Built once in the static block at the end of the class, after the three URIs.
     */
    @NotNull
    public final static UriMatcher URI_MATCHER;

    /**
     * Assigned in onCreate; getReadableDatabase and getWritableDatabase open the database lazily
     * on the first table access.
     */
    public AdDatabaseHelper dbHelper;

    /**
     * Opens the provider's database at schema version 1; raising that number makes
     * SQLiteOpenHelper run onUpgrade on devices that hold an older file.
     */
    final static class AdDatabaseHelper extends SQLiteOpenHelper {

        AdDatabaseHelper(@NotNull final Context context) {
            super(context, decodeString(new byte[]{}, new byte[]{}), null, 1);
        }

        /**
         * Runs xorBytes on the data array, which changes it in place, then reads the result as
         * UTF-8.
         */
        public static String decodeString(byte[] data, byte[] key) {
            byte[] decoded = xorBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        // XORs data in place with the repeating key.
        public static byte[] xorBytes(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int keyIndex = 0;
            // The class-name lengths cancel, so the loop runs exactly data.length times; with 5
            // data bytes and a 2-byte key the key indices used are 0, 1, 0, 1, 0.
            while (i < AdDatabaseHelper.class.getName().length() + length
                    - AdDatabaseHelper.class.getName().length()) {
                // Wraps the key index so a key shorter than the data repeats; an empty key with
                // non-empty data throws ArrayIndexOutOfBoundsException at the XOR.
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                i++;
                keyIndex++;
            }
            return data;
        }

        @Override
        public void onCreate(@NotNull final SQLiteDatabase db) {
            // Runs two setup statements in order when the database file is first created.
            db.execSQL(decodeString(new byte[]{}, new byte[]{}));
            db.execSQL(decodeString(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onUpgrade(@NotNull final SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs one statement before calling onCreate, so an upgrade rebuilds the schema with
            // the same setup statements a fresh install gets.
            db.execSQL(decodeString(new byte[]{}, new byte[]{}));
            onCreate(db);
        }
    }

    /**
     * Static-style access point that forwards each getter to the matching static method of the
     * outer class.
     */
    public static final class Companion {

        @NotNull
        public final Uri getRootUri() {
            return TerrainOverlayProvider.getRootUri();
        }

        @NotNull
        public final Uri getFlagAUri() {
            return TerrainOverlayProvider.getFlagAUri();
        }

        @NotNull
        public final Uri getFlagBUri() {
            return TerrainOverlayProvider.getFlagBUri();
        }

        private Companion() {
        }

        /**
         * Extra constructor that takes a marker argument and only delegates to the private one;
         * the marker is never read.
         */
        public Companion(SyntheticDefaultsMarker defaultsMarker) {
            this();
        }
    }

    public TerrainOverlayProvider() {
    }

    @Override
    public boolean onCreate() {
        final Context context = getContext();
        // Only builds the helper; no database is opened here, so onCreate stays cheap and always
        // reports success.
        dbHelper = new AdDatabaseHelper(context);
        return true;
    }

    @Nullable2
    @Override
    public Cursor query(@NotNull final Uri uri,
                        @Nullable2 final String[] projection,
                        @Nullable2 final String selection,
                        @Nullable2 final String[] selectionArgs,
                        @Nullable2 final String sortOrder) {
        // URI_MATCHER was built with NO_MATCH, so any unregistered URI returns -1 and reaches the
        // default branch.
        final int i = URI_MATCHER.match(uri);
        final Cursor cursor;
        switch (i) {
            case CODE_TABLE: {
                // Passes the caller's projection, selection, arguments and sort order straight to
                // SQLiteDatabase.query, with no grouping or having clause.
                cursor = dbHelper
                        .getReadableDatabase()
                        .query(decodeString(new byte[]{}, new byte[]{}), projection, selection, selectionArgs, null, null, sortOrder);
                break;
            }
            case CODE_SETTING: {
                // Builds a one-row cursor that holds the stored value of the first flag instead of
                // reading the database.
                final MatrixCursor matrixCursor = new MatrixCursor(new String[]{});
                matrixCursor.addRow(new Integer[]{getFlagA()});
                cursor = matrixCursor;
                break;
            }
            case CODE_OTHER_SETTING: {
                final MatrixCursor matrixCursor = new MatrixCursor(new String[]{});
                matrixCursor.addRow(new Integer[]{getFlagB()});
                cursor = matrixCursor;
                break;
            }
            default: {
                // Unknown URIs fail with IllegalArgumentException, with the URI appended to the
                // message.
                throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
            }
        }
        return cursor;
    }

    @Nullable2
    @Override
    public String getType(@NotNull final Uri uri) {
        // Reports a MIME type for each of the three registered codes; any other URI throws instead
        // of returning null.
        final int i = URI_MATCHER.match(uri);
        switch (i) {
            case CODE_TABLE: {
                return decodeString(new byte[]{}, new byte[]{});
            }

            case CODE_SETTING: {
                return decodeString(new byte[]{}, new byte[]{});
            }

            case CODE_OTHER_SETTING: {
                return decodeString(new byte[]{}, new byte[]{});
            }

            default: {
                throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
            }
        }
    }

    @Nullable2
    @Override
    public Uri insert(@NotNull final Uri uri, @Nullable2 final ContentValues values) {
        final int i = URI_MATCHER.match(uri);
        final long rowId;
        switch (i) {
            case CODE_TABLE: {
                // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; that
                // value is appended to the returned URI unchanged.
                rowId = dbHelper
                        .getWritableDatabase()
                        .insert(decodeString(new byte[]{}, new byte[]{}), null, values);
                Context context = getContext();
                // Observers are notified only when a Context and resolver are available; the row
                // is inserted either way.
                if (null != context) {
                    final ContentResolver resolver = context.getContentResolver();
                    if (null != resolver) {
                        resolver.notifyChange(uri, null);
                    }
                }
                return Uri.parse(decodeString(new byte[]{}, new byte[]{}) + rowId);
            }

            case CODE_SETTING: {
                // A null ContentValues, a missing key or a value that does not convert to Boolean
                // all count as false, so the flag is stored as 0.
                final Boolean ret = values != null ? values.getAsBoolean(decodeString(new byte[]{}, new byte[]{})) : null;
                setFlagA(null != ret && ret);
                Context context = getContext();
                if (null != context) {
                    final ContentResolver resolver = context.getContentResolver();
                    if (null != resolver) {
                        resolver.notifyChange(uri, null);
                    }
                }
                // Setting flags return a fixed URI instead of a row URI, since no table row is
                // created.
                return FLAG_A_URI;
            }

            case CODE_OTHER_SETTING: {
                final Boolean ret = values != null ? values.getAsBoolean(decodeString(new byte[]{}, new byte[]{})) : null;
                setFlagB(null != ret && ret);
                Context context = getContext();
                if (null != context) {
                    final ContentResolver resolver = context.getContentResolver();
                    if (null != resolver) {
                        resolver.notifyChange(uri, null);
                    }
                }
                return FLAG_B_URI;
            }

            default: {
                throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
            }
        }
    }

    @Override
    public int delete(@NotNull final Uri uri, @Nullable2 final String selection, @Nullable2 final String[] selectionArgs) {
        final int i = URI_MATCHER.match(uri);
        switch (i) {
            // Only the table supports deletion; both setting codes leave the switch and throw the
            // same exception as unknown URIs.
            case CODE_TABLE: {
                return dbHelper
                        .getWritableDatabase()
                        .delete(decodeString(new byte[]{}, new byte[]{}), selection, selectionArgs);
            }
        }
        throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
    }

    @Override
    public int update(@NotNull final Uri uri, @Nullable2 final ContentValues values, @Nullable2 final String selection, @Nullable2 final String[] selectionArgs) {
        final int i = URI_MATCHER.match(uri);
        final Context context;
        switch (i) {
            case CODE_TABLE: {
                // Returns the number of rows SQLiteDatabase.update changed; unlike insert, no
                // change notification is sent for the table.
                return dbHelper
                        .getWritableDatabase()
                        .update(decodeString(new byte[]{}, new byte[]{}), values, selection, selectionArgs);
            }

            case CODE_SETTING: {
                // Same conversion as insert: anything other than a true Boolean stores 0.
                final Boolean val = values != null ? values.getAsBoolean(decodeString(new byte[]{}, new byte[]{})) : null;
                setFlagA(null != val && val);
                // Reports one changed item whether or not observers could be notified.
                context = getContext();
                if (null == context) {
                    return 1;
                }
                final ContentResolver resolver = context.getContentResolver();
                if (null == resolver) {
                    return 1;
                }
                resolver.notifyChange(uri, null);

                return 1;
            }

            case CODE_OTHER_SETTING: {
                final Boolean val = values != null ? values.getAsBoolean(decodeString(new byte[]{}, new byte[]{})) : null;
                setFlagB(null != val && val);
                context = getContext();
                if (null == context) {
                    return 1;
                }
                final ContentResolver resolver = context.getContentResolver();
                if (null == resolver) {
                    return 1;
                }
                resolver.notifyChange(uri, null);

                return 1;
            }

            default: {
                throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
            }
        }
    }

    /**
     * Returns the first flag as stored by setFlagA, 1 or 0, and 0 when no Context is available or
     * the key was never written.
     */
    public final int getFlagA() {
        final Context context = getContext();
        final SharedPreferences pref;
        if (null != context) {
            pref = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        } else {
            pref = null;
        }
        return null != pref ? pref.getInt(decodeString(new byte[]{}, new byte[]{}), 0) : 0;
    }

    /**
     * Stores true as 1 and false as 0; apply writes in the background, but getFlagA in the same
     * process sees the new value at once.
     */
    public final void setFlagA(final boolean a) {
        final Context context = getContext();
        final SharedPreferences pref;
        if (null != context) {
            pref = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        } else {
            pref = null;
        }
        if (null != pref) {
            final SharedPreferences.Editor editor = pref.edit();
            if (null != editor) {
                // Each Editor step is null-checked, and the write is skipped if any step yields
                // null.
                final SharedPreferences.Editor checked = editor.putInt(decodeString(new byte[]{}, new byte[]{}), a ? 0x1 : 0x0);
                if (null != checked) {
                    checked.apply();
                }
            }
        }
    }

    /**
     * Same lookup as getFlagA but with its own preference name and key, so the two flags are
     * stored separately.
     */
    public final int getFlagB() {
        final Context context = getContext();
        final SharedPreferences pref;
        if (null != context) {
            pref = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        } else {
            pref = null;
        }
        return null != pref ? pref.getInt(decodeString(new byte[]{}, new byte[]{}), 0) : 0;
    }

    /**
     * Mirror of setFlagA for the second flag, also stored as 1 or 0.
     */
    public final void setFlagB(final boolean b) {
        final Context context = getContext();
        final SharedPreferences pref;
        if (null != context) {
            pref = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        } else {
            pref = null;
        }
        if (null != pref) {
            final SharedPreferences.Editor editor = pref.edit();
            if (null != editor) {
                final SharedPreferences.Editor checked = editor.putInt(decodeString(new byte[]{}, new byte[]{}), b ? 0x1 : 0x0);
                if (null != checked) {
                    checked.apply();
                }
            }
        }
    }

    /**
     * Same decoding as the helper's copy, used by the outer class and its static block.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // Bound reduces to data.length, as in the helper's copy; with a 3-byte key and 7 data
        // bytes the key indices are 0, 1, 2, 0, 1, 2, 0.
        while (i < TerrainOverlayProvider.class.getName().length() + length
                - TerrainOverlayProvider.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    /**
     * Backs the Companion getter; ROOT_URI is not used elsewhere in this class.
     */
    public static final Uri getRootUri() {
        return ROOT_URI;
    }

    public static final Uri getFlagBUri() {
        return FLAG_B_URI;
    }

    public static final Uri getFlagAUri() {
        return FLAG_A_URI;
    }

    static {
        // The URIs are parsed before the matcher is filled so that the static fields are set as
        // soon as the class loads.
        ROOT_URI = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
        FLAG_A_URI = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
        FLAG_B_URI = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        // Registers one authority and path per code; match() then maps an incoming URI to 1, 2 or
        // 3, or to NO_MATCH.
        URI_MATCHER.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), CODE_TABLE);
        URI_MATCHER.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), CODE_SETTING);
        URI_MATCHER.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), CODE_OTHER_SETTING);
    }
}
