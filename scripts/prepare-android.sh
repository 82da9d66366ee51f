#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has copied
# every AAR (direct and transitive, any scope) to target/aar/. Unpacks them, puts their code in
# target/classes and makes R classes and the resource APK with Debian's aapt.
set -euo pipefail
cd "${1:-.}"
command -v aapt >/dev/null || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
FW=/usr/share/android-framework-res/framework-res.apk
T=target GEN=target/generated-sources/r
rm -rf "$GEN"; mkdir -p "$T/classes" "$GEN" "$T/aars"
res=() pkgs=(com.bradetro.frame com.bradetro.common.view)
for a in "$T"/aar/*.aar; do
  d="$T/aars/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt 1 cannot read some aapt2-era resources; rewrite the copy
      rm -rf "$d"/res/*-v3[1-9] "$d"/res/*-v3[1-9]-*
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e '/<attr name="android:lStar"\/>/d' -e 's# android:lStar="[^"]*"##g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I "$FW" -J "$GEN" -F "$T/app-res.apk"
# Library R classes: empty subclasses of the app's R, so they share its ids.
app=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
appR="$GEN/${app//.//}/R.java"
sed -i 's/public static final class /public static class /' "$appR"
kinds=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$appR")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$app" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $app.R.$k {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
