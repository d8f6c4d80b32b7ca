#!/bin/sh
# Installs what the build needs besides Java 17 and Maven (Debian 12, as root; amd64 or arm64).
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res
fi
