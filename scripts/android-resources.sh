#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after copy-dependencies has put the AAR
# libraries into target/aar/main and target/aar/test. Maven puts no AAR on a class path, so this
# unpacks each AAR's classes into target/classes (main) or target/test-classes (test), then links
# the app's resources with the libraries' through aapt, which writes R for the app and for every
# library package and the resource table that Robolectric loads.
# Usage: android-resources.sh FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")/.."
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
target=target

unpack() { # unpack SCOPE CLASSES_DIR
    local aar out jar
    mkdir -p "$2"
    for aar in "$target/aar/$1"/*.aar; do
        [ -e "$aar" ] || continue
        out=$target/aar-unpacked/$1/$(basename "$aar" .aar)
        rm -rf "$out"
        mkdir -p "$out"
        unzip -q -o "$aar" -d "$out"
        for jar in "$out"/classes.jar "$out"/libs/*.jar; do
            [ -e "$jar" ] || continue
            # unzip exits 11 when the META-INF exclusion matched nothing.
            unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
        done
    done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

resources=(-S src/main/res)
packages=()
for lib in "$target"/aar-unpacked/main/*/; do
    if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
        resources+=(-S "$lib/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
    fi
done
mkdir -p "$target/generated-sources/aapt" "$target/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    "${resources[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/aapt" -F "$target/aapt/resources.ap_"
