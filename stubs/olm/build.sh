#!/usr/bin/env bash
# Stand-in build: compiles telnoro_olm.c on libolm into OUTDIR/<JNA resource prefix>/libtelnoro_olm.so.
set -euo pipefail
out="${1:?usage: build.sh OUTDIR}"
here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
# JNA's Platform.RESOURCE_PREFIX for Linux on the compiler's target
case "$(gcc -dumpmachine)" in
  x86_64-*) prefix=linux-x86-64 ;;
  aarch64-*) prefix=linux-aarch64 ;;
  *) echo "build.sh: unsupported architecture $(gcc -dumpmachine)" >&2; exit 1 ;;
esac
mkdir -p "$out/$prefix"
gcc -shared -fPIC -O2 -std=gnu11 -Wall -fvisibility=hidden -Wl,--no-undefined \
  -o "$out/$prefix/libtelnoro_olm.so" "$here/telnoro_olm.c" -lolm -lpthread
