#!/usr/bin/env bash
# Unpacks the AARs that the build copied to target/aar-files: each into target/aars/<name>/ (res/ and the
# manifest for aapt), and the classes of its classes.jar into target/classes, or target/test-classes for
# androidx.test (Robolectric's). Called by the build (initialize).
set -euo pipefail
mkdir -p target/aars target/classes target/test-classes
for f in target/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir=target/aars/$name
  [ "$dir/classes.jar" -nt "$f" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  [ -f "$dir/classes.jar" ] || continue
  case "$name" in androidx.test*) dest=target/test-classes ;; *) dest=target/classes ;; esac
  unzip -q -o "$dir/classes.jar" -d "$dest" -x "META-INF/*" || [ $? -eq 11 ]
done
