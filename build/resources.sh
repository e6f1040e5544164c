#!/usr/bin/env bash
# Called by Maven at generate-sources: puts each AAR's classes on the class path,
# and links the app's and the AARs' resources with Debian's aapt into R (final ids)
# and target/resources.ap_, the resource apk that Robolectric loads.
set -euo pipefail
target=${1:-target}
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-res"

# aapt 1 cannot read the SDK 35 framework: link against API 31's resources.arsc
rm -rf "$target/framework" && mkdir -p "$target/framework"
unzip -qo "$target/extra/android-all-framework.jar" AndroidManifest.xml resources.arsc -d "$target/framework"
( cd "$target/framework" && rm -f ../framework-res.apk && zip -q ../framework-res.apk AndroidManifest.xml resources.arsc )
# androidx.test:monitor (test only): Maven leaves an AAR's classes off the class path
unzip -p "$target/extra/monitor.aar" classes.jar > "$target/extra/monitor-classes.jar"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="$target/aar-res/$name"
  rm -rf "$out" && mkdir -p "$out"
  unzip -qo "$aar" -d "$out" 'res/*' AndroidManifest.xml classes.jar 2>/dev/null || true
  if [ -f "$out/classes.jar" ]; then
    unzip -qo "$out/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
  fi
  if [ -d "$out/res" ]; then
    # aapt 1 knows ids only in the <item type="id"> form
    find "$out/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    res_args+=(-S "$out/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$target/framework-res.apk" -J "$target/generated-sources/r" \
  --custom-package si.GARLENO --extra-packages "$extra" -F "$target/resources.ap_"
