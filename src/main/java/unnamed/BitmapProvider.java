/*
 * Declares a single call that turns an image source into an Android Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {

    Bitmap load(ImageSource source);

}
