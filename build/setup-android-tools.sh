#!/bin/sh
# Installs what the Maven build calls before it compiles: Debian's Android 10 aapt (v1) and the API 29
# framework-res.apk that aapt links against. Nothing is done when both are there.
set -eu
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=""
  [ "$(id -u)" -eq 0 ] || SUDO="sudo"
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res
fi
