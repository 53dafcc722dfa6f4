package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

abstract public class LocalImageView extends BaseImageView {

    /**
     * Opaque black in ARGB until a textColor attribute is set.
     */
    private int tintColor = 0xFF000000;

    public LocalImageView(Context context) {
        super(context);
    }

    abstract public String resolvePath(String path);

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        switch (name) {
            case "textColor":
                tintColor = ColorParser.parseColor(value);
                break;
        }
    }

    public final String toLocalUri(String path) {
        path = resolvePath(path);
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return "local://" + path;
    }

    @Override
    public void prepare() {
        // The field is rewritten before super.prepare() runs, so the base preparation already sees
        // the local URI.
        source = toLocalUri(source);
        super.prepare();
        ((HostImageView) host).setColorFilter(tintColor);
        ((HostImageView) host).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
