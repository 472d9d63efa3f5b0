#!/usr/bin/env python3
"""Rewrites android.support class names to their androidx names in compiled .class files (the
constant pool's Utf8 entries), for AARs built against the support library (stickyheaders 0.4.3, ARouter 1.5.2).
usage: jetify.py DIR...   (rewrites every .class under each DIR in place)"""
import os, struct, sys

MAP = [("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
       ("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"),
       ("android/support/v4/util/LongSparseArray", "androidx/collection/LongSparseArray"),
       ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
       ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
       ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
       ("android/support/annotation/", "androidx/annotation/")]

def rewrite(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, n, changed = 10, 1, False
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln]
            t = s
            for a, b in MAP:
                t = t.replace(a.encode(), b.encode())
            changed |= t != s
            out += bytes([1]) + struct.pack(">H", len(t)) + t
            i += 3 + ln
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                n += 1
        n += 1
    out += data[i:]
    return bytes(out) if changed else None

for root in sys.argv[1:]:
    for d, _, names in os.walk(root):
        for name in names:
            if name.endswith(".class"):
                p = os.path.join(d, name)
                new = rewrite(open(p, "rb").read())
                if new:
                    open(p, "wb").write(new)
