#!/bin/bash
# Run by Maven (pom.xml) before compiling: unpacks the AARs that it copied into target/aars and
# target/test-aars, puts their classes on the class path, and makes R.java and the resource apk
# that Robolectric reads with Debian's aapt, from the app's res and the AARs'.
set -e
cd "$(dirname "$0")/../.."
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aars/*/*.aar $t/test-aars/*/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    case $aar in $t/test-aars/*) classes=$t/test-classes ;; *) classes=$t/classes ;; esac
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $classes
    done
    [ -d "$d/res" ] && [ $classes = $t/classes ] || continue
    # aapt v1 rejects some of the newer libraries' resources: rewrite them in the unpacked copy.
    rm -rf "$d"/res/*-v3? "$d"/res/*-v4?
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
        -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.pelsanex.percentagecalculator
PROPERTIES
