#!/usr/bin/env python3
"""Gradle-like (highest version wins) resolution of Android AAR/JAR graph from POMs.
usage: resolve.py g:a:v [g:a:v ...]   -> prints flat list g:a:v:type
Missing POMs are fetched through mvn (dependency:resolve on a temp pom)."""
import sys, os, re, subprocess, tempfile, xml.etree.ElementTree as ET
REPO=os.path.expanduser('~/.m2/repository')
NS='{http://maven.apache.org/POM/4.0.0}'
def pom_path(g,a,v): return f"{REPO}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
def vkey(v):
    parts=re.split(r'[.\-]',v); out=[]
    for p in parts:
        out.append((1,int(p),'') if p.isdigit() else (0,0,p))
    # release > prerelease: add marker
    return out
def fetch(missing):
    if not missing: return
    d=tempfile.mkdtemp()
    deps=''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" for g,a,v in missing)
    open(d+'/pom.xml','w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>t</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn','-B','-q','-f',d+'/pom.xml','dependency:resolve'],stdout=subprocess.DEVNULL)
cache={}
def pom(g,a,v):
    k=(g,a,v)
    if k in cache: return cache[k]
    t=ET.parse(pom_path(g,a,v)).getroot()
    def txt(e,n):
        x=e.find(NS+n); return x.text.strip() if x is not None and x.text else None
    pk=txt(t,'packaging') or 'jar'
    deps=[]
    ds=t.find(NS+'dependencies')
    if ds is not None:
        for d in ds.findall(NS+'dependency'):
            sc=txt(d,'scope') or 'compile'
            if sc not in ('compile','runtime') or txt(d,'optional')=='true': continue
            ver=txt(d,'version')
            if ver=='${project.version}': ver=v
            if ver is None: continue
            m=re.match(r'^\[([^,\]]+)(,\1)?\]$',ver) or re.match(r'^\[([^,]+),.*$',ver)
            if m: ver=m.group(1)
            deps.append((txt(d,'groupId'),txt(d,'artifactId'),ver))
    cache[k]=(pk,deps); return cache[k]
roots=[tuple(x.split(':')) for x in sys.argv[1:]]
sel={}
tried=None
for g,a,v in roots: sel[(g,a)]=v
while True:
    # ensure poms
    seen=set(); stack=[(g,a) for g,a,_ in roots]; req={}
    missing=set(); order=[]
    while stack:
        ga=stack.pop()
        if ga in seen: continue
        seen.add(ga); order.append(ga); v=sel[ga]
        if not os.path.exists(pom_path(*ga,v)): missing.add((*ga,v)); continue
        for g,a,dv in pom(*ga,v)[1]:
            req.setdefault((g,a),set()).add(dv)
            cur=sel.get((g,a))
            if cur is None: sel[(g,a)]=dv
            stack.append((g,a))
    if missing:
        if missing==tried: sys.exit('cannot fetch: %s' % sorted(missing))
        tried=missing; fetch(missing); continue
    changed=False
    for ga,vs in req.items():
        best=max(vs|{sel[ga]},key=vkey)
        if ga in [(g,a) for g,a,_ in roots]: best=sel[ga] if vkey(sel[ga])>=vkey(best) else best
        if best!=sel[ga]: sel[ga]=best; changed=True
    if not changed: break
for ga in sorted(seen):
    v=sel[ga]; pk=pom(*ga,v)[0]
    if pk=='pom': continue
    if pk not in ('aar','jar'): pk='jar'
    print(f"{ga[0]}:{ga[1]}:{v}:{pk}")
