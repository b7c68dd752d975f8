#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven resolved, putting their
# classes into target/classes (test-only AARs into target/test-classes) and their res/ beside, then
# runs Debian's aapt over the app's and the libraries' resources to make the R classes and
# target/resources.ap_, which Robolectric reads (see src/test/resources/com/android/tools).
set -eu
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r
read_list() { [ -f "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
main=$(read_list $T/aar-main.txt | tr "\n" " ")
tests=$(read_list $T/aar-test.txt)

unpack() { # aar, classes dir; prints the unpacked folder
  local aar=$1 dest=$2 dir j
  dir=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # aapt 1 reads only <item type="id" .../>, newer AARs write <id .../>
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true; fi
  for j in "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || true; fi
  done
  echo "$dir"
}

res=(-S src/main/res)
pkgs=com.ma32767.common:com.ma32767.custom:com.jzxiang.pickerview
for aar in $main; do
  dir=$(unpack "$aar" $T/classes)
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then pkgs="$pkgs:$pkg"; fi
  fi
done
for aar in $tests; do
  case " $main " in *" $aar "*) ;; *) unpack "$aar" $T/test-classes > /dev/null ;; esac
done

assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
