#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX AARs, puts their classes on the class
# path, and makes R for the app and every library plus the resource table that Robolectric reads.
# Usage: android-res.sh <project dir> <build dir>
set -euo pipefail
P=$1; B=$2
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$B/aar" "$B/aarres" "$B/generated-sources/r"
mkdir -p "$B/aar" "$B/aarres" "$B/generated-sources/r" "$B/classes" "$B/test-classes/com/android/tools"

unpack() { # <aar dir> <classes dir>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$B/aar/$(basename "$aar" .aar)"
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" '*.class' 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
    done
  done
}
unpack "$B/aars" "$B/classes"
unpack "$B/test-aars" "$B/test-classes"

RES=(); PKGS=()
for d in "$B"/aar/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$B/aarres/$n"
    RES+=(-S "$B/aarres/$n")
  fi
done
# Text fixes that Debian's older aapt needs on the libraries' resources.
find "$B/aarres" -name '*.xml' -path '*values*' -print0 | xargs -0 perl -0pi -e '
  s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<macro\b[^>]*>.*?<\/macro>//gs; s/<macro\b[^>]*\/>//g;
  s/<attr name="android:lStar"\s*\/>//g;
  s/<attr format="[^"]*" (name="android:translation[XYZ]")/<attr $1/g;'
find "$B/aarres" -path '*material*' -name '*.xml' -path '*layout*' -print0 | xargs -0 perl -pi -e '
  s/android:layout_(above|below|toStartOf|toEndOf|toLeftOf|toRightOf)="\@id\//android:layout_$1="\@+id\//g;
  s/app:layout_anchor="\@id\//app:layout_anchor="\@+id\//g;
  s/(app:checkedButton|app:layout_constraintEnd_toStartOf)="\@id\//$1="\@+id\//g;'

PKGLIST=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$P/src/main/assets" ] && ASSETS=(-A "$P/src/main/assets")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$P/src/main/AndroidManifest.xml" -S "$P/src/main/res" "${RES[@]}" \
  --extra-packages "$PKGLIST" -I "$FW" "${ASSETS[@]}" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
# core's R has no ColorStateListItem_android_lStar slot (aapt dropped the attribute): alias it.
CORE_R="$B/generated-sources/r/androidx/core/R.java"
if [ -f "$CORE_R" ] && ! grep -q 'ColorStateListItem_android_lStar' "$CORE_R"; then
  perl -pi -e 's/^(\s*)public static int ColorStateListItem_lStar\s*=\s*(\d+);/$&\n$1public static int ColorStateListItem_android_lStar=$2;/' "$CORE_R"
fi
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.renvetro.twsheadphonecontroller
PROPS
