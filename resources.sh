#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks each AAR that target/aar holds, puts its classes on the
# class path (target/classes), and compiles the app's and the AARs' resources with aapt v1 into
# target/resources.ap_ and the library R classes. The app's own R is src/main/java's R.java.
set -e
cd "$(dirname "$0")"
top=$PWD
out=$top/target/classes
gen=$top/target/generated-sources/r
mkdir -p "$out" "$gen" target/test-classes/com/android/tools
res=()
pkgs=()
cd target/aar
for f in *.aar; do
  d=${f%.aar}
  rm -rf "$d"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
# aapt v1 does not know these aapt2 forms
sed -i 's/<id name=/<item type="id" name=/; /name="android:/s/ format="[^"]*"//' */res/values/*.xml
sed -i 's/"@id\//"@+id\//g' */res/layout*/*.xml
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -F ../resources.ap_ -J "$gen" \
  -S "$top/src/main/res" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm "$gen/com/weltera/keyboardmousetester/R.java"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.weltera.keyboardmousetester\n' \
  "$top/src/main/AndroidManifest.xml" "$top/target/resources.ap_" \
  > "$top/target/test-classes/com/android/tools/test_config.properties"
