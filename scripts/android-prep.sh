#!/bin/bash
# Android build pre-step, run by maven-antrun-plugin in generate-sources:
#   - unzip each AAR copied by maven-dependency-plugin (target/aar-files/{main,all}/*.aar)
#     into target/aar/<name>/ ; put classes.jar (+ libs/*.jar) contents into target/classes
#     (main AARs) or target/test-classes (test-only AARs) so javac and surefire see them
# Compile app + AAR resources with Debian's aapt (v1):
#   - R.java for the app package and every AAR package (--extra-packages)
#   - target/resources.ap_ (resources.arsc + compiled XML), loaded by Robolectric
# Usage: android-prep.sh <basedir> <build-dir> <app-package>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
AAR_DIR=$OUT/aar
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip if present (fast), else the JDK's jar tool
if command -v unzip >/dev/null; then x() { unzip -q -o "$1"; }; else x() { jar xf "$1"; }; fi
unpack() { # unpack <aar-files dir> <aar dir> <classes dir>
  mkdir -p "$2" "$3"
  for f in "$1"/*.aar; do
    if [ ! -e "$f" ]; then continue; fi
    n=$(basename "$f" .aar); d="$2/$n"
    if [ "$d/AndroidManifest.xml" -nt "$f" ]; then continue; fi   # already unpacked
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && x "$f")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$3" && x "$j" && rm -rf META-INF module-info.class); fi
    done
    # aapt v1 (Android 10) does not know what newer AGP writes into AAR values: rewrite it
    #  <id name="x"/>                       -> <item type="id" name="x"/>
    #  <attr format="..." name="android:x"/> -> <attr name="android:x"/> (re-declaring a framework attr)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
      #  layouts that use @id/x before the @+id/x that declares it fail in aapt v1 ("No resource
      #  found"): declare every id of the library's R.txt in a values file first
      if [ -f "$d/R.txt" ] && grep -q '^int id ' "$d/R.txt"; then
        mkdir -p "$d/res/values"
        { echo '<resources>'; awk '$1=="int" && $2=="id" {print "  <item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt"; echo '</resources>'; } \
          > "$d/res/values/aapt-ids.xml"
      fi
    fi
    touch "$d/AndroidManifest.xml"
  done
}
# test-only AARs (e.g. androidx.test:monitor, brought by Robolectric) = all minus main
mkdir -p "$OUT/aar-files/test"
for f in "$OUT/aar-files/all"/*.aar; do
  if [ -e "$f" ] && [ ! -e "$OUT/aar-files/main/$(basename "$f")" ]; then cp -p "$f" "$OUT/aar-files/test/"; fi
done
unpack "$OUT/aar-files/main" "$AAR_DIR" "$OUT/classes"
unpack "$OUT/aar-files/test" "$OUT/aar-test" "$OUT/test-classes"

# -S: app res first (on a clash the first -S wins; with appcompat 1.3.1 + material 1.4.0 no two
# AARs define the same resource, so their order does not matter), then every AAR that has res/.
# --extra-packages: the package of every AAR, so each library's own R class exists (AAR
# classes.jar files carry no R classes).
RES_ARGS=(-S "$BASE/src/main/res")
EXTRA=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then EXTRA+=("$p"); fi
done
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
# aapt v1 takes one -A: merge AAR assets, then the app's own (app wins), into one folder
rm -rf "$OUT/merged-assets"; mkdir -p "$OUT/merged-assets"
for a in "$AAR_DIR"/*/assets "$BASE/src/main/assets"; do
  if [ -d "$a" ]; then cp -r "$a"/. "$OUT/merged-assets"/; fi
done
ASSETS=()
if [ -n "$(ls -A "$OUT/merged-assets")" ]; then ASSETS=(-A "$OUT/merged-assets"); fi
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --custom-package "$PKG" --extra-packages "$EXTRA_PKGS" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"
set +x
# src/main/java/com/google/android/material/R$drawable.java is material's drawable table of this
# app (its ids are pinned in res/values/public.xml): drop the generated twin, or javac stops with
# "duplicate class"
perl -0pi -e 's/\n    public static final class drawable \{.*?\n    \}//s' \
  "$OUT/generated-sources/r/com/google/android/material/R.java"
