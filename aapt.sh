#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aars (their classes go to target/classes, androidx.test's to
# target/test-classes), then links the app's resources with theirs through Debian's aapt: writes R.java for the
# app and each library package (target/generated-sources/r) and the resource package Robolectric reads (resources.ap_).
set -euo pipefail
target="$1"; base="$(cd "$(dirname "$0")" && pwd)"
args=(); pkgs=()
for file in "$target"/aars/*.aar; do
  aar="${file%.aar}"
  rm -rf "$aar"; python3 -m zipfile -e "$file" "$aar"
  case "$aar" in */androidx.test.*) classes="$target/test-classes" ;; *) classes="$target/classes" ;; esac
  mkdir -p "$classes"; [ -f "$aar/classes.jar" ] && python3 -m zipfile -e "$aar/classes.jar" "$classes"
  [ "$classes" = "$target/classes" ] && [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  args+=(-S "$aar/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
