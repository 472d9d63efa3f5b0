package com.galviza.palmpay.echat.aes;

import java.io.ByteArrayOutputStream;

/**
 * Collects byte arrays in order, for AesUtils to assemble the text it encrypts.
 */
public class ByteGroup {

    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public ByteGroup addBytes(byte[] part) {
        bytes.write(part, 0, part.length);
        return this;
    }

    public int size() {
        return bytes.size();
    }

    public byte[] toBytes() {
        return bytes.toByteArray();
    }
}
