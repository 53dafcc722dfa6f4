package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/** Stand-in: the template engine's image component: attributes in, an ImageView host that shows the source. */
public abstract class BaseImageView {
    public final Context context;
    public final View host;
    public String source;

    public BaseImageView(Context context) {
        this.context = context;
        this.host = new HostImageView(context);
    }

    public void setAttribute(String name, String value) {
        if ("src".equals(name)) {
            source = value;
        }
    }

    public void prepare() {
        if (!TextUtils.isEmpty(source)) {
            ((HostImageView) host).setImageURI(Uri.parse(source));
        }
    }
}
