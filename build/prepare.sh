#!/usr/bin/env bash
# Build step (generate-sources): unpack the AARs that Maven copied to target/aars, put their classes on
# the class path, run Debian's aapt over the app's resources and the AARs' resources (R for every package
# and target/resources.ap_ for Robolectric), and copy the app's R to R2 (ButterKnife style).
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/empty" "$target/generated-sources/r"

res_args=()
packages="com.lansator:com.lansator.commonlib"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir/.unpacked"
  fi
  case "$name" in androidx.*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
  if [ -z "${SKIP_CLASSES:-}" ] && [ ! -f "$out/.aar-$name" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
    done
    touch "$out/.aar-$name"
  fi
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done

rm -rf "$target/generated-sources/r"/*
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$packages" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

r="$target/generated-sources/r/com/lansator/bstapplib"
sed 's/public final class R {/public final class R2 {/' "$r/R.java" > "$r/R2.java"
