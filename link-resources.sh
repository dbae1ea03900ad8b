#!/usr/bin/env bash
# Links src/main/res with Debian's aapt2 into target/app.ap_, keeping the ids that R.java holds.
set -euo pipefail
cd "$(dirname "$0")"
PKG=com.quasanor.workoutathleticlite
mkdir -p target
awk -v pkg="$PKG" '
  /static final class/ { type = $5 }
  type != "styleable" && /static final int [A-Za-z_0-9]+=0x/ {
    split($5, kv, "[=;]"); print pkg ":" type "/" kv[1] " = " kv[2]
  }' src/main/java/com/quasanor/workoutathleticlite/R.java > target/stable-ids.txt
rm -f target/res.zip
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --stable-ids target/stable-ids.txt -o target/app.ap_
