#!/usr/bin/env python3
"""Writes an R class for each AAR package and each module R (or R2) that the sources import.

usage: rclasses.py GEN_DIR AAR_DIR SRC_DIR
aapt writes one R for the app (com.galviza.palmpartner) holding every resource, the libraries'
too. Each other R gets nested classes that extend the app's, so R.id.x means the same number
wherever it is read, in the sources and in the AARs' compiled classes alike.
"""
import os, re, sys

gen, aars, src = sys.argv[1:4]
APP = "com.galviza.palmpartner"
app_r = os.path.join(gen, *APP.split("."), "R.java")
text = open(app_r, encoding="utf-8").read()
text = re.sub(r"public (static )?final class", r"public \1class", text)
open(app_r, "w", encoding="utf-8").write(text)
types = re.findall(r"public static class (\w+) \{", text)

wanted = {}  # package -> set of class names (R, R2)
for name in os.listdir(aars):
    manifest = os.path.join(aars, name, "AndroidManifest.xml")
    if os.path.isfile(manifest):
        m = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8", errors="replace").read())
        if m:
            wanted.setdefault(m.group(1), set()).add("R")
ref = re.compile(r"\b((?:[a-z_][\w]*\.)+)(R2?)\b(?=\s*[;.])")
for d, _, names in os.walk(src):
    for n in names:
        if n.endswith((".java", ".kt")):
            body = open(os.path.join(d, n), encoding="utf-8", errors="replace").read()
            for m in ref.finditer(body):
                pkg = m.group(1).rstrip(".")
                if pkg.startswith(("android.", "java.")) or pkg == "android":
                    continue
                wanted.setdefault(pkg, set()).add(m.group(2))
for pkg, classes in sorted(wanted.items()):
    for cls in sorted(classes):
        if pkg == APP and cls == "R":
            continue
        path = os.path.join(gen, *pkg.split("."), cls + ".java")
        if os.path.exists(os.path.join(src, *pkg.split("."), cls + ".java")):
            continue
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = "".join(f"    public static final class {t} extends {APP}.R.{t} {{}}\n" for t in types)
        with open(path, "w", encoding="utf-8") as f:
            f.write(f"/* Written by build/rclasses.py. */\npackage {pkg};\n\npublic final class {cls} {{\n{body}}}\n")
