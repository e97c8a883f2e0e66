#!/usr/bin/env bash
# Makes R.java for every R package the code imports, and the resource APK that Robolectric reads (binary mode).
# $1 src/main  $2 target folder  $3 framework-res.apk  $4 extra R packages (colon separated)
#
# The libraries' own R classes (which their classes.jar leave out) are made by the same step: the resources of the AARs
# below are overlaid under the app's (the app's win), and their packages are added to --extra-packages.
# Where the unpacked AAR resources are: $AAR_RES if set, else <target>/../../android-libs/target/aar-res, else
# <this script's folder>/../android-libs/target/aar-res (each holds <artifact>/res and packages.txt: artifact, package).
# Debian's aapt knows the framework of API 29 only, so the AAR resources are copied into <target>/aar-res-29 first,
# less locale folders and folders for API 30 and up, less the android: attributes, style items and references the
# framework does not have, with aapt2's <macro> values written in where they are used. Needs python3 and javac.
# Out: <target>/generated-sources/r (the R classes that the code names), <target>/classes (the libraries' R classes,
# compiled here), <target>/resources.ap_.
set -euo pipefail
main=$1 target=$2 framework=$3 packages=$4
here=$(cd "$(dirname "$0")" && pwd)

# Library R packages that the code and the libraries' classes load at run time.
lib_packages=(
  butterknife androidx.activity androidx.appcompat androidx.appcompat.resources androidx.biometric androidx.browser
  androidx.camera.view androidx.cardview androidx.compose.foundation androidx.compose.material
  androidx.compose.material3 androidx.compose.ui androidx.compose.ui.graphics androidx.constraintlayout.widget
  androidx.coordinatorlayout androidx.core androidx.core.viewtree androidx.credentials
  androidx.customview.poolingcontainer androidx.drawerlayout androidx.fragment androidx.lifecycle.runtime
  androidx.lifecycle.viewmodel androidx.media androidx.navigation androidx.navigation.common
  androidx.navigation.fragment androidx.navigation.ui androidx.navigationevent androidx.recyclerview
  androidx.savedstate androidx.startup androidx.swiperefreshlayout androidx.transition androidx.viewpager2
  androidx.window androidx.work coil.base coil3.core com.airbnb.lottie com.airbnb.viewmodeladapter com.braze
  com.braze.ui com.bumptech.glide com.facebook.common com.facebook.login com.google.android.gms.base
  com.google.android.gms.common com.google.android.gms.maps com.google.android.libraries.places
  com.google.android.material com.google.maps.android.compose com.google.zxing.client.android com.instabug.bug
  com.instabug.featuresrequest com.instabug.library com.instabug.survey com.makeramen.roundedimageview
  com.nhaarman.supertooltips com.rengwuxian.materialedittext io.radar.sdk org.apmem.tools.layouts
)
# Libraries whose resources the ones above refer to (overlaid, no R class of their own needed).
res_only_packages=(androidx.vectordrawable androidx.vectordrawable.animated androidx.viewpager
  androidx.dynamicanimation androidx.emoji2.viewsintegration androidx.customview)

aar_res=${AAR_RES:-}
if [ -z "$aar_res" ]; then
  for d in "$target/../../android-libs/target/aar-res" "$here/../android-libs/target/aar-res"; do
    if [ -f "$d/packages.txt" ]; then aar_res=$d; break; fi
  done
fi
if [ -z "$aar_res" ] || [ ! -f "$aar_res/packages.txt" ]; then
  echo "aapt.sh: no unpacked AAR resources (set AAR_RES to a folder with packages.txt)" >&2
  exit 1
fi

fixed="$target/aar-res-29"
rm -rf "$fixed" "$target/generated-sources/r"
mkdir -p "$fixed" "$target/generated-sources/r"
aapt d resources "$framework" 2>/dev/null | grep 'spec resource' | grep 'flags=0x40000000' \
  | grep -oE 'android:[a-z]+/[A-Za-z0-9_.]+' > "$fixed/framework-public.txt"

