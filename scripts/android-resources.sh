#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the Android libraries (.aar) that Maven copied to target/aars,
# puts their classes where javac and the tests see them, turns src/main/res and the libraries' res into
# R classes and a resource apk with Debian's aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] && command -v aapt >/dev/null || { echo "needs Debian's aapt and android-framework-res" >&2; exit 1; }

rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() packages=()
for aar in "$t"/aars/*.aar; do
  dir=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*' >/dev/null 2>&1
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.renvaren.it.e_detailing
EOF
