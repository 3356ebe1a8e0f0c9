#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml) with the AAR lists in AARS and TESTAARS: unpacks the
# AARs' classes onto the class paths, links the resources with aapt2 into target/resources.ap_ and
# the R classes, and points Robolectric at them through test_config.properties.
set -e
T=target; rm -rf $T/aar $T/aapt2; mkdir -p $T/aar $T/aapt2/lib $T/test-classes/com/android/tools $T/generated-sources/r
unpack() { n=$(basename $1 .aar); unzip -qo $1 -d $T/aar/$n; for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $2; fi; done; }
packages=
for a in $AARS; do
  unpack $a $T/classes; d=$T/aar/$(basename $a .aar)
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $T/aapt2/lib/$(basename $d).zip; fi
  p=$(sed -n 's/.*package=.\([^"]*\).*/\1/p' $d/AndroidManifest.xml)
  if [ $p != androidx.cardview ]; then packages=$packages:$p; fi
done
for a in $TESTAARS; do unpack $a $T/test-classes; done
aapt2 compile --dir src/main/res -o $T/aapt2/app.zip
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r --extra-packages ${packages#:} --stable-ids src/main/stable-ids.txt --auto-add-overlay $(for z in $T/aapt2/lib/*.zip; do echo -R $z; done) -R $T/aapt2/app.zip
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' $PWD/src/main/AndroidManifest.xml $PWD/$T/resources.ap_ $APP > $T/test-classes/com/android/tools/test_config.properties