python3 - "$aar_res" "$fixed" "${lib_packages[*]} ${res_only_packages[*]}" <<'EOF'
import os, re, shutil, sys
src, out, wanted = sys.argv[1], sys.argv[2], set(sys.argv[3].split())
public = set(l.strip()[len('android:'):] for l in open(os.path.join(out, 'framework-public.txt')))
attrs = set(n[len('attr/'):] for n in public if n.startswith('attr/'))
words = {'land', 'port', 'night', 'notnight', 'ldrtl', 'ldltr', 'small', 'normal', 'large', 'xlarge', 'long',
         'notlong', 'round', 'notround', 'car', 'desk', 'television', 'appliance', 'watch', 'vrheadset', 'any',
         'ldpi', 'mdpi', 'tvdpi', 'hdpi', 'xhdpi', 'xxhdpi', 'xxxhdpi', 'nodpi', 'anydpi', 'keysexposed',
         'keyshidden', 'keyssoft', 'nokeys', 'qwerty', '12key', 'navexposed', 'navhidden', 'nonav', 'dpad',
         'trackball', 'wheel', 'notouch', 'finger', 'widecg', 'nowidecg', 'highdr', 'lowdr'}

def keep_dir(name):
    for q in name.split('-')[1:]:
        if q.startswith('b+') or (re.fullmatch(r'[a-z]{2,3}', q) and q not in words) or re.fullmatch(r'r[A-Z]{2}', q):
            return False
        m = re.fullmatch(r'v(\d+)', q)
        if m and int(m.group(1)) > 29:
            return False
    return True

def known_ref(kind, name):
    return (kind + '/' + name) in public

ref = re.compile(r'[@?]\*?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)')
def refs_ok(text):
    for m in ref.finditer(text):
        kind = m.group(1) or 'attr'
        if not known_ref(kind, m.group(2)):
            return False
    return True

def fix(text, macros):
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'\s*<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'\s*<macro\b[^>]*/>', '', text)
    text = re.sub(r'\s*<staging-public-group(-final)?\b.*?</staging-public-group(-final)?>', '', text, flags=re.S)
    text = re.sub(r'\s*<overlayable\b.*?</overlayable>', '', text, flags=re.S)
    text = re.sub(r'\s*<public\b[^>]*/>', '', text)
    # style items and styleable attrs of framework attributes that API 29 lacks
    def item(m):
        name = m.group(1)
        if name.startswith('android:') and name[8:] not in attrs:
            return ''
        return m.group(0) if refs_ok(m.group(0)) else ''
    text = re.sub(r'\s*<item\s+name="([^"]+)"[^>]*?(?:/>|>.*?</item>)', item, text, flags=re.S)
    def fw_attr(m):
        if m.group(2) not in attrs:
            return ''
        return re.sub(r'\s+format="[^"]*"', '', m.group(0))
    text = re.sub(r'\s*<attr\s+([^>]*?)name="android:([A-Za-z0-9_]+)"[^>]*?(?:/>|>.*?</attr>)', fw_attr, text,
                  flags=re.S)
    text = re.sub(r'<dimen(\s+name="[^"]+")\s*>([0-9.]+%p?)</dimen>', r'<item type="dimen"\1>\2</item>', text)
    text = re.sub(r'<dimen(\s+name="[^"]+")\s*>(-?[0-9.]+)</dimen>', r'<item type="dimen" format="float"\1>\2</item>',
                  text)
    # aapt2's short forms <id name=.../> and <font name=...>...</font>
    text = re.sub(r'<(id|font)(\s+name="[^"]+")\s*/>', r'<item type="\1"\2/>', text)
    text = re.sub(r'<(id|font)(\s+name="[^"]+")\s*>(.*?)</\1>', r'<item type="\1"\2>\3</item>', text, flags=re.S)
    # simple values that refer to what API 29 lacks
    text = re.sub(r'\s*<(color|dimen|drawable|string|integer|bool)\s+name="[^"]+"[^>]*>([^<]*)</\1>',
                  lambda m: m.group(0) if refs_ok(m.group(2)) else '', text)
    # XML attributes: unknown android: attributes, or values that refer to unknown framework resources
    def attr(m):
        if m.group(1) not in attrs:
            return ''
        return m.group(0) if refs_ok(m.group(2)) else ''
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="([^"]*)"', attr, text)
    text = re.sub(r'\s+[a-zA-Z]+:[A-Za-z0-9_]+="([^"]*)"', lambda m: m.group(0) if refs_ok(m.group(1)) else '', text)
    return text

