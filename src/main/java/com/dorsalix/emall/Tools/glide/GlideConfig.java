package com.dorsalix.emall.Tools.glide;

import android.content.Context;

import androidx.annotation.j0;

import com.bumptech.glide.load.o.a0.k_2;
import com.bumptech.glide.load.o.b0.i_2;
import com.bumptech.glide.load.o.b0.l_2;
import com.bumptech.glide.t.a;
import com.dorsalix.emall.R;

import java.io.File;
import java.io.InputStream;

/**
 * glide 配置类
 */
@com.bumptech.glide.p.c_2
public final class GlideConfig extends a {
    /**
     * 磁盘缓存大小
     */
    private static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(@j0 Context context, @j0 com.bumptech.glide.c_2 glide, @j0 com.bumptech.glide.l_2 registry) {
        registry.c(com.bumptech.glide.load.p.g_2.class, InputStream.class,
                new HttpUrlLoader.Factory(e.h.a.b.i().a()));
    }

    /**
     * 配置Glide缓存及全局请求选项
     * @param context 上下文
     * @param builder Glide构建器
     */
    @Override
    public void a(@j0 Context context, @j0 com.bumptech.glide.d_2 builder) {
        // A plain file named glide would block the directory, so it is deleted before mkdirs.
        File file = new File(context.getCacheDir(), "glide");
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        // The disk limit is 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an int.
        builder.a((com.bumptech.glide.load.o.b0.a.a_2) () -> com.bumptech.glide.load.o.b0.e_2.a(file, DISK_CACHE_SIZE));
        l_2 calculator = new l_2.a(context).a();
        int defaultMemoryCacheSize = calculator.c();
        int defaultBitmapPoolSize = calculator.b();
        // Both calculator values are scaled by 1.2 and truncated to int, so 10,000,000 becomes
        // 12,000,000.
        builder.a(new i_2((int) (defaultMemoryCacheSize*1.2)));
        builder.a(new k_2((int) (defaultBitmapPoolSize*1.2)));
        // 设置全局的请求参数
        builder.a(new com.bumptech.glide.v.i_2()
                .e(R.drawable.loading_move)
                .b(R.drawable.loading_move));
    }

}
