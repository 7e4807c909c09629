#!/usr/bin/env bash
# Called by Maven (generate-sources) as: android-resources.sh <project dir> <target dir>
#  1. unpacks every .aar that maven-dependency-plugin copied to <target>/aar-files/main
#     (compile+runtime scope) into <target>/aars/<artifact>/ and patches its res for aapt (v1)
#  2. unzips each aar's classes.jar (and libs/*.jar) into <target>/classes, so the
#     aar classes are on the compile and test class paths; test-only aars
#     (<target>/aar-files/test minus main) go to <target>/test-classes
#  3. runs aapt once over the app's res + every aar's res (-I framework-res.apk):
#     the app's R.java and the binary resources APK <target>/resources.ap_ (for Robolectric)
#  4. writes an R.java for every library package, holding only that library's symbols
#     (its R.txt) with the ids aapt gave them (what AGP does)
set -euo pipefail
base=${1:?project dir}
target=${2:?target dir}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

gen="$target/generated-sources/r"
rm -rf "$target/aars" "$gen" "$target/aapt"
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$gen" "$target/aapt"

# unzip_classes AAR_DIR DEST: the aar's classes.jar and libs/*.jar, unpacked into DEST
unzip_classes() {
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}

res_args=() libs=()
for aar in "$target"/aar-files/main/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  unzip_classes "$dir" "$target/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aars are built with aapt2; rewrite what aapt (v1) rejects:
    #   <id name="x"/>  -> <item type="id" name="x"/>           ("Found tag id where item is expected")
    #   <attr format=".." name="android:x"/> in a styleable -> no format ("has already been defined")
    #   "@id/x" used before x is declared (layouts etc.) -> "@+id/x"  ("No resource found ...")
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then libs+=("$dir"); fi
done

# test-scope aars (androidx.test:monitor, espresso-idling-resource from Robolectric):
# classes only, into target/test-classes; their res stay out of the app
for aar in "$target"/aar-files/test/*.aar; do
  if [ ! -e "$target/aar-files/main/$(basename "$aar")" ]; then
    dir="$target/aars/test/$(basename "$aar" .aar)"
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    unzip_classes "$dir" "$target/test-classes"
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages com.lorvorio.rxlibrary \
  -J "$gen" --output-text-symbols "$target/aapt" \
  -F "$target/resources.ap_"

# R.java per library package: the library's own symbols (its R.txt; several aars may share
# a package), with the final ids from aapt's R.txt for the whole app (what AGP does)
declare -A rtxt=()
for dir in "${libs[@]}"; do
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  rtxt[$pkg]+="$dir/R.txt "
done
for pkg in "${!rtxt[@]}"; do
  out="$gen/${pkg//.//}/R.java"
  [ -e "$out" ] && continue   # the app's own package: aapt wrote it
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086  # word-split the list of R.txt files
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); ids[key] = $0; next }
    { key = $2 " " $3
      if (key in seen) next; seen[key] = 1
      if (!(key in ids)) { missing++; next }
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " ids[key] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 0; i < n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
      print "}"
      # symbols of older dependency versions that the resolved ones no longer have
      if (missing) print "note: R for " pkg ": " missing " symbols not in the app table, skipped" > "/dev/stderr"
    }' "$target/aapt/R.txt" ${rtxt[$pkg]} > "$out"
done
echo "aapt: app + $(( ${#res_args[@]} / 2 )) aar res dirs; R classes for: $(cd "$gen" && find . -name R.java | sed 's#^\./##; s#/R.java##; s#/#.#g' | sort | paste -sd' ' -)"
