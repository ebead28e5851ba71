#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AndroidX AARs, links all resources with aapt into R classes and
# target/resources.ap_, and tells Robolectric where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aars r && mkdir -p aars r classes test-classes/com/android/tools
res=() pkgs=()
for aar in aar/*.aar; do
  d=aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then
    # aapt 1 lacks the <id name="x"/> shorthand
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J r -F resources.ap_
javac -nowarn -d classes $(find r -name R.java)
printf '%s\n' "android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml" "android_resource_apk=$PWD/resources.ap_" \
  android_custom_package=com.midedor.sapnachoudhary > test-classes/com/android/tools/test_config.properties
