#!/usr/bin/env python3
"""Computes the flat AndroidX/AAR dependency closure of the roots in build-tools/android-deps.txt
(highest version of each artifact wins, Gradle hard ranges read as their version) and prints
<dependency> lines for pom.xml. Each AAR-side artifact is declared with its real type and with
all transitive edges excluded, so Maven never sees the untyped edges or the hard ranges.
Plain jars outside AndroidX are declared normally (Maven resolves their own dependencies)."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

EXTERNAL = ('org.jetbrains', 'com.google.guava', 'com.google.errorprone', 'org.jspecify',
            'com.google.code', 'com.android.support')
M2 = os.path.expanduser('~/.m2/repository')
HERE = os.path.dirname(os.path.abspath(__file__))

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in gavs)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                f'<groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>{deps}'
                '</dependencies></project>')
    subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def parse(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None, []
    txt = re.sub(r'xmlns="[^"]+"', '', open(p, encoding='utf-8').read(), count=1)
    root = ET.fromstring(txt)
    props = {'project.version': v, 'version': v, 'pom.version': v, 'project.groupId': g}
    for e in root.findall('properties/*'):
        props[e.tag] = (e.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    packaging = (root.findtext('packaging') or 'jar').strip()
    out = []
    for d in root.findall('dependencies/dependency'):
        if (d.findtext('scope') or 'compile').strip() not in ('compile', 'runtime'):
            continue
        if (d.findtext('optional') or '').strip() == 'true':
            continue
        dv = sub(d.findtext('version')).strip()
        m = re.fullmatch(r'\[([^,\]]+)\]', dv) or re.fullmatch(r'\[([^,\]]+),\)', dv)
        if m:
            dv = m.group(1)
        out.append((sub(d.findtext('groupId')).strip(), sub(d.findtext('artifactId')).strip(), dv))
    return packaging, out

def main():
    roots = []
    for line in open(os.path.join(HERE, 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if line:
            roots.append(tuple(line.split(':')))
    best = {}
    for g, a, v in roots:
        best[(g, a)] = v
    walked = {}
    ext = {}
    while True:
        todo = [(g, a, v) for (g, a), v in best.items() if walked.get((g, a)) != v]
        if not todo:
            break
        fetch(todo)
        for g, a, v in todo:
            pk, deps = parse(g, a, v)
            walked[(g, a)] = v
            if pk is None:
                print(f'# MISSING {g}:{a}:{v}', file=sys.stderr)
                continue
            for dg, da, dv in deps:
                if not dv or '$' in dv or dv.startswith(('[', '(')):
                    print(f'# odd version {dg}:{da}:{dv} from {a}', file=sys.stderr)
                    continue
                walk = not dg.startswith(EXTERNAL)
                tgt = best if walk else ext
                if (dg, da) not in tgt or vkey(dv) > vkey(tgt[(dg, da)]):
                    if walk and (dg, da) in ext:
                        del ext[(dg, da)]
                    tgt[(dg, da)] = dv
    for (g, a), v in sorted(best.items()):
        pk, _ = parse(g, a, v)
        t = '<type>aar</type>' if pk == 'aar' else ''
        print(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
              '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    for (g, a), v in sorted(ext.items()):
        if (g, a) not in best:
            print(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')

main()
