#!/usr/bin/env bash
# The Android part of the Maven build: unpacks the AARs that Maven copied into target/aar, puts their
# classes into target/classes, links src/main/res with theirs through aapt into R classes and
# target/resources.ap_, writes Robolectric's test_config.properties, and builds the native stand-in.
# Arguments: the framework-res.apk that aapt links against, and the JDK (for jni.h).
set -euo pipefail
framework=$1
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/native

unpack() { # $1: folder of AARs; $2: where their classes go; prints each unpacked folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aar-unpacked/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      # aapt 1 reads neither <id name=…> nor a format on an android: attribute.
      find "$d/res" -path '*/values*/*.xml' 2>/dev/null | xargs -r sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g'
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    echo "$d"
  done
}

res_args=() packages=()
for d in $(unpack $t/aar $t/classes); do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
unpack $t/aar-test $t/test-classes > /dev/null

own=() assets=()
[ -d src/main/res ] && own=(-S src/main/res)
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=()
[ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt package -f -m --auto-add-overlay --custom-package sibs.pedsdkandroidlib "${extra[@]}" \
  -M src/main/AndroidManifest.xml "${own[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J $t/generated-sources/r -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$(pwd)/$t/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=sibs.pedsdkandroidlib
EOF

# The native payment core stand-in (stubs/native), loaded through java.library.path.
java_home=$2
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o $t/native/libpedsdk-android-lib.so stubs/native/pedsdk-android-lib.c
