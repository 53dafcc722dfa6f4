package com.bigkoo.pickerview;

/**
 * Stand-in for Android-PickerView's R under the layout names PickerOptions asks for: the options picker
 * layout (pickerview_options) and the time picker layout (pickerview_time), which live in the app's res.
 */
public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int llL1lLlL1lLlLllLlLlL = com.zenvezo.entsearch.R.layout.pickerview_options;
        public static final int l1ll11ll111lL = com.zenvezo.entsearch.R.layout.pickerview_time;
    }
}
