#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that target/aar holds into the class folders
# and compiles the resources with aapt into target/phoneclone.ap_ (read by Robolectric) and
# their R classes into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aar/unpacked gen=target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes target/test-classes
res=() packages=()
for scope in main test; do
    classes=target/classes
    [ "$scope" = test ] && classes=target/test-classes
    for aar in target/aar/"$scope"/*.aar; do
        name=$(basename "$aar" .aar)
        # The test scope repeats the main AARs, already on the test classpath.
        [ "$scope" = test ] && [ -e "target/aar/main/$name.aar" ] && continue
        dir="$out/$name"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        if [ "$scope" = main ] && [ -d "$dir/res" ]; then
            # aapt v1 reads <item type="id"> where aapt2 writes <id>.
            find "$dir/res" -path '*values*' -name '*.xml' \
                -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F target/phoneclone.ap_
# The checked-in R.java is the app's R.
rm "$gen"/clone/phone/clone/smart/phonecloneswitchphone/R.java
