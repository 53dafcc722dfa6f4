package unnamed;

import java.io.File;

/** A resource holding a single file. */
public class FileResource extends SimpleResource<File> {

  public FileResource(File data) {
    super(data);
  }
}
