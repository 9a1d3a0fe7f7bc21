#!/usr/bin/env bash
# The Android side of the Maven build (pom.xml runs it after the AARs are unpacked under target/aar):
#  1. the classes of every AAR (classes.jar, libs/*.jar) go into target/classes, so that the
#     compiler and the tests see them;
#  2. one aapt call compiles the app's res/ with every AAR's res/ and writes the R classes of the
#     app, of the packages the code imports R from, and of each AAR, plus the resource APK;
#  3. Robolectric finds that APK and the manifest through com/android/tools/test_config.properties.
set -euo pipefail
target=$1 manifest=$2 appres=$3
aars=$target/aar
mkdir -p "$aars"
classes=$target/classes
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
app_package=tech.veldetor.meeting.app
# R classes that the code imports besides the app's own
own_packages=tech.veldetor.meeting.somoui:tech.veldetor.meeting.somoui.ext:tech.veldetor.meeting.kit:com.xg.hw

mkdir -p "$classes" "$gen" "$target/test-classes/com/android/tools"

stamp=$aars/.classes-unpacked
# unpacked again whenever the set of AARs changes
aar_list=$(ls "$target"/aar-files 2>/dev/null || true)
if [ -n "$aar_list" ] && [ "$(cat "$stamp" 2>/dev/null)" != "$aar_list" ]; then
    for f in "$target"/aar-files/*.aar; do
        unzip -qo "$f" -x 'jni/*' -d "$aars/$(basename "$f" .aar)" 2>/dev/null || [ $? -eq 11 ]
    done
    for d in "$aars"/*/; do
        for j in "$d"classes.jar "$d"libs/*.jar; do
            [ -s "$j" ] && { unzip -qo "$j" -d "$classes" -x "module-info.class" "META-INF/versions/*" 2>/dev/null || true; }
        done
        # aapt 1 refuses <id name="…"/> in values files: write them as items
        for v in "$d"res/values*/*.xml; do
            [ -f "$v" ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$v"
        done
    done
    echo "$aar_list" > "$stamp"
fi

res_args=(-S "$appres")
packages=$own_packages
for d in "$aars"/*/; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages=$packages:$pkg
    # the old support libraries are there only for SmartRefreshLayout's android.support.v4 types;
    # their attributes clash with AndroidX's, so their res stays out (their R classes are still made)
    case $(basename "$d") in com.android.support.*|android.arch.*) continue ;; esac
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
done

# the pages and files the app ships (assets/ beside the manifest)
assets=$(dirname "$manifest")/assets
[ -d "$assets" ] && res_args+=(-A "$assets")

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m -J "$gen" -M "$manifest" "${res_args[@]}" -I "$framework" \
    --auto-add-overlay --extra-packages "$packages" \
    -F "$target/resources.ap_" > "$target/aapt.log" 2>&1 || { grep -v 'libpng warning' "$target/aapt.log"; exit 1; }

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$app_package
PROPS
