#!/usr/bin/env bash
# Android resource + AAR step for a Maven-only build (no Gradle, no Android SDK).
# Called by exec-maven-plugin:
#   build-res.sh main BASEDIR BUILDDIR   (generate-sources)
#     - unzips each AAR that maven-dependency-plugin copied to BUILDDIR/aar-files/main into BUILDDIR/aars/NAME
#     - puts each AAR's classes.jar and libs/*.jar into BUILDDIR/classes
#     - aapt2 compile: each AAR's res/ and the app's src/main/res
#     - aapt2 link against framework-res.apk: BUILDDIR/aapt2/resources.ap_ plus R.java
#       for the app package and every AAR package (--extra-packages), with pinned ids
#     - writes com/android/tools/test_config.properties for Robolectric (binary resources)
#   build-res.sh test BASEDIR BUILDDIR   (generate-test-sources)
#     - puts classes of AARs that only the tests use (BUILDDIR/aar-files/test minus .../main,
#       i.e. androidx.test:monitor from Robolectric) into BUILDDIR/test-classes
set -euo pipefail

MODE=$1
BASE=$2
OUT=$3
AAPT2=${AAPT2:-aapt2}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
STABLE_IDS=$BASE/src/main/stable-ids.txt
AAR_FILES=$OUT/aar-files
AARS=$OUT/aars
WORK=$OUT/aapt2
R_DIR=$OUT/generated-sources/r

# package="..." of an AndroidManifest.xml
manifest_package() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }

# unzip an AAR's classes.jar and libs/*.jar into a class directory
unpack_classes() {
  local aar=$1 dest=$2 jar
  mkdir -p "$dest"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$dest"
  done
}

# unzip an .aar into AARS/NAME (once per clean build)
unzip_aar() {
  local file=$1 dir=$AARS/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -qo "$file" -d "$dir"; fi
  echo "$dir"
}

if [ "$MODE" = test ]; then
  shopt -s nullglob
  for file in "$AAR_FILES"/test/*.aar; do
    [ -f "$AAR_FILES/main/$(basename "$file")" ] && continue   # already on the main class path
    unpack_classes "$(unzip_aar "$file")" "$OUT/test-classes"
  done
  exit 0
fi

APP_PKG=$(manifest_package "$MANIFEST")
mkdir -p "$WORK/compiled" "$WORK/assets"
rm -rf "$R_DIR"; mkdir -p "$R_DIR"

overlays=()
extra_pkgs=()
shopt -s nullglob
for file in "$AAR_FILES"/main/*.aar; do
  aar=$(unzip_aar "$file")
  name=$(basename "$aar")
  unpack_classes "$aar" "$OUT/classes"
  pkg=$(manifest_package "$aar/AndroidManifest.xml")
  # two AARs may share a package (support-vector-drawable, animated-vector-drawable)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [[ " ${extra_pkgs[*]} " != *" $pkg "* ]]; then
    extra_pkgs+=("$pkg")
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    flat=$WORK/compiled/$name.zip
    [ -f "$flat" ] || "$AAPT2" compile --dir "$aar/res" -o "$flat"
    overlays+=(-R "$flat")
  fi
done

# the stand-ins' resources (stubs/res), then the app's
if [ -d "$BASE/stubs/res" ]; then
  "$AAPT2" compile --dir "$BASE/stubs/res" -o "$WORK/compiled/stubs.zip"
  overlays+=(-R "$WORK/compiled/stubs.zip")
fi
# the app's resources last ("-R ... The last conflicting resource given takes precedence", aapt2 link -h)
"$AAPT2" compile --dir "$APP_RES" -o "$WORK/compiled/app.zip"
overlays+=(-R "$WORK/compiled/app.zip")

link_args=(link -o "$WORK/resources.ap_" -I "$FRAMEWORK_RES" --manifest "$MANIFEST"
  --auto-add-overlay "${overlays[@]}"
  --java "$R_DIR" --emit-ids "$WORK/ids.txt")
if [ ${#extra_pkgs[@]} -gt 0 ]; then
  link_args+=(--extra-packages "$(IFS=:; echo "${extra_pkgs[*]}")")
fi
if [ -f "$STABLE_IDS" ]; then link_args+=(--stable-ids "$STABLE_IDS"); fi
"$AAPT2" "${link_args[@]}"

# the first commit keeps its own Manifest.java (custom permission constants)
rm -f "$R_DIR/${APP_PKG//.//}/Manifest.java"

# Robolectric reads this from the test class path (binary resource mode)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$WORK/assets
android_resource_apk=$WORK/resources.ap_
android_custom_package=$APP_PKG
EOF
