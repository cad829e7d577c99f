#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt: target/resources.ap_ (what Robolectric loads) and the R
# classes in target/generated-sources/r, for com.wellebex.winner, the other packages whose R the code imports
# and each unpacked AAR that ships resources. Called by the build (generate-sources); arg 1: framework-res.apk,
# arg 2: the build directory (target).
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
t=${2:-target}
out=$t/generated-sources/r
rm -rf "$out" && mkdir -p "$out" src/main/assets
# R packages of the app's own code; com.wellebex.jsnative, com.wellebex.servicegmu and
# com.sensetime.senseid.sdk.ocr.quality ship their R.java with fixed ids (res/values/public.xml keeps them).
packages=com.wellebex.privateplacement:com.mitator.signstandardsdk:com.wellebex.liveness:com.wellebex.anychat:com.wellebex.gmubase:com.wellebex.permissions
res=(-S src/main/res)
for aar in $t/aars/*/; do
  [ -d "$aar/res" ] || continue
  res+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$framework" \
  --custom-package com.wellebex.winner --extra-packages "$packages" \
  -J "$out" -F $t/resources.ap_
