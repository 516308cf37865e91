#!/usr/bin/env bash
# Installs Debian's aapt and android-framework-res (the build's resource compiler and the framework
# resources it links against). Does nothing when both are there.
set -euo pipefail
if command -v aapt >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
sudo=""
[ "$(id -u)" -ne 0 ] && sudo="sudo"
$sudo apt-get update -qq
DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -qq aapt android-framework-res
