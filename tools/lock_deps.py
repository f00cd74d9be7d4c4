#!/usr/bin/env python3
"""One-off developer tool (NOT part of the build): compute a Gradle-like ("highest version wins") flat closure
of Android library coordinates from root coordinates, downloading POMs from Maven Central, and print a <dependencies>
block in which every entry has its real <type> (aar|jar, from the POM's <packaging>) and excludes all transitives.
Why: androidx KMP POMs (published for Gradle) declare aar deps without <type>aar</type> and use strict ranges
like [1.7.6,1.7.6], so plain Maven transitive resolution fails.
usage: lock_deps.py g:a:v [g:a:v ...] > deps.xml"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
CENTRAL = 'https://repo1.maven.org/maven2'
REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP = {'org.jetbrains.kotlin:kotlin-stdlib-common', 'com.google.dagger:dagger-lint-aar'}

def pom_path(g, a, v): return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    for g, a, v in coords:
        path = pom_path(g, a, v)
        if os.path.exists(path): continue
        url = f'{CENTRAL}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'
        try:
            data = urllib.request.urlopen(url, timeout=60).read()
        except Exception as e:
            print(f'WARN {url}: {e}', file=sys.stderr); continue
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'wb').write(data)

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]

def t(e, n):
    x = e.find(NS + n)
    return x.text.strip() if x is not None and x.text else None

def read(g, a, v):
    r = ET.parse(pom_path(g, a, v)).getroot()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    pr = r.find(NS + 'properties')
    if pr is not None:
        for p in pr: props[p.tag.replace(NS, '')] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    packaging = t(r, 'packaging') or 'jar'
    out = []
    ds = r.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        if (t(d, 'scope') or 'compile') not in ('compile', 'runtime') or t(d, 'optional') == 'true': continue
        dg, da, dv = sub(t(d, 'groupId')), sub(t(d, 'artifactId')), sub(t(d, 'version'))
        if not dv: continue
        m = re.match(r'^[\[(]([^,\])]*)', dv)
        if m: dv = m.group(1)
        out.append((dg, da, dv))
    return packaging, out

def main(roots):
    best = {}
    todo = [tuple(r.split(':')) for r in roots]
    pinned = {f'{g}:{a}' for g, a, v in todo}
    while todo:
        fetch(todo)
        nxt = []
        for g, a, v in todo:
            k = f'{g}:{a}'
            if k in SKIP: continue
            if k in best and vkey(best[k][0]) >= vkey(v): continue
            if k in best and k in pinned: continue
            if not os.path.exists(pom_path(g, a, v)):
                print(f'WARN no pom {g}:{a}:{v}', file=sys.stderr); continue
            pk, deps = read(g, a, v)
            best[k] = (v, pk)
            nxt += deps
        todo = nxt
    for k in sorted(best):
        g, a = k.split(':'); v, pk = best[k]
        typ = 'aar' if pk == 'aar' else ('pom' if pk == 'pom' else 'jar')
        if typ == 'pom': continue
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{typ}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

main(sys.argv[1:])
