#!/usr/bin/env python3
"""Links the .kt files of the compile set into OUT_DIR for kotlin-maven-plugin, applying the
<excludes> of maven-compiler-plugin in pom.xml (unless ALL is true, i.e. -Pall).

usage: kotlin_set.py BASEDIR OUT_DIR ALL"""
import os, re, shutil, sys, xml.etree.ElementTree as ET


def excludes(pom):
    t = re.sub(r'xmlns="[^"]+"', '', open(pom, encoding='utf-8').read(), count=1)
    for p in ET.fromstring(t).findall('build/plugins/plugin'):
        if p.findtext('artifactId') == 'maven-compiler-plugin':
            return [e.text.strip() for e in p.findall('configuration/excludes/exclude')]
    return []


def ant_regex(pat):
    out, i = '', 0
    while i < len(pat):
        if pat.startswith('**/', i):
            out, i = out + '(?:.*/)?', i + 3
        elif pat.startswith('**', i):
            out, i = out + '.*', i + 2
        elif pat[i] == '*':
            out, i = out + '[^/]*', i + 1
        elif pat[i] == '?':
            out, i = out + '[^/]', i + 1
        else:
            out, i = out + re.escape(pat[i]), i + 1
    return re.compile(out + '$')


def main():
    base, out, all_ = sys.argv[1], sys.argv[2], sys.argv[3] == 'true'
    pats = [] if all_ else [ant_regex(p) for p in excludes(os.path.join(base, 'pom.xml'))]
    shutil.rmtree(out, ignore_errors=True)
    n = 0
    for root_rel in ('src/main/java', 'stubs/java'):
        root = os.path.join(base, root_rel)
        for d, _, files in os.walk(root):
            for fn in files:
                if not fn.endswith('.kt'):
                    continue
                rel = os.path.relpath(os.path.join(d, fn), root)
                if any(p.match(rel) for p in pats):
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(d, fn), dst)
                n += 1
    print(f'[kotlin-set] {n} .kt files')


main()
