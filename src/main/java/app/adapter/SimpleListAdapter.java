/*
 * Generic list adapter over a mutable List<T>; concrete subclasses bind rows through their own
 * BaseHolder types. Every mutator updates items and then sends a RecyclerView notify. addAll
 * notifies a range, and insert, setItem and removeAt notify a single item. setData and
 * ensureDetached redraw everything. pageIndex, loadMore and extra are only stored and returned
 * here, for callers that page through a list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的通用列表适配器<br><br>
 * <p>
 * 使用的功能看这里<br>
 * //设置数据，内部会通知刷新列表 setData<br>
 * //添加数据，内部会通知刷新列表 add/addAll<br>
 * //插入数据，内部会通知刷新列表 insert<br>
 * //替换数据，内部会通知刷新列表 setItem(position, data)<br>
 * //删除数据，内部会通知刷新列表 remove removeAt<br><br>
 * //获取列表当前页码 getPageIndex<br>
 * //设置列表当前页码 setPageIndex<br>
 * //自定义列表布局可使用此类提供的ExtraViewHolder<br><br>
 */
public abstract class SimpleListAdapter<T> extends BaseRecyclerAdapter<SimpleListAdapter.BaseHolder> {

    private List<T> items;

    private Object extra;

    /**
     * Starts at 1, and only setPageIndex changes it.
     */
    private int pageIndex = 1;

    private boolean loadMore;

    public SimpleListAdapter(@androidx.annotation.NonNull Context mContext) {
        super(mContext);
    }

    /**
     * Holder with an empty bindData, for rows whose layout needs no data.
     */
    public final class ExtraViewHolder extends BaseHolder {

        public ExtraViewHolder(@androidx.annotation.LayoutRes int layoutId) {
            super(layoutId);
        }

        public ExtraViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {

        }
    }

    public void addAll(List<T> items) {
        // Null or empty input is ignored and sends no notify.
        if (items == null || items.size() == 0) return;
        if (this.items != null && this.items.size() != 0) {
            this.items.addAll(items);
            // The range starts at the old size. Example: 3 items plus 2 new gives size 5, so the
            // range starts at 5 - 2 = 3 with count 2.
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        } else {
            // With no current data, the given list becomes the backing list itself. Later add or
            // remove calls therefore change the caller's list.
            setData(items);
        }
    }

    /**
     * Stores the reference as given. Null is allowed and counts as zero items.
     */
    public void setData(@androidx.annotation.Nullable List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void removeAt(@androidx.annotation.IntRange(from = 0) int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setPageIndex(@androidx.annotation.IntRange(from = 0) int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @androidx.annotation.Nullable
    public List<T> getData() {
        return items;
    }

    public T getItem(@androidx.annotation.IntRange(from = 0) int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setExtra(@androidx.annotation.NonNull Object extra) {
        this.extra = extra;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    /**
     * Empties the current list in place and redraws, doing nothing if it is null or empty. When
     * the list came from setData or addAll, the caller's list is cleared too.
     */
    public void ensureDetached() {
        if (items == null || items.size() == 0) return;
        items.clear();
        notifyDataSetChanged();
    }

    @androidx.annotation.Nullable
    public Object getExtra() {
        return extra;
    }

    public void add(@androidx.annotation.NonNull T item) {
        if (items == null)
            items = new ArrayList<>();
        // Appends by inserting at the current size, which insert treats as the end.
        insert(items.size(), item);
    }

    public void setItem(@androidx.annotation.IntRange(from = 0) int position, @androidx.annotation.NonNull T item) {
        if (items == null)
            items = new ArrayList<>();
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void insert(@androidx.annotation.IntRange(from = 0) int position, @androidx.annotation.NonNull T item) {
        if (items == null)
            items = new ArrayList<>();
        // A position at or past the end appends the item, and position is reset to the real last
        // index. Example: with size 2 and position 7, the item lands at index 2 and index 2 is
        // notified.
        if (position < items.size()) {
            items.add(position, item);
        } else {
            items.add(item);
            position = items.size() - 1;
        }
        notifyItemInserted(position);
    }

    public void remove(@androidx.annotation.NonNull T item) {
        // Finds the first item equal by equals; an item not in the list is ignored.
        int index = items.indexOf(item);
        if (index != -1)
            removeAt(index);
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Base for row holders. The two constructors take a layout resource id or an already built
     * view and hand it to BaseRecyclerAdapter.BaseViewHolder.
     */
    public abstract class BaseHolder extends BaseRecyclerAdapter.BaseViewHolder {

        /**
         * 直接将布局传给构造器即可
         *
         * @param layoutId 布局资源id
         */
        public BaseHolder(@androidx.annotation.LayoutRes int layoutId) {
            super(layoutId);
        }

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

}
