package unnamed;

import android.content.Context;

/** Stand-in: a {@link Controller} bound to a context; no members are called. */
public class ContextController implements Controller {
    public final Context context;

    public ContextController(Context context) {
        this.context = context;
    }
}
