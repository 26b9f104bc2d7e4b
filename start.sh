#!/usr/bin/env bash
# Starts the program: the replacement server (stubs/server) as a process on this machine, then the
# app under Robolectric from its manifest (launcher activity + Application, as a phone would), with
# the app's server setting (littlebee.server) pointed at it. Prints what the first screen shows and
# writes target/first-screen.png.   Usage: ./start.sh [port]   (default 8080)
set -euo pipefail
cd "$(dirname "$0")"
PORT=${1:-8080}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" com.daldelix.littlebee.stub.server.StubServer "$PORT" target/server-state &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break; sleep 0.2; done
mvn -B surefire:test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dlittlebee.server="http://127.0.0.1:$PORT" | grep -E '^(==|screen:|texts:|dialog:|screenshot:|\[stub-server\])|ERROR|FAIL'
