/*
 * Declares accessors for a package archive: checking, reading and sizing entries by name, matching
 * entries against a pattern, listing entry, library and dex names, reporting directory paths, SDK
 * levels and version code, and building a class loader by name.
 */
package unnamed;

import java.util.List;

public interface ApkInfo {
  String getLabel();

  byte[] readEntry(String name);

  ClassLoader loadClassLoader(String name);

  List<String> getEntryNames();

  List<String> getLibraryNames();

  List<String> getDexNames();

  String getDataDir();

  String getSourceDir();

  boolean hasEntry(String name);

  boolean hasEntryMatching(String pattern, String sign);

  int getTargetSdk();

  int getMinSdk();

  long getEntrySize(String key);

  int getVersionCode();
}
