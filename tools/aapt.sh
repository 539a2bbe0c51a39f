#!/bin/bash
# Makes R and the resource apk with Debian's aapt from src/main/res and the aars' resources,
# and puts the aars' classes into target/classes. Called by the pom: aars gen target framework-res
set -e
aars="$1"; gen="$2"; target="$3"; fw="$4"
root="$(cd "$(dirname "$0")/.." && pwd)"
un="$target/aar-unpacked"
rm -rf "$un" "$gen"; mkdir -p "$un" "$gen" "$target/classes/com/android/tools"
res=(); pkgs=()
for aar in "$aars"/*.aar; do
  d="$un/$(basename "$aar" .aar)"
  mkdir -p "$d"; (cd "$d" && unzip -qo "$aar")
  [ -f "$d/classes.jar" ] && (cd "$target/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*')
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  "${assets[@]}" --auto-add-overlay --extra-packages "$extra" -I "$fw" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.ixritro.sceneryphotoeditor
P
