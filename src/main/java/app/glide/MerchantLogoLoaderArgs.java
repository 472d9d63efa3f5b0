package app.glide;

/**
 * Options of one MerchantLogoLoader; the factory builds every loader without any.
 */
public class MerchantLogoLoaderArgs {
}
