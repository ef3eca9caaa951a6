#!/usr/bin/env bash
# Turns the AAR dependencies Maven resolved into what javac, aapt and Robolectric need.
#  - explodes every .aar listed by dependency:build-classpath (Maven's class-path order)
#  - main-scope AARs: classes.jar + libs/*.jar -> target/classes
#    test-only AARs (androidx.test:monitor ...): -> target/test-classes
#  - aapt: app res + every AAR's res (overlays, app first), R.java for the app package and
#    for every AAR package (non-empty R.txt) whose R class some class or source names,
#    and the resources apk (manifest + resources.arsc + assets) Robolectric loads.
# Classes of an AAR dropped from the pom stay in target/classes until 'mvn clean'.
# Usage: aar-prep.sh <basedir> <build dir>; env AAPT, ANDROID_FRAMEWORK_RES override tools.
set -euo pipefail

BASEDIR=$1
OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
STUB_RES=$BASEDIR/stubs/res
# R packages of the library stand-ins in stubs/ (one per line), generated beside the app's R
STUB_R=$BASEDIR/stubs/r-packages.txt
WORK=$OUT/aar
EXPLODED=$WORK/exploded
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aar-prep: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "aar-prep: unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "aar-prep: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN_AARS < <(list "$WORK/main.classpath")
mapfile -t ALL_AARS < <(list "$WORK/test.classpath")

# Skip everything when no input changed since the last run (warm builds).
STAMP=$WORK/inputs.sha1
digest=$( { cat "$0" "$WORK/main.classpath" "$WORK/test.classpath";
            { find "$MANIFEST" "$RES" "$ASSETS" "$STUB_RES" "$STUB_R" -type f -printf '%p %s %T@\n' 2>/dev/null || true; } | sort
            { grep -rhoE '[a-z][A-Za-z0-9_.]*\.R\b' "$BASEDIR/src/main/java" "$BASEDIR/stubs/java" 2>/dev/null || true; } | sort -u; } \
          | sha1sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$digest" ] && [ -f "$APK" ] && [ -d "$GEN" ] \
   && [ -f "$OUT/classes/.aar-classes" ] && [ -f "$OUT/test-classes/.aar-classes" ]; then
  echo "aar-prep: up to date"
  exit 0
fi

rm -rf "$EXPLODED" "$GEN" "$APK"
mkdir -p "$EXPLODED" "$GEN" "$OUT/classes" "$OUT/test-classes"

extract_classes() { # <exploded aar> <dest dir>
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

RES_ARGS=()
PKGS=()
i=0
for aar in "${MAIN_AARS[@]}"; do
  i=$((i + 1))
  d=$EXPLODED/$(printf '%02d' "$i")-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  extract_classes "$d" "$OUT/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    case " ${PKGS[*]-} " in *" $pkg "*) ;; *) PKGS+=("$pkg") ;; esac
  fi
done
touch "$OUT/classes/.aar-classes"

for aar in "${ALL_AARS[@]}"; do
  case " ${MAIN_AARS[*]} " in *" $aar "*) continue ;; esac
  i=$((i + 1))
  d=$EXPLODED/$(printf '%02d' "$i")-test-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  extract_classes "$d" "$OUT/test-classes"
done
touch "$OUT/test-classes/.aar-classes"

# Only packages whose R class is really used get one (each R.java holds every resource:
# ~1 MB apiece): used = named in a class of target/classes (the AARs' and the last build's)
# or in src/main/java.
REFS=$WORK/r-refs.txt
{ grep -rhoa --exclude='R.class' --exclude='R$*.class' '[A-Za-z0-9_/]*/R\$' "$OUT/classes" 2>/dev/null || true
  grep -rhoE '[a-z][A-Za-z0-9_.]*\.R\b' "$BASEDIR/src/main/java" "$BASEDIR/stubs/java" 2>/dev/null | tr . / | sed 's/$/$/' || true
} | sort -u > "$REFS"
USED=()
for pkg in "${PKGS[@]}"; do
  if grep -qF "${pkg//.//}/R\$" "$REFS"; then USED+=("$pkg"); fi
done
echo "aar-prep: R classes for ${#USED[@]} of ${#PKGS[@]} library packages: ${USED[*]}"
PKGS=("${USED[@]}")
if [ -f "$STUB_R" ]; then while read -r pkg; do [ -n "$pkg" ] && PKGS+=("$pkg"); done < "$STUB_R"; fi
[ -d "$STUB_RES" ] && RES_ARGS=(-S "$STUB_RES" "${RES_ARGS[@]}")

ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
EXTRA_ARGS=()
[ ${#PKGS[@]} -gt 0 ] && EXTRA_ARGS=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$RES" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  "${ASSET_ARGS[@]}" \
  -J "$GEN" "${EXTRA_ARGS[@]}" \
  --output-text-symbols "$WORK" \
  -F "$APK"
{ set +x; } 2>/dev/null
echo "$digest" > "$STAMP"
