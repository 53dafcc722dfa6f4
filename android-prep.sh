#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AARs to target/aars (compile+runtime scope) and target/aars-test (test scope only).
#  1. unzips every AAR's classes.jar (and libs/*.jar) into target/classes, or target/test-classes
#  2. compiles the app's res and the AARs' res with Debian's aapt 1 against framework-res (API 29)
#     into target/resources.ap_, with R.java for the app and for each AAR package whose code uses R
#  3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes
#  4. assembles the compiled sources in target/build-src: src/main/java and stubs/src/main/java, less the
#     files the pom lists as left out or not compiled yet ($1, paths under src/main/java)
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r" "$T/build-src"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/build-src"

cp -r src/main/java/. stubs/src/main/java/. "$T/build-src/"
for f in ${1:-}; do rm "$T/build-src/$f"; done

S=(-S src/main/res)   # the app's res first: the first -S wins, the AARs' res are overlays
M=()                  # main (non-test) AARs, unpacked
for aar in "$T"/aars/*.aar "$T"/aars-test/*.aar; do
  [ -e "$aar" ] || continue
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  case $aar in "$T"/aars-test/*) out=$T/test-classes ;; *) out=$T/classes; M+=("$d") ;; esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  if [ "$out" = "$T/classes" ] && [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
done

# Packages whose R class the AARs' code uses (androidx/appcompat/R$styleable -> androidx.appcompat)
P=$(for d in "${M[@]}"; do if [ -f "$d/classes.jar" ]; then unzip -p "$d/classes.jar"; fi; done \
  | grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' | sed 's#/R\$.*##; s#/#.#g' | grep -vx android | sort -u | paste -sd:)

# aapt 1 does not know some aapt2-era forms found in the AARs' res:
#   <id name="x"/>                                         -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:translationX"/> (re-declares a framework attr) -> drop format
#   "@id/x" used before its "@+id/x" in the same file      -> "@+id/x"
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
find "$T/aar" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$P" \
  -F "$T/resources.ap_"

# Robolectric 4.18.1 (binary resources) needs only the resource APK; it reads the app's manifest
# (Application class, theme, activities) from the binary AndroidManifest.xml inside it.
echo "android_resource_apk=$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
