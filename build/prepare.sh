#!/usr/bin/env bash
# Called by Maven (generate-sources) with the target folder. Unpacks every AAR that
# maven-dependency-plugin copied to target/aars: its classes.jar and libs/*.jar go into
# target/classes (so they are on the compile and test class paths), its res/ into target/aar/NAME/res,
# rewritten where Debian's aapt v1 can't read it. Then aapt links src/main/res with the AARs' res
# against the framework into target/resources.ap_ and writes R.java; build/swaptypes.py moves anim
# to the type id that the code holds; build/rclasses.py adds an R class
# for each AAR package and each module R the code imports, whose nested classes extend the app's.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
out=$target/aar
gen=$target/generated-sources/r
mkdir -p "$out" "$target/classes" "$gen"

stamp=$out/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  rm -rf "$out" && mkdir -p "$out"
  for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt v1: <id name=".."/> is unknown; no format on android: attrs; @id/x before @+id/x.
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
        -e 's#"@id/#"@+id/#g'
    fi
  done
  # ARouter 1.5.2 and stickyheaders 0.4.3 are built against the support library: move their class
  # references to the androidx names (as Android's jetifier does).
  python3 "$base/build/jetify.py" "$target/classes/com/alibaba" "$target/classes/com/timehop"
  # A stand-in in stubs/ takes the place of a served class that needs the Google Play services app
  # (play-services-basement's ProviderInstaller): drop the served copy, javac writes the stand-in.
  (cd "$base/stubs" && find . -name '*.java') | while read -r src; do
    rm -f "$target/classes/${src%.java}.class" "$target/classes/${src%.java}"\$*.class
  done
  touch "$stamp"
fi

args=()
for dir in "$out"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${args[@]}" -A "$base/src/main/assets" \
  -J "$gen" -F "$target/resources.ap_"
python3 "$base/build/swaptypes.py" "$target/resources.ap_" "$gen"
python3 "$base/build/rclasses.py" "$gen" "$out" "$base/src/main/java"
