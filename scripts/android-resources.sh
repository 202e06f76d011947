#!/usr/bin/env bash
# Build step that Gradle's Android plugin would do (run by Maven in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied into $1, mends their resources for
# Debian's aapt (v1), puts their classes.jar on the class path (target/classes), compiles the
# app's resources with every library's resources into one .ap_ and writes R for the app and
# every library, then tells Robolectric where the resources and the manifest are.
set -euo pipefail
aar_dir=$1; base=$2; target=$3
framework=/usr/share/android-framework-res/framework-res.apk
r_dir=$target/generated-sources/r
classes=$target/classes
mkdir -p "$r_dir" "$classes" "$target/assets" "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=()
for file in "$aar_dir"/*.aar; do
  aar=${file%.aar}
  if [ ! -d "$aar" ]; then unzip -qo "$file" -d "$aar"; fi
  if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d "$classes"; fi
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"; done
  if [ -d "$aar/res" ]; then
    # aapt2-only <id name=""/> and android: attributes given a format inside a styleable
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    res_args+=(-S "$aar/res")
  fi
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$r_dir" -F "$target/denghi.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/denghi.ap_
android_merged_assets=$target/assets
android_custom_package=com.bratatix.denghi
PROPS
