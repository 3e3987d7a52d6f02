#!/usr/bin/env bash
# Runs in generate-sources (pom.xml): unpacks the AARs onto the class paths, compiles the resources
# with aapt into R and target/resources.ap_, writes Robolectric's test config, and lays the sources
# (src/main/java, stubs/ and the generated R) together in target/sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar"

unpack() { # $1 aar dir, $2 class dir
  find "$T/aars/$1" -name '*.aar' | sort | while read -r aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      unzip -q -o "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
      for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
      if [ -d "$dir/res" ]; then # aapt v1 reads what aapt2 wrote only after these rewrites
        find "$dir/res" -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
      fi
    fi
    echo "$dir"
  done
}
MAIN_AARS=$(unpack main "$T/classes")
unpack test "$T/test-classes" > /dev/null

RES_ARGS=()
EXTRA=org.obverix.edgescreenapps.pro
for dir in $MAIN_AARS; do
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$pkg" in android.support.*) ;; *) [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res") ;; esac
  [ -s "$dir/R.txt" ] && EXTRA="$EXTRA:$pkg"
done

rm -rf "$T/generated-r" && mkdir -p "$T/generated-r" src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK_RES" -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
  -J "$T/generated-r" --extra-packages "$EXTRA" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=org.obverix.edgescreenapps
EOF

rm -rf "$T/sources" && mkdir -p "$T/sources"
tar -C src/main/java -cf - . | tar -C "$T/sources" -xf -
tar -C stubs -cf - . | tar -C "$T/sources" -xf -
cp -r "$T/generated-r/." "$T/sources/"
