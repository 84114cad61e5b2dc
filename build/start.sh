#!/usr/bin/env bash
# The start: makes the placeholder client folder, starts the stand-in servers on 127.0.0.1, and
# runs the launcher activity under Robolectric (StartTest), which writes PNGs of its screens to
# target/start*.png. The stand-in's log is target/server.log.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
java stubs/clientdata/MakeClientData.java target/clientdata
java stubs/server/StandInServer.java > target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
mvn -B test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false -Dstart.clientdir="$PWD/target/clientdata"
echo "screens: target/start*.png; the stand-in's log:"
cat target/server.log
