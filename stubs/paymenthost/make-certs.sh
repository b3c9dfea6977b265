#!/usr/bin/env bash
# Makes the payment host stand-in's certificates (30 years): host.p12, the pinned one the server
# presents, also the app's root certificate (res/raw/sbsrootca2.crt) and, by its SHA-1, the app's
# default fingerprint (res/values/arrays.xml); other.p12, one with the same names but not pinned.
set -euo pipefail
cd "$(dirname "$0")"
names=dns:mpos.site1.vendor.example,dns:mpos.site2.vendor.example
names=$names,dns:mpos.qly.site1.vendor.example,dns:mpos.qly.site2.vendor.example
for ks in host other; do
  rm -f $ks.p12
  keytool -genkeypair -keystore $ks.p12 -storetype PKCS12 -storepass paymenthost -alias host \
    -keyalg RSA -keysize 2048 -validity 10958 -dname "CN=Payment host stand-in ($ks)" -ext "san=$names"
done
res=../../src/main/res
keytool -exportcert -rfc -keystore host.p12 -storepass paymenthost -alias host > $res/raw/sbsrootca2.crt
sha1=$(keytool -exportcert -keystore host.p12 -storepass paymenthost -alias host | sha1sum | cut -c1-40 \
  | sed 's/../&:/g; s/:$//')
sed -i "s|<item>.*</item>|<item>$sha1</item>|" $res/values/arrays.xml
