#!/bin/bash
# Run by Maven with the AARs: their classes into target/classes; R and resources.ap_ by aapt.
set -e
mkdir -p target/aar target/classes target/r
res=() packages=()
for aar in "$@"; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
  [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
  sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values*/*.xml 2>/dev/null || true
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/r -F target/resources.ap_
javac -nowarn -d target/classes $(find target/r -name R.java)
