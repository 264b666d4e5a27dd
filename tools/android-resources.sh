#!/usr/bin/env bash
# Explodes AARs, compiles app + library resources with Debian's aapt into a resource apk,
# generates R.java for the app and every library package, and writes Robolectric's
# com/android/tools/test_config.properties.
# usage: android-resources.sh <project basedir> <project build dir>
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd)
PKG=com.pn.batteryalarm
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

W=$OUT/android                        # scratch
GEN=$OUT/generated-sources/r          # R.java (added as source root by build-helper)
CFG=$OUT/generated-test-resources/android/com/android/tools
rm -rf "$W" "$GEN" "$CFG"; mkdir -p "$W/aar" "$GEN" "$CFG" "$OUT/classes" "$OUT/test-classes"

unzip_to() { (cd "$2" && unzip -qo "$1"); }

# 1. explode AARs; classes.jar (+ libs/*.jar) go to target/classes (main) or target/test-classes (test-only AARs)
RES_ARGS=(); PKGS=()
for aar in "$OUT"/aars/main/*.aar; do
  d=$W/aar/$(basename "$aar" .aar); mkdir -p "$d"; unzip_to "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$OUT/classes"; done
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
done
for aar in "$OUT"/aars/test/*.aar; do
  [ -f "$OUT/aars/main/$(basename "$aar")" ] && continue
  d=$W/aar-test/$(basename "$aar" .aar); mkdir -p "$d"; unzip_to "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$OUT/test-classes"; done
done
rm -f "$OUT"/classes/META-INF/MANIFEST.MF "$OUT"/test-classes/META-INF/MANIFEST.MF

# 2. make library res digestible for aapt v1 + API 29 framework (see AarResFix.java)
aapt dump resources "$FRAMEWORK_RES" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$W/framework-attrs.txt"
LIB_RES=(); for ((i=1; i<${#RES_ARGS[@]}; i+=2)); do LIB_RES+=("${RES_ARGS[$i]}"); done
[ "${AAR_RES_FIX:-1}" = 0 ] || java "$BASE/tools/AarResFix.java" "$W/framework-attrs.txt" "${LIB_RES[@]}"

# 3. compile resources: app res first (highest priority), then libraries as overlays
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=; [ -d "$BASE/src/main/assets" ] && ASSETS=$BASE/src/main/assets
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" ${ASSETS:+-A "$ASSETS"} \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$W/resources.ap_"

# 4. Robolectric binary-resources configuration
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$W/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
