#!/bin/sh
# Run by Maven after it copies the aar dependencies to target/aar. Makes R.java and the resource table from src/main/res with Debian's aapt, unpacks the classes of the aar
# dependencies (Maven does not put an aar on the class path), and tells Robolectric where the resources are.
set -e
cd "$(dirname "$0")"
out=target/aar
rm -rf target/generated-sources/r && mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
res="-S src/main/res" pkgs=""
for a in "$out"/*.aar; do
  d="${a%.aar}"; mkdir -p "$d"; (cd "$d" && unzip -qo "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd target/classes && unzip -qo "../../$d/classes.jar")
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    # aapt 1 knows <item type="id"> but not the short <id> tag
    grep -rl '<id name=' "$d/res" | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    res="$res -S $d/res"; pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay ${pkgs:+--extra-packages ${pkgs#:}} -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml -A src/main/assets $res -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=bonuman.game.studio.brave.people\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
