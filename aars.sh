#!/usr/bin/env bash
# Run by the build (pom.xml): unpacks the AARs that Maven copied to target/aar, puts their classes on
# the class paths, and links the app's res with theirs through Debian's aapt, which writes R for the
# app and for each AAR package, and target/resources.ap_, the resource file Robolectric reads.
# $1: the framework-res.apk to link against.
set -e
res=() pkgs=
for kind in main test; do
  out=target/classes; [ $kind = test ] && out=target/test-classes
  for aar in target/aar/$kind/*.aar; do
    d=${aar%.aar}
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
    [ $kind = main ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -f "$d/R.txt" ] && pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$1" -J target/generated-sources/r -F target/resources.ap_ --extra-packages "${pkgs#:}"
