#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs' classes onto the class paths, compiles the
# app's and the AARs' resources with Debian's aapt 1 into the resource apk that Robolectric loads,
# and writes the R classes of the library packages. The committed R classes keep their numbers:
# src/main/res/values/public.xml pins them (see tools/swap-types.py for the anim/attr swap).
set -euo pipefail
base=$1 target=$2
aar=$target/aar gen=$target/generated-sources/r
rm -rf "$aar/x" "$target/res" "$gen"
mkdir -p "$aar/x" "$target/classes" "$target/test-classes/com/android/tools" "$gen"

res=() packages=()
for file in "$aar"/test/*.aar; do
    name=$(basename "$file" .aar) dir=$aar/x/$(basename "$file" .aar)
    unzip -qo "$file" -d "$dir"
    classes=$target/test-classes
    if [ -f "$aar/main/$name.aar" ]; then
        classes=$target/classes
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
    # sdp-android's classes.jar is an empty zip, on which unzip warns with exit code 1.
    unzip -qo "$dir/classes.jar" -d "$classes" || [ $? -eq 1 ]
done

# aapt 1 needs attr as type 0x01, where R has anim: compile with the two swapped, then swap back.
cp -r "$base/src/main/res" "$target/res"
sed -i 's/"0x7f01/"0x7fXX/; s/"0x7f04/"0x7f01/; s/"0x7fXX/"0x7f04/' "$target/res/values/public.xml"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$target/res" "${res[@]}" \
    -A "$base/src/main/assets" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" -F "$target/resources.ap_"
rm "$gen/com/welrotra/pchickengame/R.java" "$gen/androidx/cardview/R.java"
python3 "$base/tools/swap-types.py" "$target/resources.ap_" $(find "$gen" -name R.java)

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.welrotra.pchickengame
PROPS
