/*
 * Keeps a nullable list of items for an adapter built on BaseRecyclerAdapter. Each list change is
 * followed by the narrowest matching RecyclerView notification: a full refresh for replacing or
 * clearing, and item change, insert, remove or range insert otherwise. The item count follows the
 * list size and is zero when the list is null. addItem and insertItem create the list on demand,
 * while getItem, removeItem and removeItemAt expect it to exist. A tag, a page number and a footer
 * flag are stored for callers but are not used by this class.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据 适配器 基类
 */
public abstract class BaseDataAdapter<T> extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder> {

    /**
     * Held by reference: setData, and appendData when nothing is held yet, keep the caller's list,
     * so later edits here change that list too.
     */
    private List<T> data;

    private Object tag;

    // 默认为第一页
    private int pageNumber = 1;

    private boolean hasFooter;

    public BaseDataAdapter(@NonNull Context context) {
        super(context);
    }

    public void setData(@Nullable List<T> data) {
        this.data = data;
        // 刷新整个列表
        notifyDataSetChanged();
    }

    @Nullable
    public List<T> getData() {
        return data;
    }

    /**
     * Reads straight from the list and throws if the list is null or the position is out of range.
     */
    public T getItem(@IntRange(from = 0) int position) {
        return data.get(position);
    }

    public int getDataSize() {
        return data == null ? 0 : data.size();
    }

    /**
     * Only replaces an existing element, because List.set needs a position below the current size,
     * including on a list just created here.
     */
    public void setItem(@IntRange(from = 0) int position, @NonNull T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.set(position, item);
        // 局部刷新
        notifyItemChanged(position);
    }

    public void addItem(@NonNull T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        insertItem(data.size(), item);
    }

    public void insertItem(@IntRange(from = 0) int position, @NonNull T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Any position at or past the size appends instead. For example, position 7 on 3 items
        // lands at index 3, and that corrected index is the one notified.
        if (position < data.size()) {
            // 当前 position 必须不能大于 adapter 的总数量
            data.add(position, item);
        } else {
            data.add(item);
            // 当前 position 已经大于 adapter 的总数量，所以改为最后一个位置
            position = data.size() - 1;
        }
        // 局部刷新
        notifyItemInserted(position);
    }

    public void removeItem(@NonNull T item) {
        // Finds the first element equal to the item, and an item that is not in the list is
        // ignored.
        int index = data.indexOf(item);
        if (index != -1) {
            removeItemAt(index);
        }
    }

    public void removeItemAt(@IntRange(from = 0) int position) {
        data.remove(position);
        // 局部刷新
        notifyItemRemoved(position);
    }

    public void appendData(List<T> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // When nothing is held yet, the incoming list itself becomes the data through a full
        // refresh.
        if (this.data == null || this.data.size() == 0) {
            setData(data);
            return;
        }
        this.data.addAll(data);
        // The start is the old size. For example, 10 held plus 5 appended gives 15, so rows 10 to
        // 14 are reported as inserted.
        int startPosition = this.data.size() - data.size();
        notifyItemRangeInserted(startPosition, data.size());
    }

    /**
     * 清空数据并刷新列表
     */
    public void ensureDetached() {
        // Clears in place, so a list passed to setData is emptied as well; a null or already empty
        // list triggers no refresh.
        if (data != null && data.size() != 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置标记
     */
    public void setTag(@NonNull Object tag) {
        this.tag = tag;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    public final class BaseItemHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {

        public BaseItemHolder(@LayoutRes int id) {
            super(id); // LayoutId 交由外部自行传入
        }

        public BaseItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {}
    }

    public void setPageNumber(@IntRange(from = 0) int number) {
        this.pageNumber = number;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public boolean isHasFooter() {
        return hasFooter;
    }
}
