#!/bin/sh
# Run by Maven (generate-sources) from the project root, after maven-dependency-plugin copied the AARs to
# target/aar/main and target/aar/test. Makes:
#  - AAR classes (classes.jar, libs/*.jar) unpacked into target/classes (test-only AARs: target/test-classes)
#  - target/generated-sources/r/**/R.java for the app AND every library package (AGP normally makes those;
#    AAR code reads e.g. androidx.core.R.id.*), and target/resources.ap_ (resources.arsc for Robolectric),
#    both by Debian's aapt against framework-res.apk
#  - target/test-manifest/AndroidManifest.xml: app manifest + ui-test-manifest's ComponentActivity (for createComposeRule)
set -eu
T=target
FW=/usr/share/android-framework-res/framework-res.apk   # API 29: newer android:attr/* must go
pkgs=""; res=""
for scope in main test; do
  [ $scope = main ] && classes=$T/classes || classes=$T/test-classes
  mkdir -p $classes
  for aar in $T/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml 2>/dev/null || [ $? -eq 11 ]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d $classes; fi
    done
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$pkgs:" in *":$p:"*) ;; *) pkgs="$pkgs:$p" ;; esac
    if [ -d "$d/res" ]; then
      # Debian's aapt is aapt1: it lacks aapt2's <id name=".."/> shorthand; and framework-res.apk is API 29:
      # drop uses of attributes it lacks, e.g. android:lStar (API 31)
      find "$d/res" -name '*.xml' -path '*/values*' | xargs -r sed -i -E \
        -e 's#<id name="([^"]*)"( */>|></id>)#<item name="\1" type="id"/>#g' -e '/<(attr|item) name="android:lStar"/d'
      res="$res -S $d/res"
    fi
  done
done
# Robolectric reads the binary manifest inside resources.ap_, so that one carries the test activity too
mkdir -p $T/test-manifest
sed 's#</application>#  <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n  </application>#' \
  src/main/AndroidManifest.xml > $T/test-manifest/AndroidManifest.xml
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M $T/test-manifest/AndroidManifest.xml -S src/main/res $res -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "calculator${pkgs}"
