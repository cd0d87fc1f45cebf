#!/usr/bin/env bash
# Prepares the Android parts of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks the AARs, puts their classes on the class path, links all resources with aapt into R
# classes and a resource APK, copies the sources that are in the build (all but those named in
# excluded-sources.txt, plus the stand-ins in stubs/) and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/build-src $T/generated-sources/r $T/merged-assets $T/classes
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/merged-assets $T/test-classes/com/android/tools

packages=()
res_dirs=()
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes || [ $? -eq 11 ]; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 scripts/patch-aar-res.py "$d/res"
    res_dirs+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/merged-assets/
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/

# The project's own library modules read the linked resources through R classes of their own.
packages+=(theme transitions resources)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${res_dirs[@]}" -A $T/merged-assets \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"

mkdir -p $T/build-src
cp -r src/main/java/. $T/build-src/
[ -d stubs ] && cp -r stubs/. $T/build-src/
grep -v '^\s*\(#\|$\)' excluded-sources.txt | while read -r f; do rm -f "$T/build-src/$f"; done

top=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$top/$T/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/$T/merged-assets
android_custom_package=com.fenleno.coding.education
PROPS
