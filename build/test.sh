#!/usr/bin/env bash
# Builds Telnoro and runs its tests on a clean checkout: installs the Debian packages the build
# needs, unpacks the AARs (first Maven run), then compiles and tests with their classes.
set -euo pipefail
cd "$(dirname "$0")/.."
need=()
for pkg in aapt android-framework-res libolm-dev gcc unzip; do
  dpkg -s "$pkg" >/dev/null 2>&1 || need+=("$pkg")
done
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi
mvn -q -B initialize
mvn -B test "$@"
