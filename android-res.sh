#!/usr/bin/env bash
# Called by pom.xml (generate-sources): puts the AARs' classes on the class paths, packages
# src/main/res with Debian's aapt into R classes, writes Robolectric's test config and stages
# the sources of the build (src/main/java less the pom's excluded.sources) in target/src-main.
# Usage: android-res.sh <basedir> <target> <app.package> <framework-res.apk> <r.packages> <excluded.sources>
set -euo pipefail
base=$1 target=$2 pkg=$3 framework=$4 rpkgs=$5 excluded=$6
aar=$target/aar

unpack() { # <list> <dir> <classes dir>
  local list=$1 dir=$2 classes=$3 n=0
  # a changed dependency list renumbers the folders, and a cleaned class folder lacks their classes: start anew
  cmp -s "$list" "$classes/.aar.list" || rm -rf "$dir"
  mkdir -p "$dir" "$classes"
  cp "$list" "$classes/.aar.list"
  tr ':' '\n' < "$list" | while read -r f || [ -n "$f" ]; do
    [ -n "$f" ] || continue
    n=$((n + 1))
    local out; out=$dir/$(printf %03d $n)-$(basename "$f" .aar)
    if [ ! -d "$out" ]; then
      mkdir -p "$out"
      unzip -q -o "$f" -d "$out"
      for j in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -q -o "$j" -d "$classes" -x 'META-INF/*' 'module-info.class' || [ $? -eq 11 ]
        unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$out/km" || [ $? -eq 11 ]
      done
      if [ -d "$out/km/META-INF" ]; then
        mkdir -p "$classes/META-INF"
        for m in "$out"/km/META-INF/*.kotlin_module; do
          cp "$m" "$classes/META-INF/$(basename "$out")_$(basename "$m")"
        done
      fi
      # aapt v1 cannot read some aapt2-era resource forms
      if [ -d "$out/res" ]; then
        find "$out/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
          's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g' {} +
        find "$out/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      fi
    fi
  done
}
unpack "$aar/main.list" "$aar/main" "$target/classes"
unpack "$aar/test.list" "$aar/test" "$target/test-classes"
# ARouter names the support library, which an AndroidX build has not: jetify arouter-api and the kapt run's arouter-compiler
find "$target/classes/com/alibaba/android/arouter" "$target/kapt-ap" -name '*.class' -exec perl "$base/jetify.pl" {} +

# R classes: the app's package, every AAR package with resources, and the project's other R packages
res_args=(-S "$base/src/main/res")
extra=$(echo $rpkgs | tr ' ' ':')
for d in "$aar"/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    extra=$extra:$p
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "${extra#:}" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
EOF

# The sources of the build
rm -rf "$target/src-main"
mkdir -p "$target/src-main"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | sort > "$target/sources.all"
echo $excluded | tr ' ' '\n' | grep -v '^$' | sed 's|^src/main/java/||' | sort -u > "$target/sources.excluded" || true
while read -r f; do
  skip=
  while read -r e; do
    case "$f" in "$e"|"$e"/*) skip=1; break ;; esac
  done < "$target/sources.excluded"
  if [ -z "$skip" ]; then mkdir -p "$target/src-main/$(dirname "$f")"; ln "$base/src/main/java/$f" "$target/src-main/$f" 2>/dev/null || cp "$base/src/main/java/$f" "$target/src-main/$f"; fi
done < "$target/sources.all"
