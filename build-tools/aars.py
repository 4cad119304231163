#!/usr/bin/env python3
"""Puts the AAR dependencies on the class path and generates R with Debian's aapt (v1).

usage: aars.py BASEDIR BUILD_DIR MAIN_CP_FILE TEST_CP_FILE

MAIN_CP_FILE / TEST_CP_FILE: class paths written by dependency:build-classpath (includeTypes=aar)
for the compile and the test scope. Each AAR is unpacked once under BUILD_DIR/aars/; the classes of
its classes.jar and libs/*.jar go to BUILD_DIR/classes (test-only AARs: BUILD_DIR/test-classes).
Its res/ is rewritten for aapt v1 (aapt2-era syntax, API 30+ folders, android:lStar), then one aapt
call links src/main/res (first) with all AAR res against the API 29 framework and writes
R.java for the app, every AAR package and com.fentavio.storyly into
BUILD_DIR/generated-sources/r, and the resource APK BUILD_DIR/resources.ap_.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
EXTRA_PACKAGES = ['com.fentavio.storyly', 'com.payu.commonui']
LSTAR = '0x01010647'
NOT_LANG = {'car'}


def read_cp(path):
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


def unpack(aar, aars_dir):
    key = os.path.basename(aar)[:-4] + '-' + hashlib.md5(aar.encode()).hexdigest()[:6]
    out = os.path.join(aars_dir, key)
    stamp = os.path.join(out, '.done')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return out
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    if os.path.isdir(os.path.join(out, 'res')):
        fix_res(os.path.join(out, 'res'), os.path.join(out, 'res-v1'))
    open(stamp, 'w').close()
    return out


def extract_classes(aar_dir, dest):
    jars = [os.path.join(aar_dir, 'classes.jar')]
    libs = os.path.join(aar_dir, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for j in jars:
        if os.path.exists(j):
            with zipfile.ZipFile(j) as z:
                for n in z.namelist():
                    if n.endswith('/') or n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                        continue
                    target = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with z.open(n) as src, open(target, 'wb') as f:
                        shutil.copyfileobj(src, f)


def skip_folder(name):
    quals = name.split('-')[1:]
    if any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in quals):
        return True  # API 31+ framework resources, unknown to the API 29 framework-res.apk
    if quals and (quals[0].startswith('b+') or re.fullmatch(r'[a-z]{2,3}', quals[0]) and quals[0] not in NOT_LANG):
        return True  # translations: not needed, and they slow aapt down
    return False


def fix_res(src, dst):
    """Rewrites aapt2-era resource syntax into what aapt v1 accepts."""
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith('values') and not skip_folder(folder):
            for fn in os.listdir(os.path.join(src, folder)):
                txt = open(os.path.join(src, folder, fn), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', txt):
                    macros[m.group(1)] = m.group(2).strip()

    def macro(m):
        v = macros.get(m.group(1), m.group(0))
        for _ in range(10):
            mm = re.fullmatch(r'@macro/(.+)', v)
            if not mm or mm.group(1) not in macros:
                break
            v = macros[mm.group(1)]
        return v

    for folder in os.listdir(src):
        if skip_folder(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for fn in os.listdir(os.path.join(src, folder)):
            p = os.path.join(src, folder, fn)
            q = os.path.join(dst, folder, fn)
            if not fn.endswith('.xml'):
                shutil.copyfile(p, q)
                continue
            t = open(p, encoding='utf-8').read()
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', macro, t)
            t = re.sub(r'\s*android:lStar="[^"]*"', '', t)
            if folder.startswith('values'):
                t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
                t = re.sub(r'<attr [^>]*name="android:[^>]*>',
                           lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)
                t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
                t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', t)
                t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, t, flags=re.S)
            elif folder.startswith('layout'):
                t = t.replace('"@id/', '"@+id/')
            open(q, 'w', encoding='utf-8').write(t)


def dedupe_styleable(m):
    seen = set()

    def one(a):
        n = a.group(1)
        if n in seen:
            return ''
        seen.add(n)
        return a.group(0)
    return re.sub(r'<attr name="([^"]+)"(?:\s*/>|[^/]*?>.*?</attr>|[^>]*/>)', one, m.group(0), flags=re.S)


def put_back_lstar(r_dir):
    """aapt v1 links against API 29, which lacks android:lStar; androidx.core reads
    R.styleable.ColorStateListItem_android_lStar, so the attribute goes back into the generated R."""
    arr_re = re.compile(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)')
    for root, _, files in os.walk(r_dir):
        for fn in files:
            if fn != 'R.java':
                continue
            p = os.path.join(root, fn)
            t = open(p, encoding='utf-8').read()
            m = arr_re.search(t)
            if not m or LSTAR in m.group(2):
                continue
            ids = [x.strip() for x in m.group(2).split(',') if x.strip()]
            old = {}
            for f in re.finditer(r'public static final int ColorStateListItem_(\w+)\s*=\s*(\d+);', t):
                old[f.group(1)] = ids[int(f.group(2))]
            new_ids = sorted(ids + [LSTAR], key=lambda x: int(x, 16))
            t = t[:m.start(2)] + '\n            ' + ', '.join(new_ids) + '\n        ' + t[m.end(2):]
            for name, val in old.items():
                t = re.sub(r'(public static final int ColorStateListItem_%s\s*=\s*)\d+;' % name,
                           r'\g<1>%d;' % new_ids.index(val), t)
            t = re.sub(r'(\n(\s*)public static final int ColorStateListItem_alpha\s*=)',
                       lambda mm: '\n%spublic static final int ColorStateListItem_android_lStar = %d;%s'
                       % (mm.group(2), new_ids.index(LSTAR), mm.group(1)), t, count=1)
            open(p, 'w', encoding='utf-8').write(t)


def library_rs(app_r, packages):
    """One aapt R for the app; each library package gets an R whose nested classes extend the
    app's (the JVM resolves a static field through the superclass), instead of 100 full copies."""
    t = open(app_r, encoding='utf-8').read()
    t = re.sub(r'/\*.*?\*/', '', t, flags=re.S)
    t = re.sub(r'\n\s*\n', '\n', t)
    t = t.replace('public static final class ', 'public static class ')
    open(app_r, 'w', encoding='utf-8').write(t)
    kinds = re.findall(r'public static class (\w+) \{', t)
    for pkg in packages:
        d = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.dirname(app_r)))),
                         *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'    public static final class {k} extends com.synera.android.R.{k} {{}}\n' for k in kinds)
        open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write(
            f'/* Generated by build-tools/aars.py: the app R (com.synera.android.R) holds every resource. */\n'
            f'package {pkg};\n\npublic final class R {{\n{body}}}\n')


