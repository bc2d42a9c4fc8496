#!/usr/bin/env bash
# Run by mvn (generate-sources, exec-maven-plugin) with the build directory as $1.
#  1. unzips every AAR listed in target/aars.txt (written by maven-dependency-plugin) to target/aar/,
#     and each AAR's classes.jar (+ libs/*.jar) into target/classes (=> compile and test class path);
#  2. rewrites the few aapt2-only constructs in the AARs' res/ that Debian's aapt v1 rejects;
#  3. aapt v1: src/main/res + every AAR's res/ -> target/app.ap_ (for Robolectric) and R.java for the
#     app and for every library package (--extra-packages) in target/generated-sources/r;
#  4. writes com/android/tools/test_config.properties, which points Robolectric at the resources.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
T=$(cd "${1:-target}" && pwd)
B=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "aapt.sh: $tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "aapt.sh: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
pkg() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }

# 1. AARs, in Maven's resolution order (direct dependencies first)
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes"
IFS=: read -ra aars < "$T/aars.txt" || true
dirs=()
for f in "${aars[@]}"; do
  d="$T/aar/$(basename "$f" .aar)"
  dirs+=("$d")
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    # an empty jar (22 bytes, e.g. sdp-android) makes unzip fail
    if [ -f "$j" ] && [ "$(stat -c%s "$j")" -gt 22 ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
done

# 2. aapt v1 rejects: <id name=".."/> (lifecycle >= 2.3, savedstate >= 1.1), <dimen>30%</dimen>
#    (material 1.6), format="..." on android: attrs in styleables (constraintlayout >= 2.0),
#    forward references "@id/x" to ids declared later in a layout (material >= 1.3), and resources in
#    -v30+ folders that use framework resources newer than the API 29 framework-res.apk (material 1.6)
sed -i -E -e 's#<id name=#<item type="id" name=#g' \
  -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  "$T"/aar/*/res/values*/*.xml
find "$T"/aar/*/res -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
rm -rf "$T"/aar/*/res/*-v3[0-9]

# 3. aapt: the app's res first (it wins), then each library's
res=(-S src/main/res)
# stand-ins that need resources of their own (the caller-id SDK: com.calldorado.android.R)
if [ -d stubs/res ]; then res+=(-S stubs/res); fi
pkgs=()
if [ -d stubs/res ]; then pkgs+=(com.calldorado.android); fi
for d in "${dirs[@]}"; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); pkgs+=("$(pkg "$d/AndroidManifest.xml")"); fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res[@]}" "${assets[@]}" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"

# 4. Robolectric's binary-resources configuration (read from the test class path)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/app.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
EOF
