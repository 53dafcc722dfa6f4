package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in: the native image view that hosts a template-engine image component. */
public class HostImageView extends ImageView {
    public HostImageView(Context context) {
        super(context);
    }
}
