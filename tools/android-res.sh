#!/usr/bin/env bash
# Android resources and AARs for a plain Maven build; run by Maven (exec-maven-plugin) at
# generate-sources, after maven-dependency-plugin copied every resolved AAR to target/aar/.
#  1. unzips each AAR; its classes.jar (and libs/*.jar) go into target/classes, so they are on
#     every class path (kotlinc, javac, surefire) with no further set-up;
#  2. aapt2 (Debian) compiles each AAR's res/ and src/main/res, then links them into
#     target/android/resources.ap_, keeping every id of the checked-in R.java files (--stable-ids);
#  3. compiles an R class for each AAR's package and for the app's own packages that have none
#     checked in (not for packages whose R is checked in);
#  4. writes com/android/tools/test_config.properties for Robolectric.
# Usage: android-res.sh <project basedir> <java home>
set -euo pipefail
B=$(cd "$1" && pwd); JAVA_HOME=$2
T=${3:-$B/target}; W=$T/android; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$W" "$T/src"; mkdir -p "$W/aar" "$W/flat" "$W/gen" "$W/fx/res/values" "$W/rids/values" "$T/classes" "$T/test-classes/com/android/tools"
command -v aapt2 >/dev/null && [ -f $FW ] || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }

pkg() { sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$1"; }
main=$(pkg "$B/src/main/AndroidManifest.xml")
libs=(); pkgs=()
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$W/aar/$n
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$T/classes"; fi
  done
  rm -f "$T/classes/module-info.class" "$T/classes/META-INF/MANIFEST.MF"
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$d/res" -o "$W/flat/$n.zip"
    libs+=(-R "$W/flat/$n.zip")   # overlays: two libraries may define one resource (the later one wins)
    p=$(pkg "$d/AndroidManifest.xml")
    [ "$p" = "$main" ] || [ -f "$B/src/main/java/${p//.//}/R.java" ] || pkgs+=("$p")
  fi
done
# The app's packages whose code uses an R that is not checked in get one generated as well.
for p in com.talnelin.refresh com.talnelin.view com.talnelin.mvp com.talnelin.litesdk \
         com.talnelin.framework.jsbridge com.talnelin.framework.update com.talnelin.pda.h5; do
  [ -f "$B/src/main/java/${p//.//}/R.java" ] || pkgs+=("$p")
done

# Framework attrs newer than Debian's framework-res (API 29) that AARs name; ids from android-all's
# android.R.attr. They must be <public>, or aapt2 says "resource android:attr/lStar is private".
cat > "$W/fx/res/values/attrs.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
echo '<manifest package="android"/>' > "$W/fx/AndroidManifest.xml"
aapt2 compile --dir "$W/fx/res" -o "$W/fx/res.zip"
aapt2 link -x --manifest "$W/fx/AndroidManifest.xml" -o "$W/fx.apk" "$W/fx/res.zip"

# Stable ids: every entry of every checked-in R.java (styleables excepted), named in the manifest's
# package. R writes a style "A.B" as A_B: take the dotted name from the app's or the AARs' values.
rfiles=$(find "$B/src/main/java" -name R.java)
grep -rhoE '<style [^>]*name="[^"]+"' "$B/src/main/res" "$W"/aar/*/res 2>/dev/null | sed 's/.*name="//; s/"$//' > "$W/styles.txt" || true
awk -v pkg="$main" 'FILENAME == ARGV[1] { k = $0; gsub(/[.:]/, "_", k); dot[k] = $0; next }
  /class [a-z]+ *\{/ { for (i = 1; i < NF; i++) if ($i == "class") t = $(i + 1) }
  t != "styleable" && match($0, /int [A-Za-z0-9_]+ *= *[0-9]+ *;/) {
    split(substr($0, RSTART + 4, RLENGTH - 5), kv, /[ =]+/); n = kv[1]
    if (t == "style" && n in dot) n = dot[n]
    printf "%s:%s/%s = 0x%08x\n", pkg, t, n, kv[2] }' "$W/styles.txt" $rfiles | sort -u > "$W/stable-ids.txt"
# aapt2 silently keeps the last id of a name listed twice: stop instead.
dup=$(cut -d' ' -f1 "$W/stable-ids.txt" | uniq -d)
[ -z "$dup" ] || { echo "checked-in R.java files give these names two ids:" $dup >&2; exit 1; }
# Declare each R id, so code-only ids exist in the table too (ids are weak: layouts may repeat them).
{ echo '<resources>'; sed -n 's#^[^:]*:id/\([^ ]*\) = .*#  <item type="id" name="\1"/>#p' "$W/stable-ids.txt"; echo '</resources>'; } > "$W/rids/values/r_ids.xml"
aapt2 compile --dir "$W/rids" -o "$W/rids.zip"
aapt2 compile --dir "$B/src/main/res" -o "$W/app.zip"

assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
# The app's res is the last overlay, so it overrides the libraries.
aapt2 link -o "$W/resources.ap_" --manifest "$B/src/main/AndroidManifest.xml" -I $FW -I "$W/fx.apk" \
  --auto-add-overlay --stable-ids "$W/stable-ids.txt" --java "$W/gen" ${extra:+--extra-packages "$extra"} \
  "${assets[@]}" "${libs[@]}" -R "$W/rids.zip" -R "$W/app.zip"

# R classes of the AARs' and those app packages, compiled straight into target/classes.
srcs=(); for p in "${pkgs[@]}"; do srcs+=("$W/gen/${p//.//}/R.java"); done
[ ${#srcs[@]} -eq 0 ] || "$JAVA_HOME/bin/javac" -nowarn -encoding UTF-8 -d "$T/classes" "${srcs[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$W/resources.ap_
EOF