def fix_file(text, values, macros):
    text = fix(text, macros)
    if not values:
        # aapt2 takes forward references to ids; aapt declares them with @+id
        text = re.sub(r'"@id/', '"@+id/', text)
    return text

pkgs = {}
for line in open(os.path.join(src, 'packages.txt')):
    parts = line.split()
    if len(parts) == 2:
        pkgs[parts[0]] = parts[1]
order = []
for art, pkg in pkgs.items():
    if pkg in wanted and os.path.isdir(os.path.join(src, art, 'res')):
        order.append(art)
macros = {}
for art in order:
    res = os.path.join(src, art, 'res')
    for d in os.listdir(res):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(res, d)):
                if f.endswith('.xml'):
                    t = open(os.path.join(res, d, f), encoding='utf-8').read()
                    for m in re.finditer(r'<macro\s+name="([^"]+)"[^>]*>(.*?)</macro>', t, re.S):
                        macros[m.group(1)] = m.group(2).strip()
for art in sorted(order):
    res = os.path.join(src, art, 'res')
    for d in sorted(os.listdir(res)):
        if not keep_dir(d):
            continue
        os.makedirs(os.path.join(out, art, d), exist_ok=True)
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            q = os.path.join(out, art, d, f)
            if f.endswith('.xml'):
                open(q, 'w', encoding='utf-8').write(fix_file(open(p, encoding='utf-8').read(), d.startswith('values'), macros))
            else:
                shutil.copyfile(p, q)
open(os.path.join(out, 'libraries.txt'), 'w').write('\n'.join(sorted(order)) + '\n')
EOF

res_args=(-S "$main/res")
while read -r art; do res_args+=(-S "$fixed/$art"); done < "$fixed/libraries.txt"
extra="$packages:$(IFS=:; echo "${lib_packages[*]}")"

rm -rf "$target/r-libraries"
mkdir -p "$target/r-libraries"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$target/r-libraries" --extra-packages "$extra" \
  -F "$target/resources.ap_"

# Styleable entries of framework attributes newer than API 29 (dropped above) that library classes read by index
# (androidx.core reads ColorStateListItem_android_lStar): put back into every R class with the attribute's id.
python3 - "$target/r-libraries" <<'EOF2'
import os, re, sys
NEW = {('ColorStateListItem', 'lStar'): 0x01010647}
for dp, ds, fs in os.walk(sys.argv[1]):
    if 'R.java' not in fs:
        continue
    p = os.path.join(dp, 'R.java')
    t = open(p, encoding='utf-8').read()
    for (styleable, attr), attr_id in NEW.items():
        m = re.search(r'(public static final int\[\] ' + styleable + r' = \{)([^}]*)(\};)', t)
        if not m or re.search(r'\b' + styleable + '_android_' + attr + r'\b =', t):
            continue
        old_ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        new_ids = sorted(old_ids + [attr_id])
        t = t[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % i for i in new_ids) + '\n        ' + m.group(3) + t[m.end():]
        def reindex(f):
            return f.group(1) + str(new_ids.index(old_ids[int(f.group(2))])) + ';'
        t = re.sub(r'(public static final int ' + styleable + r'_\w+ = )(\d+);', reindex, t)
        t = re.sub(r'(\n(\s*)public static final int\[\] ' + styleable + r' = )',
                   lambda f: '\n' + f.group(2) + 'public static final int ' + styleable + '_android_' + attr + ' = '
                   + str(new_ids.index(attr_id)) + ';' + f.group(1), t, count=1)
    open(p, 'w', encoding='utf-8').write(t)
EOF2

# The R classes that the code names go with the sources; the libraries' own R classes (several MB of source each)
# are compiled here, straight into <target>/classes, so that the Kotlin and Java steps need not read them.
in_sources=(${packages//:/ } $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$main/AndroidManifest.xml") androidx.navigation butterknife)
for p in "${in_sources[@]}"; do
  d=${p//.//}
  mkdir -p "$target/generated-sources/r/$d"
  mv "$target/r-libraries/$d/R.java" "$target/generated-sources/r/$d/R.java"
done
mkdir -p "$target/classes"
find "$target/r-libraries" -name R.java > "$target/r-libraries/sources.txt"
javac -J-Xmx1g -nowarn -encoding UTF-8 --release 17 -d "$target/classes" @"$target/r-libraries/sources.txt"
