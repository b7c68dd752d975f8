#!/usr/bin/env bash
# README's start command: builds the app, then runs it on a phone under Robolectric (AppHost),
# reading actions from standard input.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test < /dev/null >&2
exec java -Dsino.city="${SINO_CITY:-北京市}" -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote --add-opens java.base/java.io=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
  com.galvanex.sino.host.AppHost
