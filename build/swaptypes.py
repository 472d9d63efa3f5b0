#!/usr/bin/env python3
"""Swaps two resource type ids of the app package in what aapt wrote.

usage: swaptypes.py RESOURCES_AP R_JAVA_DIR
Debian's aapt (v1) insists that attr be the package's first type (0x7f01), while the code holds
its anim ids as 0x7f01xxxx. public.xml pins anim to 0x7f02; this swaps 0x01 and 0x02 in the
resource table, in every compiled XML file and in the generated R classes, so that anim is 0x7f01
and attr 0x7f02. attr and anim have names of one length, so the type string pool swaps in place.
"""
import os, re, struct, sys, zipfile

A, B = 0x01, 0x02

def swap_ref(v):
    if v >> 24 == 0x7F:
        t = (v >> 16) & 0xFF
        if t == A: return (v & 0xFF00FFFF) | (B << 16)
        if t == B: return (v & 0xFF00FFFF) | (A << 16)
    return v

def patch_value(buf, off):
    # Res_value: size u16, res0 u8, dataType u8, data u32
    dtype = buf[off + 3]
    if dtype in (0x01, 0x02, 0x07, 0x08):   # reference, attribute, dynamic reference/attribute
        (v,) = struct.unpack_from("<I", buf, off + 4)
        struct.pack_into("<I", buf, off + 4, swap_ref(v))

def swap_pool_strings(buf, pool, i, j):
    hsize, size = struct.unpack_from("<HI", buf, pool + 2)
    count, _, flags, strings_start = struct.unpack_from("<IIII", buf, pool + 8)
    offs = struct.unpack_from("<%dI" % count, buf, pool + hsize)
    base = pool + strings_start
    utf8 = flags & 0x100
    def span(k):
        o = base + offs[k]
        if utf8:
            o += 2  # char count and byte count (both < 128 here)
            n = buf[o - 1]
        else:
            n = struct.unpack_from("<H", buf, o)[0] * 2
            o += 2
        return o, n
    (oi, ni), (oj, nj) = span(i), span(j)
    assert ni == nj
    si, sj = bytes(buf[oi:oi + ni]), bytes(buf[oj:oj + nj])
    buf[oi:oi + ni], buf[oj:oj + nj] = sj, si

def patch_arsc(data):
    buf = bytearray(data)
    _, hsize, _, _ = struct.unpack_from("<HHII", buf, 0)
    off = hsize
    while off < len(buf):
        ctype, chsize, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0200:  # package
            pid = struct.unpack_from("<I", buf, off + 8)[0]
            type_strings = struct.unpack_from("<I", buf, off + 8 + 4 + 256)[0]
            if pid == 0x7F:
                swap_pool_strings(buf, off + type_strings, A - 1, B - 1)
            sub = off + chsize
            while sub < off + csize:
                stype, shsize, ssize = struct.unpack_from("<HHI", buf, sub)
                if pid == 0x7F and stype in (0x0202, 0x0201):
                    tid = buf[sub + 8]
                    buf[sub + 8] = {A: B, B: A}.get(tid, tid)
                if pid == 0x7F and stype == 0x0201:
                    count, entries_start = struct.unpack_from("<II", buf, sub + 12)
                    offs = struct.unpack_from("<%dI" % count, buf, sub + shsize)
                    for eo in offs:
                        if eo == 0xFFFFFFFF: continue
                        e = sub + entries_start + eo
                        esize, eflags = struct.unpack_from("<HH", buf, e)
                        if eflags & 0x0001:
                            parent, n = struct.unpack_from("<II", buf, e + 8)
                            struct.pack_into("<I", buf, e + 8, swap_ref(parent))
                            m = e + esize
                            for _ in range(n):
                                (name,) = struct.unpack_from("<I", buf, m)
                                struct.pack_into("<I", buf, m, swap_ref(name))
                                patch_value(buf, m + 4)
                                m += 12
                        else:
                            patch_value(buf, e + esize)
                sub += ssize
        off += csize
    return bytes(buf)

def patch_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from("<H", buf, 0)[0] != 0x0003:
        return data
    off = struct.unpack_from("<H", buf, 2)[0]
    while off < len(buf):
        ctype, chsize, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0180:  # resource map
            for k in range((csize - chsize) // 4):
                p = off + chsize + 4 * k
                struct.pack_into("<I", buf, p, swap_ref(struct.unpack_from("<I", buf, p)[0]))
        elif ctype == 0x0102:  # start element
            ext = off + chsize
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for k in range(acount):
                patch_value(buf, ext + astart + k * asize + 12)
        off += csize
    return bytes(buf)

def main(ap, rdir):
    tmp = ap + ".tmp"
    with zipfile.ZipFile(ap) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == "resources.arsc":
                data = patch_arsc(data)
            elif info.filename.endswith(".xml"):
                data = patch_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, ap)
    flip = lambda m: "0x7f%02x" % {A: B, B: A}[int(m.group(1), 16)]
    for d, _, names in os.walk(rdir):
        for n in names:
            if n == "R.java":
                p = os.path.join(d, n)
                text = open(p, encoding="utf-8").read()
                new = re.sub(r"0x7f(0[12])(?=[0-9a-f]{4}\b)", flip, text)
                if new != text:
                    open(p, "w", encoding="utf-8").write(new)

if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
