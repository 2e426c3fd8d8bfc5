#!/usr/bin/env bash
# Links the app's resources with every unpacked AAR's res/ through Debian's aapt: writes R.java for
# app.telnoro and each library package into the compiled sources, the resource package that
# Robolectric loads, and the test_config.properties that points Robolectric at it.
set -euo pipefail
out=$1
aars=${2:-$out/aars}
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$out/aapt
rm -rf "$work" && mkdir -p "$work/res"
args=() packages=()
for aar in "$aars"/*/; do
  name=$(basename "$aar")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$work/res/$name"
  # Debian's aapt reads neither <id name="x"/> nor the attribute android:lStar (newer than its framework).
  find "$work/res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item name="\1" type="id"/>#g' \
    -e '/<item name="android:lStar"/d' -e '/<attr name="android:lStar"/d' -e 's# android:lStar="[^"]*"##g' {} +
  args+=(-S "$work/res/$name")
done
# Tests run on the app's manifest plus the host activity of Compose's test rule (as ui-test-manifest adds it).
mkdir -p "$out/test-manifest" "$out/test-classes/com/android/tools"
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  "$root/src/main/AndroidManifest.xml" > "$out/test-manifest/AndroidManifest.xml"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^app\.telnoro$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$out/test-manifest/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${args[@]}" \
  --extra-packages "$extra" \
  -J "$out/src-included" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$out/test-manifest/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=app.telnoro
PROPS
