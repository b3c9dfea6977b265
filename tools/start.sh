#!/usr/bin/env bash
# Starts the app under Robolectric and answers channel calls read from standard input (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
log=$(mktemp)
mvn -q -B -DskipTests test-compile > "$log" 2>&1 || { cat "$log"; exit 1; }
rm -f "$log"
# Real pixels (Robolectric's native graphics), so the text the printers draw shows: Robolectric has
# its native runtime for Linux on x86_64 only.
graphics=()
[ "$(uname -m)" = x86_64 ] && graphics=(-Drobolectric.graphicsMode=NATIVE)
exec java "${graphics[@]}" -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native \
  -Djdk.net.hosts.file=stubs/paymenthost/hosts \
  -Drobolectric.logging=stderr com.pos.mpos.Start
