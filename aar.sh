#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes into target/classes, their resources
# through aapt into target/resources.ap_ and R classes into target/generated-sources/r.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/libres && mkdir -p $T/classes $T/libres $T/generated-sources/r
S="" P=""
for a in $T/aar/*.aar; do
  d="${a%.aar}"; n=$(basename "$d")
  unzip -qo "$a" classes.jar AndroidManifest.xml 'res/*' -d "$d" 2>/dev/null || true
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $T/classes
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -z "$p" ] || P="$P:$p"
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$T/libres/$n"
    # aapt 1 knows neither the <id/> shorthand nor android:lStar (API 31)
    find "$T/libres/$n" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"[ ]*/>|<item name="\1" type="id"/>|g' -e '/android:lStar/d' {} +
    S="$S -S $T/libres/$n"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  --extra-packages "${P#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=kitet.sure.bet\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
