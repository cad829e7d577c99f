#!/usr/bin/env bash
# Unpacks the AARs that the build copied to target/aar-files: each into target/aars/<name>/ (res/ and the
# manifest for aapt), and the classes of its classes.jar into target/classes, or target/test-classes for
# androidx.test (Robolectric's). Called by the build (initialize); arg 1: the build directory (target).
set -euo pipefail
t=${1:-target}
mkdir -p $t/aars $t/classes $t/test-classes
for f in $t/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir=$t/aars/$name
  [ "$dir/classes.jar" -nt "$f" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  [ -f "$dir/classes.jar" ] || continue
  case "$name" in androidx.test*) dest=$t/test-classes ;; *) dest=$t/classes ;; esac
  unzip -q -o "$dir/classes.jar" -d "$dest" -x "META-INF/*" || [ $? -eq 11 ]
done