def manifest_package(aar_dir):
    m = os.path.join(aar_dir, 'AndroidManifest.xml')
    if os.path.exists(m):
        mm = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
        if mm:
            return mm.group(1)
    return None


def tree_stamp(d):
    h = hashlib.md5()
    for root, dirs, files in os.walk(d):
        dirs.sort()
        for fn in sorted(files):
            p = os.path.join(root, fn)
            st = os.stat(p)
            h.update(f'{p}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def main():
    basedir, build_dir, main_cp, test_cp = sys.argv[1:5]
    aars_dir = os.path.join(build_dir, 'aars')
    main_aars = read_cp(main_cp)
    test_aars = [a for a in read_cp(test_cp) if a not in set(main_aars)]
    res_dirs, packages = [], []
    for aar in main_aars + test_aars:
        d = unpack(aar, aars_dir)
        dest = os.path.join(build_dir, 'classes' if aar in main_aars else 'test-classes')
        mark = os.path.join(dest, '.aar-' + os.path.basename(d))
        if not os.path.exists(mark):
            extract_classes(d, dest)
            open(mark, 'w').close()
        if aar in main_aars:
            if os.path.isdir(os.path.join(d, 'res-v1')):
                res_dirs.append(os.path.join(d, 'res-v1'))
            pkg = manifest_package(d)
            if pkg and pkg not in packages:
                packages.append(pkg)

    manifest = os.path.join(basedir, 'src/main/AndroidManifest.xml')
    app_res = os.path.join(basedir, 'src/main/res')
    r_dir = os.path.join(build_dir, 'generated-sources/r')
    ap = os.path.join(build_dir, 'resources.ap_')
    stamp_file = os.path.join(build_dir, 'aapt.stamp')
    stamp = hashlib.md5((tree_stamp(app_res) + tree_stamp(os.path.join(basedir, 'src/main/assets'))
                         + open(manifest, 'rb').read().hex() + ' '.join(res_dirs)).encode()).hexdigest()
    if os.path.exists(ap) and os.path.exists(stamp_file) and open(stamp_file).read() == stamp:
        print('[aars] R and resources.ap_ up to date')
        return
    r_new, ap_new = r_dir + '.new', ap + '.new'
    shutil.rmtree(r_new, ignore_errors=True)
    os.makedirs(r_new)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', r_new, '-F', ap_new]
    if os.path.isdir(app_res) and not os.environ.get('AARS_NO_APP_RES'):
        cmd += ['-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(basedir, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout)
        sys.exit('[aars] aapt failed')
    app_r = os.path.join(r_new, 'com/synera/android/R.java')
    extra = [p for p in packages + EXTRA_PACKAGES if p != 'com.synera.android']
    library_rs(app_r, extra)
    put_back_lstar(r_new)
    shutil.rmtree(r_dir, ignore_errors=True)
    os.rename(r_new, r_dir)
    os.replace(ap_new, ap)
    open(stamp_file, 'w').write(stamp)
    print(f'[aars] {len(main_aars)} AARs (+{len(test_aars)} test-only), R for {len(extra) + 1} packages')


main()
