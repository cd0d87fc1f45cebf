#!/usr/bin/env python3
"""Makes an unpacked AAR's res/ readable by Debian's aapt 1 against the API-29 framework.

P1 <id name=x/> to <item type="id">; P2 android:lStar to a local attr; P3 drops -v30+ folders;
P4 drops format= from android: attrs; P5 "@id/ to "@+id/ outside values; P6 % dimens as fractions;
P7 expands @macro/ references; P8 keeps navigation graphs as xml resources, a folder aapt 1
knows. Usage: patch-aar-res.py RES_DIR
"""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    m = re.search(r'-v(\d+)(-|$)', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))

if os.path.isdir(os.path.join(res, 'navigation')):
    os.makedirs(os.path.join(res, 'xml'), exist_ok=True)
    for f in os.listdir(os.path.join(res, 'navigation')):
        os.replace(os.path.join(res, 'navigation', f), os.path.join(res, 'xml', f))
    os.rmdir(os.path.join(res, 'navigation'))

macros = {}
for d in os.listdir(res):
    if d.startswith('values'):
        for f in os.listdir(os.path.join(res, d)):
            for name, body in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, d, f), encoding='utf-8').read()):
                macros[name] = body.strip()

for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        path = os.path.join(res, d, f)
        if not f.endswith('.xml'):
            continue
        text = old = open(path, encoding='utf-8').read()
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = text.replace('@navigation/', '@xml/')
        if d.startswith('values'):
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
            text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
            text = re.sub(r'<attr( name="android:[^"]+")\s+format="[^"]*"', r'<attr\1', text)
            text = re.sub(r'<attr\s+format="[^"]*"( name="android:[^"]+")', r'<attr\1', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        else:
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            text = text.replace('"@id/', '"@+id/')
        if text != old:
            open(path, 'w', encoding='utf-8').write(text)
