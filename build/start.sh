#!/usr/bin/env bash
# Starts Telnoro as a user would open it: the API stand-in on 127.0.0.1, then MainActivity under
# Robolectric; prints the texts of the screen shown and writes target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B initialize
mvn -q -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
