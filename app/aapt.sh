#!/usr/bin/env bash
# Makes R.java for every R package the code imports, and the resource APK that Robolectric reads (binary mode).
# $1 src/main  $2 target folder  $3 framework-res.apk  $4 extra R packages (colon separated)
set -euo pipefail
main=$1 target=$2 framework=$3 packages=$4
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" -S "$main/res" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.ap_"
