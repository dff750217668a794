#!/bin/sh -e
npm install --no-save @capacitor/android@6.2.1
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
C=../node_modules/@capacitor/android/capacitor/src/main
cd target
P=
for a in lib/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d classes
    [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o cap.zip
aapt2 compile --dir ../src/main/res -o app.zip
awk '/ class /{t=$5} / int /{n=$4; if (t == "style") gsub("_", ".", n); printf "com.ralsalia.wwiisurvivor:%s/%s = 0x%x\n", t, n, $6}' ../src/main/java/com/ralsalia/wwiisurvivor/R.java > ids.txt
aapt2 link -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A $C/assets -A ../src/main/assets \
    --auto-add-overlay -o app.apk --java gen --custom-package com.getcapacitor.android --extra-packages ${P#:} \
    --stable-ids ids.txt cap.zip lib/*.zip -R app.zip
javac -nowarn -d classes -cp "lib/*:classes" $(find gen $C/java -name '*.java')
cd .. && mvn test
