/*
 * Gives callers one access point to the shared CryptoProvider.INSTANCE.
 */
package cn.zenbedex.android.core.crypto;

/**
 * 加密代理
 *
 */
public class CipherHolder {

    /**
     * 获取共享实例
     *
     * @return 共享实例
     */
    public static CryptoProvider getCipher() {
        return CryptoProvider.INSTANCE;
    }
}
