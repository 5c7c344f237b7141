#!/usr/bin/env bash
# Builds the app and starts it under Robolectric with the backend stand-in (see README, "Running the app").
# Usage: scripts/run-app.sh [ACTIONS_FILE]     (without a file, actions are read from standard input)
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -z "${JAVA_HOME:-}" ] || [ ! -x "$JAVA_HOME/bin/java" ] || ! "$JAVA_HOME/bin/java" -version 2>&1 | grep -q '"25'; then
  JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-* 2>/dev/null | head -n1)
  [ -n "$JAVA_HOME" ] || { echo "run-app.sh: needs the Temurin JDK 25 under /usr/lib/jvm" >&2; exit 1; }
  export JAVA_HOME
fi
ACTIONS="${1:+$(realpath "$1")}"
exec mvn -B -q --no-transfer-progress test-compile exec:java -Dexec.classpathScope=test \
  -Dexec.mainClass=apphost.RunApp -Dhost.actions="$ACTIONS" ${HOST_OPTS:-} -Drobolectric.usePreinstrumentedJars=false \
  -Dexec.cleanupDaemonThreads=false ${BUILD_DIR:+-Dbuild.dir="$BUILD_DIR"}
