#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes into the class folders, their resources for
# aapt), then links the app's resources with Debian's aapt into R classes and target/resources.ap_.
set -euo pipefail
target=$1
gen=$target/generated-sources/r
rm -rf "$target/aar/unpacked" "$gen"
mkdir -p "$gen" "$target/classes" "$target/test-classes"
res=()
packages=()
for aar in "$target"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/unpacked/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    out=$target/test-classes
    if [ -e "$target/aar/main/$name.aar" ]; then
        out=$target/classes
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
        if [ -d "$dir/res" ]; then
            # aapt v1 rejects <id name="x"/> in values files.
            find "$dir/res" -path '*values*' -name '*.xml' \
                -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
            res+=(-S "$dir/res")
        fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F "$target/resources.ap_"
