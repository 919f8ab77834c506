#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar-files: their classes go to target/classes, and their res
# is compiled with src/main/res into target/resources.ap_, with R.java for the app and each library package.
set -e
cd "$(dirname "$0")"
S="-S src/main/res"; X=""
mkdir -p target/classes target/generated-sources/r
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes -x 'META-INF/*'
  [ -d "$d/res" ] && S="$S -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && X="${X:+$X:}$p"
done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay $A -M src/main/AndroidManifest.xml $S \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$X" -F target/resources.ap_
