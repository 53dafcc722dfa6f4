/*
 * Streams the bytes of an app asset through the DataSource contract. open turns the URI path into
 * an AssetManager path, skips to the requested position and sets how many bytes remain. read then
 * hands out bytes while counting that budget down, and close releases the stream. The fields carry
 * state between these calls, so open must come before read, and an optional listener hears the
 * start, each transfer and the end.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link DataSource} for reading from a local asset.
 */
public final class AssetDataSource implements DataSource {

  /**
   * Thrown when an IOException is encountered while accessing the asset.
   */
  public static final class AssetDataSourceException extends IOException {

    public AssetDataSourceException(IOException cause) {
      super(cause);
    }

  }

  public final AssetManager assets;
  public final TransferListener<? super AssetDataSource> listener;

  public Uri uri;
  public InputStream inputStream;
  /**
   * Bytes still allowed to be read, or -1 when the length is unknown; read returns -1 once this
   * reaches 0.
   */
  public long bytesRemaining;
  public boolean opened;

  public AssetDataSource(Context context) {
    this(context, null);
  }

  public AssetDataSource(Context context, TransferListener<? super AssetDataSource> listener) {
    assets = context.getAssets();
    this.listener = listener;
  }

  @Override
  public long open(DataSpec dataSpec) throws AssetDataSourceException {
    try {
      uri = dataSpec.uri;
      String path = uri.getPath();
      // Strips the 15-character "/android_asset/" prefix, so /android_asset/a/b.mp4 becomes
      // a/b.mp4; otherwise one leading slash is dropped, because AssetManager takes relative
      // paths.
      if (path.startsWith("/android_asset/")) {
        path = path.substring(15);
      } else if (path.startsWith("/")) {
        path = path.substring(1);
      }
      inputStream = assets.open(path, AssetManager.ACCESS_RANDOM);
      long skipped = inputStream.skip(dataSpec.position);
      // A short skip means the position lies past the end of the asset, and this EOF is wrapped
      // below like any other IOException.
      if (skipped < dataSpec.position) {
        throw new EOFException();
      }
      if (dataSpec.length != -1L) {
        bytesRemaining = dataSpec.length;
      } else {
        bytesRemaining = inputStream.available();
        if (bytesRemaining == Integer.MAX_VALUE) {
          // Treat Integer.MAX_VALUE as an unknown length.
          bytesRemaining = -1L;
        }
      }
    } catch (IOException e) {
      throw new AssetDataSourceException(e);
    }
    opened = true;
    if (listener != null) {
      listener.onTransferStart(this, dataSpec);
    }
    return bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws AssetDataSourceException {
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    int bytesRead = 0;
    try {
      // Caps the read at the remaining budget, so 100 bytes left and readLength 4096 reads at most
      // 100; the int cast cannot overflow because the minimum is at most readLength.
      int bytesToRead = bytesRemaining == -1L ? readLength
          : (int) Math.min(bytesRemaining, readLength);
      bytesRead = inputStream.read(buffer, offset, bytesToRead);
    } catch (IOException e) {
      throw new AssetDataSourceException(e);
    }

    if (bytesRead == -1) {
      if (bytesRemaining != -1L) {
        // End of stream reached having not read sufficient data.
        throw new AssetDataSourceException(new EOFException());
      }
      return -1;
    }

    if (bytesRemaining != -1L) {
      bytesRemaining -= bytesRead;
    }
    if (listener != null) {
      listener.onBytesTransferred(this, bytesRead);
    }
    return bytesRead;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() throws AssetDataSourceException {
    // The finally block drops the stream and fires onTransferEnd even when close throws, but only
    // for a session that open completed.
    uri = null;
    try {
      if (inputStream != null) {
        inputStream.close();
      }
    } catch (IOException e) {
      throw new AssetDataSourceException(e);
    } finally {
      inputStream = null;
      if (opened) {
        opened = false;
        if (listener != null) {
          listener.onTransferEnd(this);
        }
      }
    }
  }

}
