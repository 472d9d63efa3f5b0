package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galviza.palmpay.glidemodule.GlideModeConfig;

import java.util.Collections;
import java.util.Set;

import app.glide.GlideRequestManager;

/**
 * What Glide's annotation processor generates for the app's @GlideModule (GlideModeConfig), which
 * Glide looks up by this name: its options and loaders (the merchant logo's among them) and the
 * request managers of app.glide (GlideRequestManager).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModeConfig appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideModeConfig();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    @NonNull
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
