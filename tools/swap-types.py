#!/usr/bin/env python3
"""Swap resource type ids 0x01 <-> 0x04 of package 0x7f in an aapt-built APK and its R.java.

Why: the committed R.java pins anim = type 0x01 and attr = type 0x04 (e.g. attr
cardBackgroundColor = 0x7f0400ae), but aapt 1 refuses to build a table whose
first type is not attr ("First type is not attr!"). So the build pins the two
types the other way round in public.xml (attrs at 0x7f01xxxx, anims at
0x7f04xxxx) and this tool swaps them back in aapt's output afterwards:
  - resources.arsc: typeSpec/type chunk ids (chunks re-sorted by id), the
    type-name string pool, and every 0x7f reference inside the entries;
  - every compiled XML file: its resource map and typed attribute/CDATA values;
  - each R.java given: hex literals 0x7f01xxxx / 0x7f04xxxx.
Only ids whose package byte is 0x7f are touched; framework (0x01......) ids stay.
Attrs all move together, so sorted-by-attr-id lists (bags, XML attributes,
styleable arrays) keep their order.

Usage: python3 tools/swap-types.py APK [R.java ...]   (rewrites in place)
"""
import os
import re
import struct
import sys
import zipfile

REF_TYPES = (1, 2, 7, 8)  # Res_value: reference, attribute, dynamic ref, dynamic attr
XML, XML_START, XML_CDATA, XML_RESMAP = 0x0003, 0x0102, 0x0104, 0x0180
PACKAGE, TYPE, TYPE_SPEC = 0x0200, 0x0201, 0x0202


def swap_type(t):
    return {1: 4, 4: 1}.get(t, t)


def swap_id(x):
    if x >> 24 == 0x7f and (x >> 16) & 0xff in (1, 4):
        return x ^ 0x00050000  # 0x01 ^ 0x05 == 0x04 and back
    return x


def u16(b, o):
    return struct.unpack_from('<H', b, o)[0]


def u32(b, o):
    return struct.unpack_from('<I', b, o)[0]


def fix_u32(b, o):
    struct.pack_into('<I', b, o, swap_id(u32(b, o)))


def fix_value(b, o):
    """Res_value at o: uint16 size, uint8 res0, uint8 dataType, uint32 data."""
    if b[o + 3] in REF_TYPES:
        fix_u32(b, o + 4)


def chunks(b, start, end):
    """(offset, type, headerSize, size) of each ResChunk_header in b[start:end]."""
    out = []
    while start < end:
        typ, hsize, size = struct.unpack_from('<HHI', b, start)
        out.append((start, typ, hsize, size))
        start += size
    return out


def fix_entry(b, e):
    size, flags = struct.unpack_from('<HH', b, e)
    if flags & 0x8:  # FLAG_COMPACT: uint16 key, uint16 flags (dataType in high byte), uint32 data
        if flags >> 8 in REF_TYPES:
            fix_u32(b, e + 4)
    elif flags & 0x1:  # FLAG_COMPLEX: ResTable_map_entry {.., parent, count}, then count ResTable_maps
        fix_u32(b, e + 8)
        for i in range(u32(b, e + 12)):
            m = e + size + 12 * i  # ResTable_map: uint32 name, Res_value value
            fix_u32(b, m)
            fix_value(b, m + 4)
    else:
        fix_value(b, e + size)


def fix_type_chunk(b, t, hsize):
    flags, count, entries = b[t + 9], u32(b, t + 12), t + u32(b, t + 16)
    for i in range(count):
        if flags & 0x1:  # FLAG_SPARSE: {uint16 idx, uint16 offset / 4}
            off = u16(b, t + hsize + 4 * i + 2) * 4
        elif flags & 0x2:  # FLAG_OFFSET16: uint16 offset / 4, 0xffff = NO_ENTRY
            off = u16(b, t + hsize + 2 * i)
            if off == 0xffff:
                continue
            off *= 4
        else:
            off = u32(b, t + hsize + 4 * i)
            if off == 0xffffffff:  # NO_ENTRY
                continue
        fix_entry(b, entries + off)


