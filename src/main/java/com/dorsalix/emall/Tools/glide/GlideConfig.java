/*
 * Configures the app's Glide instance through the annotation-generated module. GlideUrl fetches go
 * through a custom loader built on the image HTTP client, and the disk cache lives in a fixed
 * directory under the app cache. The memory cache and bitmap pool are enlarged, and every request
 * shares the same placeholder and error drawable.
 */
package com.dorsalix.emall.Tools.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.File;
import java.io.InputStream;

/**
 * glide 配置类
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {
    /**
     * 磁盘缓存大小
     */
    private static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;
    /**
     * Returning false stops Glide from scanning the manifest for module declarations, so the
     * module configuration comes from this annotated class.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops the existing GlideUrl-to-InputStream loaders, so network image loads use
        // this factory.
        registry.replace(GlideUrl.class, InputStream.class,
                new HttpUrlLoader.Factory(HttpClientManager.getInstance().getImageClient()));
    }

    /**
     * 配置Glide缓存及全局请求选项
     * @param context 上下文
     * @param builder Glide构建器
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // A plain file named "glide" would block mkdirs, so it is deleted first. The disk cache is
        // capped at 500 MiB (524,288,000 bytes).
        File file = new File(context.getCacheDir(), "glide");
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        builder.setDiskCache((DiskCache.Factory) () -> DiskLruCacheWrapper.create(file, DISK_CACHE_SIZE));
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // Both sizes are 1.2 times Glide's device-based defaults, truncated to int. For example, a
        // 20,000,000-byte default becomes 24,000,000.
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize*1.2)));
        builder.setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize*1.2)));
        // 设置全局的请求参数
        builder.setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.loading_move)
                .error(R.drawable.loading_move));
    }

}
