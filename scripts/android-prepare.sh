#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven resolved, puts their
# classes on the compile and test class paths, and has Debian's aapt build R and the resource
# package (target/resources.ap_) that Robolectric loads.
#   $1 = file listing the runtime AARs, $2 = file listing all test-scope AARs (Maven's order)
set -euo pipefail
cd "$(dirname "$0")/.."
main_list=$(tr ':' '\n' < "$1" | grep -v '^$' || true)
test_list=$(tr ':' '\n' < "$2" | grep -v '^$' || true)
pkg=com.yacinenew.tv21.alpha
aars=target/aars
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aars" target/classes target/test-classes target/generated-sources/r

# unzip an AAR once; its classes go into the given class folder, once
unpack() { # $1 aar, $2 classes dir
    local dir="$aars/$(basename "$1" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$1" -d "$dir" > /dev/null
        # aapt v1 reads neither of these aapt2 forms
        if compgen -G "$dir/res/values*" > /dev/null; then
            find "$dir"/res/values* -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        fi
    fi
    # a stamp in the class folder: its classes are extracted once, not on every build
    local stamp="$2/META-INF/$(basename "$dir").unpacked"
    if [ ! -f "$stamp" ]; then
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" > /dev/null
        done
        mkdir -p "$2/META-INF" && touch "$stamp"
    fi
    echo "$dir"
}

res_args=()
extra=()
for aar in $main_list; do
    dir=$(unpack "$aar" target/classes)
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in $test_list; do
    case " $main_list " in *" $aar "*) continue ;; esac
    unpack "$aar" target/test-classes > /dev/null
done

# R and the resource package, only when an input is newer than the last package
ap=target/resources.ap_
if [ ! -f "$ap" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer "$ap" 2>/dev/null | head -n 1)" ]; then
    assets=()
    [ -d src/main/assets ] && assets=(-A src/main/assets)
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
        "${assets[@]}" -I "$framework" -J target/generated-sources/r -F "$ap" \
        --extra-packages "$(IFS=:; echo "${extra[*]}")"
    # aapt's javadoc comments only slow javac down
    find target/generated-sources/r -name R.java -exec sed -i -e '/^\s*\/\*\*/,/\*\//d' {} +
fi

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$ap
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
