package com.google.android.exoplayer2.metadata;

import java.util.List;

/** Stand-in: ExoPlayer 2.x's Metadata (a list of entries). */
public final class Metadata {
    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public Metadata(List<? extends Entry> entries) {
        this.entries = entries.toArray(new Entry[0]);
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }

    /** A metadata entry. */
    public interface Entry {
    }
}
