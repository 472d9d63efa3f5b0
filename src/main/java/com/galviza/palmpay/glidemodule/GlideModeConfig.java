/*
 * Configures Glide at startup: a memory cache of one eighth of the heap limit, a 100 MiB disk
 * cache in an "image" folder, and no manifest module scanning. It also registers loaders that turn
 * MerchantLogo and ImageSource models into InputStreams.
 */
package com.galviza.palmpay.glidemodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.galviza.palmpay.bean.MerchantLogo;

import app.base2.MainApplication;
import app.image.ImageModelLoader;
import app.drawable.model.ImageSource;
import app.glide.MerchantLogoLoader;

import java.io.File;
import java.io.InputStream;

/**
 * 继承自 AppGlideModule，需要添加 @GlideModule 注解，否则不起作用。
 * 用于缓存配置及注册自定义 model 的加载器
 */
@GlideModule
public class GlideModeConfig extends AppGlideModule {

    public static final int memoryCacheSize;
    static {
        Runtime runtime = Runtime.getRuntime();
        // Computed once at class load; for example, a 256 MiB heap limit yields a 32 MiB LRU
        // cache.
        memoryCacheSize = (int) (runtime.maxMemory() / 8);   //设置图片内存缓存占用八分之一
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置内存缓存大小
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        //设置磁盘缓存大小
        File externalCacheDir = MainApplication.getAppContext().getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        if (externalCacheDir == null) {
            externalCacheDir = MainApplication.getAppContext().getCacheDir();
        }
        File cacheDirectory = new File(externalCacheDir, "image");
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        String cacheDirectoryPath = cacheDirectory.getAbsolutePath();
        // 100 * 1024 * 1024 is 104,857,600 bytes; entries past that size are evicted
        // least-recently-used first.
        builder.setDiskCache(new DiskLruCacheFactory(cacheDirectoryPath, 100 * 1024 * 1024));

    }

    @Override
    public boolean isManifestParsingEnabled() {     //不解析 AndroidManifest 中声明的 GlideModule
        return false;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append places these loaders after any already registered for the same model and data
        // types, so those are tried first.
        registry.append(MerchantLogo.class, InputStream.class,
                new MerchantLogoLoader.MerchantLogoLoaderFactory());            //Glide支持加载自定义model，例如加载商户logo
        registry.append(ImageSource.class, InputStream.class,
                new ImageModelLoader.Factory());
    }
}
