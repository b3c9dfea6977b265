#!/usr/bin/env bash
# Starts the app under Robolectric and answers channel calls read from standard input (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
log=$(mktemp)
mvn -q -B -DskipTests test-compile > "$log" 2>&1 || { cat "$log"; exit 1; }
rm -f "$log"
exec java -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native \
  -Djdk.net.hosts.file=stubs/paymenthost/hosts \
  -Drobolectric.logging=stderr com.pos.mpos.Start
