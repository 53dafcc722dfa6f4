package com.shell.loader;

/**
 * Stand-in for the packer's native loader com.shell.loader.SystemdBridge (part of the app-protection shell, not
 * rebuilt here). The native libraries it would load can't be had, so it loads nothing: the native methods of the
 * classes that call it stay unbound and throw UnsatisfiedLinkError when called.
 */
public final class SystemdBridge {
    private SystemdBridge() {
    }

    /** Would load and bind the natives of the class with this index; loads nothing. */
    public static void loadNatives(int index) {
    }
}
