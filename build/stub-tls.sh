#!/usr/bin/env bash
# Settings that point the app's fixed https hosts at the backend stand-in (stubs/.../BackendStub),
# made at build time (pom.xml runs it):
#  1. <target>/stub-hosts: every backend host -> 127.0.0.1, for -Djdk.net.hosts.file;
#  2. <target>/stub-keystore.p12: one key pair whose certificate lists every host as a
#     subjectAltName, which the stand-in serves (-Dstub.keystore);
#  3. <target>/stub-truststore.p12: that certificate alone, for -Djavax.net.ssl.trustStore.
# Both stores are PKCS12 with the password "changeit". The code's URLs stay as they are.
set -euo pipefail
target=${1:-target}
pass=changeit
# The hosts the code posts to (net.api, module.net.api, somosdk.SomoInitializer) and those of
# the orphaned clients (module.net.NetManager, module.net.api.{Account,Billing,File}Api,
# somosdk.net.SomoNetApi), which use the same paths.
hosts=(
  users.service.example rooms.service.example payments.service.example
  file.video.example update.video.example uploads.service.example stats.service.example
  udb.video.veldetor.tech vmt.video.veldetor.tech
  udb.meeting-api.example vmt.meeting-api.example
  udb.video.vendor.example billing.video.vendor.example file.video.vendor.example
  udb.video.meetingco.example update.video.meetingco.example file.video.meetingco.example
)
mkdir -p "$target"
hostsfile=$target/stub-hosts
keystore=$target/stub-keystore.p12
truststore=$target/stub-truststore.p12

{
  echo "127.0.0.1 localhost"
  for h in "${hosts[@]}"; do echo "127.0.0.1 $h"; done
} > "$hostsfile.tmp"
mv "$hostsfile.tmp" "$hostsfile"

# A store older than this script (or its host list) is made again.
if [[ -f $keystore && -f $truststore && $keystore -nt ${BASH_SOURCE[0]} ]]; then
  exit 0
fi
san="ip:127.0.0.1,dns:localhost"
for h in "${hosts[@]}"; do san="$san,dns:$h"; done
rm -f "$keystore" "$truststore" "$target/stub-cert.pem"
keytool -genkeypair -alias stub-backend -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=stub-backend" -ext "SAN=$san" \
  -storetype PKCS12 -keystore "$keystore" -storepass "$pass" -keypass "$pass" >/dev/null 2>&1
keytool -exportcert -rfc -alias stub-backend -keystore "$keystore" -storepass "$pass" \
  -file "$target/stub-cert.pem" >/dev/null 2>&1
keytool -importcert -noprompt -alias stub-backend -file "$target/stub-cert.pem" \
  -storetype PKCS12 -keystore "$truststore" -storepass "$pass" >/dev/null 2>&1
echo "stub-tls: $hostsfile, $keystore, $truststore (${#hosts[@]} hosts)"
