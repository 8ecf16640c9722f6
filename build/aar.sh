#!/bin/sh
# Run from the project dir by maven-antrun-plugin. Unpacks target/aar/*.aar: classes.jar and
# libs/*.jar -> target/aar-classes (on every class path); res -> Debian's aapt, which writes
# R.java for the app and every AAR package (--extra-packages) and target/resources.ap_.
set -e
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  echo "aar.sh: run: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
T=target; X=$T/aar-x; C=$T/aar-classes; R=$T/generated-sources/r; S=$T/aar.stamp
if [ -f $S ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aar -newer $S | head -n 1)" ]; then exit 0; fi
rm -rf $X $C $R; mkdir -p $X $C $R
RES=""; PKGS=""
for f in $T/aar/*.aar; do
  d=$X/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $C; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RES="$RES -S $d/res"; fi
  PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
PKGS=$(echo $PKGS | tr ' ' '\n' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I $FW -J $R -F $T/resources.ap_ --extra-packages "$PKGS"
touch $S
