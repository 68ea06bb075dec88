# Run by Maven before compiling, with the AARs (and jars) of pom.xml's <aars> as $1: fetches each without what its POM
# names, puts their classes into target/classes, and makes R (for the app and each AAR's package) and the resource APK
# with Debian's aapt.
set -euo pipefail
mkdir -p target && cd target
rm -rf aar r && mkdir -p r classes
deps=""
for coordinates in $1; do
    IFS=: read -r group artifact version type <<<"$coordinates"
    deps+="<dependency><groupId>$group</groupId><artifactId>$artifact</artifactId><version>$version</version><type>${type:-aar}</type>"
    deps+="<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done
echo "<project><modelVersion>4.0.0</modelVersion><groupId>aars</groupId><artifactId>aars</artifactId><version>1</version>
<dependencies>$deps</dependencies></project>" > aars.xml
mvn -q -B -f aars.xml dependency:copy-dependencies -DoutputDirectory=aar
res=() packages=()
for jar in aar/*.jar; do
    unzip -qo "$jar" -d classes
done
for file in aar/*.aar; do
    aar=${file%.aar}
    unzip -qo "$file" -d "$aar"
    unzip -qo "$aar/classes.jar" -d classes
    if [ -d "$aar/res" ]; then
        res+=(-S "$aar/res")
        packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
