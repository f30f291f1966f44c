#!/usr/bin/env bash
# Does the Android part of the Maven build: unpacks the AARs that Maven copied to target/aars,
# puts their classes into target/classes, compiles the app's and the libraries' resources with
# Debian's aapt into target/resources.apk and writes R for each of them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes/com/android/tools" "$T/generated-sources/aapt"

if [ ! -f "$T/aar/.done" ] || [ pom.xml -nt "$T/aar/.done" ]; then
  rm -rf "$T/aar"; mkdir -p "$T/aar"
  for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes"
    done
    rm -f "$T/classes/module-info.class"
    if [ -d "$d/res" ]; then
      # Debian's aapt (v1) reads library resources only after these rewrites.
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g'
      find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  done
  touch "$T/aar/.done"
fi

args=() pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  args+=(-S "$d/res"); pkgs+=("$pkg")
done
rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$FRAMEWORK" \
  -J "$T/generated-sources/aapt" -F "$T/resources.apk"

# Robolectric reads the compiled resources through this file on the test class path.
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.apk
android_merged_manifest=src/main/AndroidManifest.xml
android_custom_package=app.ixraria
EOF
