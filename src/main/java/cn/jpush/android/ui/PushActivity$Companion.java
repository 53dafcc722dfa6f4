/*
 * Starts PushActivity with a plain intent from whatever context is given; PushActivity keeps one
 * instance as a static field.
 */
package cn.jpush.android.ui;

import android.content.Context;
import android.content.Intent;

/** PushActivity's companion: opens the wish list. */
public final class PushActivity$Companion {
    PushActivity$Companion() {
    }

    public final void llL1lLlL1lLlLllLlLlL(Context context) {
        context.startActivity(new Intent(context, PushActivity.class));
    }
}
