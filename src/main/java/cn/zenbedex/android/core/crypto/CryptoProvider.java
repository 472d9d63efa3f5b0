package cn.zenbedex.android.core.crypto;

import java.nio.charset.StandardCharsets;

import cn.zenbedex.android.core.SdkSettings;

/**
 * The SDK's shared cipher (CipherHolder.getCipher): AES under the key the native part exports
 * (SdkSettings.key), as hex text; null while no key is exported.
 */
public class CryptoProvider {
    public static final CryptoProvider INSTANCE = new CryptoProvider();

    public String encrypt(byte[] content) {
        if (SdkSettings.key == null) {
            return null;
        }
        byte[] hex = AesCipher.encrypt(content, SdkSettings.key.getBytes(StandardCharsets.UTF_8));
        return hex == null ? null : new String(hex, StandardCharsets.UTF_8);
    }
}
