#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:build-classpath wrote
# TARGET/aar-main.txt (AARs of scope compile/runtime) and TARGET/aar-all.txt (all scopes, incl. test).
#   aapt.sh BASEDIR TARGET_DIR [FRAMEWORK_RES_APK] [FIXUPS=true|false]
# 1. unzip each AAR to TARGET/aar/<name>/ ; its classes.jar (+ libs/*.jar) goes to
#      TARGET/classes       for main AARs  (compile and test class path)
#      TARGET/test-classes  for test-only AARs (androidx.test:monitor, espresso-idling-resource)
# 2. aapt: R.java for the app package and for each AAR package that has res/ -> TARGET/generated-sources/r
#          compiled resources + manifest (+ src/main/assets)                   -> TARGET/resources.ap_
set -euo pipefail
base=$1
target=$2
fw=${3:-/usr/share/android-framework-res/framework-res.apk}
fixups=${4:-true}

command -v aapt >/dev/null || { echo "aapt.sh: 'aapt' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$fw" ] || { echo "aapt.sh: $fw not found (apt-get install android-framework-res)" >&2; exit 1; }

unz() { # zip destdir [unzip args]
  local z=$1 d=$2; shift 2
  mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -d "$d"; else (cd "$d" && jar xf "$z"); fi
}
readlist() { # file -> one path per line
  [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true
}

rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes"

main=$(readlist "$target/aar-main.txt")
dirs=()
while IFS= read -r a; do
  [ -n "$a" ] || continue
  d=$target/aar/$(basename "$a" .aar)
  unz "$a" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$target/classes"; done
  if [ "$fixups" = true ] && [ -d "$d/res" ]; then
    # AAPT2-only syntax that aapt 1 rejects, rewritten to equivalent aapt 1 syntax:
    #  <id name="x"/>                         -> <item type="id" name="x"/>   (lifecycle 2.3+, savedstate 1.1+ ...)
    #  <attr format="float" name="android:y"/> -> <attr name="android:y"/>    (constraintlayout 2.x styleables)
    #  <dimen name="z">30%</dimen>            -> <item type="dimen" format="fraction" ...> (material 1.6+)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    #  "@id/x" forward references in layouts (aapt 1 needs the id declared first) -> "@+id/x"  (material 1.4+)
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    #  res/*-v30+ dirs: link against framework resources that API 29 lacks (material 1.6+: values-v31) -> dropped
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  fi
  dirs+=("$d")
done <<< "$main"

while IFS= read -r a; do  # test-only AARs: classes only
  [ -n "$a" ] || continue
  grep -qxF "$a" <<< "$main" && continue
  d=$target/aar/test/$(basename "$a" .aar)
  unz "$a" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$target/test-classes"; done
done <<< "$(readlist "$target/aar-all.txt")"

# Resource dirs, highest priority first: the app, then the AARs in Maven's resolution order
# (direct dependencies first, then theirs), so dependents override their dependencies.
res_args=(-S "$base/src/main/res")
pkgs=()
for d in "${dirs[@]}"; do
  [ -d "$d/res" ] || continue
  res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ]; then case " ${pkgs[*]-} " in *" $p "*) ;; *) pkgs+=("$p") ;; esac; fi
done
extra=$(IFS=:; echo "${pkgs[*]-}")

asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -n1)
echo "aapt.sh: ${#dirs[@]} AARs; R classes for $app_pkg ${extra//:/ }"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$target/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"
