#!/usr/bin/env bash
# Compiles Android resources with Debian's aapt (v1):
#   src/main/res (app, highest priority) + res/ of every AAR unpacked under BUILD/aars/<name>/
# Usage: aapt-package.sh BASEDIR [BUILD]   (BUILD: the build folder, target by default)
# Outputs:
#   BUILD/generated-sources/r/...            R.java for the app package + every AAR package that has resources (R.txt non-empty)
#   BUILD/generated-resources/resources.ap_  binary resources apk (resources.arsc + compiled xml + manifest) for Robolectric
#   BUILD/generated-resources/test_config/com/android/tools/test_config.properties  (Robolectric "build system API")
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
BASEDIR="${1:-.}"
cd "$BASEDIR"
BASEDIR="$(pwd)"
BUILD="${2:-target}"
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
MANIFEST="src/main/AndroidManifest.xml"
AAR_DIR="$BUILD/aars"
R_OUT="$BUILD/generated-sources/r"
RES_OUT="$BUILD/generated-resources"
APK="$RES_OUT/resources.ap_"
CFG_DIR="$RES_OUT/test_config/com/android/tools"

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aapt-package.sh: need 'aapt' and $FRAMEWORK_RES (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi
[ -f "$MANIFEST" ] || { echo "aapt-package.sh: missing $MANIFEST" >&2; exit 1; }

args=()
[ -d src/main/res ] && args+=(-S src/main/res)
pkgs=()
shopt -s nullglob
for d in "$AAR_DIR"/*/; do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
  fi
  # a library needs its own R class when its R.txt lists symbols
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# the circle module reads the app's resources through its own R class
pkgs+=("com.ixvatro.android.circle")
extra="$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)"

TMP_R="$BUILD/aapt-tmp/r"
rm -rf "$TMP_R"
mkdir -p "$TMP_R" "$R_OUT" "$RES_OUT" "$CFG_DIR"
rm -f "$APK"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -I "$FRAMEWORK_RES" \
  -M "$MANIFEST" \
  "${args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$TMP_R" \
  -F "$APK"

# copy only R.java files that changed, so javac's incremental check does not recompile everything every build
(cd "$TMP_R" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$TMP_R/$f" "$R_OUT/$f"; then mkdir -p "$(dirname "$R_OUT/$f")"; cp "$TMP_R/$f" "$R_OUT/$f"; fi
done
(cd "$R_OUT" && find . -name R.java) | while read -r f; do
  [ -f "$TMP_R/$f" ] || rm -f "$R_OUT/$f"
done

# Robolectric (binary resources mode) reads this from the test class path.
cat > "$CFG_DIR/test_config.properties" <<PROPS
android_resource_apk=$(cd "$RES_OUT" && pwd)/resources.ap_
android_merged_manifest=$BASEDIR/$MANIFEST
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
PROPS
