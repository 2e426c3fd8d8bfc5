#!/usr/bin/env bash
# Unpacks each copied AAR (classes.jar, res/, manifest) into a folder of its own; the marker file
# switches on the profile that puts the classes.jar files on the class path.
set -euo pipefail
dir=$1
for aar in "$dir"/files/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$dir/$name/classes.jar" ] && continue
  rm -rf "$dir/$name" && mkdir -p "$dir/$name"
  unzip -q -o "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$dir/$name" 2>/dev/null || true
done
touch "$dir/.unpacked"
