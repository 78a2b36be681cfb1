package app.home.adapter;

import android.content.Context;
import android.view.View;

/**
 * Builds one view per position, for positions 0 to getCount() - 1.
 */
public abstract class ItemViewCreator {
    /**
     * 创建视图
     *
     * @param position 位置
     * @return 视图
     */
    public abstract View createView(Context context, int position);

    /**
     * 数量
     *
     * @return 数量
     */
    public abstract int getCount();
}