def fix_type_names(b, sp):
    """Name i of the typeStrings pool belongs to type i+1: swap names 0 and 3."""
    _, hsize, _, nstrings, nstyles, flags = struct.unpack_from('<HHIIII', b, sp)
    if nstrings < 4:
        sys.exit('swap-types: package has fewer than 4 types, nothing sensible to swap')
    struct.pack_into('<I', b, sp + 16, flags & ~0x1)  # no longer SORTED
    for base, n in ((sp + hsize, nstrings), (sp + hsize + 4 * nstrings, nstyles)):
        if n > 3:
            b[base:base + 4], b[base + 12:base + 16] = b[base + 12:base + 16], b[base:base + 4]


def fix_package(b, p):
    _, hsize, size = struct.unpack_from('<HHI', b, p)
    if u32(b, p + 8) != 0x7f:
        return
    fix_type_names(b, p + u32(b, p + 268))  # ResTable_package.typeStrings
    body = chunks(b, p + hsize, p + size)
    for off, typ, h, _ in body:
        if typ in (TYPE, TYPE_SPEC):
            b[off + 8] = swap_type(b[off + 8])
        if typ == TYPE:
            fix_type_chunk(b, off, h)
    # Re-sort typeSpec/type chunks by their new id (stable: a typeSpec stays
    # ahead of its types); string pools and other chunks keep their slots.
    pieces = [bytes(b[off:off + sz]) for off, _, _, sz in body]
    slots = [i for i, c in enumerate(body) if c[1] in (TYPE, TYPE_SPEC)]
    ordered = pieces[:]
    for slot, i in zip(slots, sorted(slots, key=lambda i: pieces[i][8])):
        ordered[slot] = pieces[i]
    b[p + hsize:p + size] = b''.join(ordered)


def fix_arsc(data):
    b = bytearray(data)
    for off, typ, _, _ in chunks(b, u16(b, 2), len(b)):
        if typ == PACKAGE:
            fix_package(b, off)
    return bytes(b)


def is_xml(data):
    return len(data) >= 8 and struct.unpack_from('<HHI', data) == (XML, 8, len(data))


def fix_xml(data):
    b = bytearray(data)
    for off, typ, h, size in chunks(b, 8, len(b)):
        if typ == XML_RESMAP:  # array of uint32 attr ids
            for o in range(off + h, off + size, 4):
                fix_u32(b, o)
        elif typ == XML_START:  # ResXMLTree_attrExt: ns, name, attributeStart, attributeSize, attributeCount
            ext = off + h
            start, asize, count = struct.unpack_from('<HHH', b, ext + 8)
            for i in range(count):  # ResXMLTree_attribute: ns, name, rawValue, typedValue
                fix_value(b, ext + start + i * asize + 12)
        elif typ == XML_CDATA:  # ResXMLTree_cdataExt: data, typedValue
            fix_value(b, off + h + 4)
    return bytes(b)


def fix_apk(path):
    tmp = path + '.swap-types.tmp'
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        zout.comment = zin.comment
        for info in zin.infolist():
            data, compress = zin.read(info), info.compress_type
            if info.filename == 'resources.arsc':
                data, compress = fix_arsc(data), zipfile.ZIP_STORED
            elif is_xml(data):
                data = fix_xml(data)
            out = zipfile.ZipInfo(info.filename, info.date_time)
            out.compress_type, out.external_attr, out.comment = compress, info.external_attr, info.comment
            zout.writestr(out, data)
    os.replace(tmp, path)


def fix_r_java(path):
    with open(path, 'rb') as f:
        src = f.read()
    out = re.sub(rb'\b0[xX]7[fF]0[14][0-9a-fA-F]{4}\b',
                 lambda m: m[0][:5] + (b'4' if m[0][5:6] == b'1' else b'1') + m[0][6:], src)
    with open(path, 'wb') as f:
        f.write(out)


if __name__ == '__main__':
    if len(sys.argv) < 2:
        sys.exit(__doc__)
    fix_apk(sys.argv[1])
    for r in sys.argv[2:]:
        fix_r_java(r)
