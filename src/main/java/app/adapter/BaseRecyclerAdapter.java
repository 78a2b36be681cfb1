/*
 * Base RecyclerView adapter that routes item and child-view clicks and long clicks from each
 * holder to listeners registered on the adapter. It also reports scroll start and top or bottom
 * reached, and forwards the ResourceContext calls to ContextUtils. Click listeners must be set
 * while detached, because each BaseViewHolder wires its views only in its constructor, from the
 * listener state at that moment. onAttachedToRecyclerView stores the RecyclerView, installs the
 * shared scroll listener and adds a default layout manager when none is set; onBindViewHolder
 * records the position and then calls the subclass's bindData.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.ContextUtils;
import app.context.ResourceContext;

/**
 * describe: RecyclerView适配器基类
 * view holder 统一点击和长按监听
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> implements ResourceContext {

    private final Context context;

    /**
     * Non-null only between attach and detach; ensureDetached checks it, and BaseViewHolder's
     * layout-id constructor inflates against it.
     */
    private RecyclerView recyclerView;

    /**
     * Created by setOnScrollStateListener and reused across attaches; it stays null if no
     * scroll-state listener was ever set.
     */
    private BaseRecyclerAdapter<VH>.ScrollListener scrollListener;

    private OnItemClickListener itemClickListener;
    /**
     * Keyed by child view id; a holder looks up the listener for a clicked child by that view's
     * id.
     */
    private SparseArray<OnChildClickListener> childClickListeners;

    private OnItemLongClickListener itemLongClickListener;
    private SparseArray<OnChildLongClickListener> childLongClickListeners;

    private OnScrollStateListener scrollStateListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        // A null context is rejected with IllegalArgumentException, so getContext never returns
        // null for a constructed adapter.
        if (context == null) {
            throw new IllegalArgumentException("are you ok?");
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }


        // A layout manager the caller already set wins; createLayoutManager is asked only when
        // none exists, and a null result leaves the RecyclerView without one.
        if (this.recyclerView.getLayoutManager() == null) {
            //创建默认布局
            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (scrollListener != null) {
            // The listener is removed before the field is cleared, so a later attach does not
            // register it twice on the same view.
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = null;
    }

    /**
     * Throws while attached. Holders read the click listeners only when they are constructed, so
     * views built earlier would not follow a change.
     */
    private void ensureDetached() {
        if (this.recyclerView != null) {
            throw new IllegalStateException("are you ok?");
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull VH viewHolder, int position) {
        // The position is stored before bindData so that the subclass and the click callbacks can
        // read it through getBindPosition; it is the position at bind time.
        viewHolder.setPosition(position);
        viewHolder.bindData(position);
    }

    /**
     * Consulted only in onAttachedToRecyclerView, when the RecyclerView has no layout manager;
     * subclasses override it, for example to use a grid.
     */
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        ensureDetached();
        itemClickListener = listener;
    }

    /**
     * Registering the same id twice replaces the earlier listener, because SparseArray.put
     * overwrites the key.
     */
    public void setOnChildClickListener(@IdRes int id,
                                        OnChildClickListener listener) {
        ensureDetached();
        if (childClickListeners == null) {
            childClickListeners = new SparseArray<>();
        }
        childClickListeners.put(id, listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        ensureDetached();
        itemLongClickListener = listener;
    }

    public void setOnChildLongClickListener(@IdRes int id,
                                            OnChildLongClickListener listener) {
        ensureDetached();
        if (childLongClickListeners == null) {
            childLongClickListeners = new SparseArray<>();
        }
        childLongClickListeners.put(id, listener);
    }

    /**
     * Unlike the click setters, this may be called while attached. The single ScrollListener is
     * removed before it is re-added, so it is never registered twice. It reads scrollStateListener
     * at each event, so passing null just silences it.
     */
    public void setOnScrollStateListener(OnScrollStateListener listener) {
        this.scrollStateListener = listener;

        if (scrollListener == null) {
            scrollListener = new ScrollListener();
        } else if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public long getItemId(int position) {
        // Each item's id is its current position.
        return position;
    }

    @Override
    public Resources getResources() {
        // These resource and navigation helpers pass this adapter as the ResourceContext, whose
        // getContext returns the constructor's context.
        return ContextUtils.getResources(this);
    }

    @Override
    public Drawable getDrawable(@DrawableRes int id) {
        return ContextUtils.getDrawable(this, id);
    }

    @Override
    public String getString(@StringRes int id,
                            Object... formatArgs) {
        return ContextUtils.getString(this, id, formatArgs);
    }

    @Override
    public void openActivity(Class<? extends Activity> clazz) {
        ContextUtils.openActivity(this, clazz);
    }

    @Override
    public void startActivity(Intent intent) {
        ContextUtils.startActivity(this, intent);
    }

    @Override
    public <S> S getService(@NonNull Class<S> clazz) {
        return ContextUtils.getService(this, clazz);
    }

    @Override
    public String getText(@StringRes int id) {
        return ContextUtils.getText(this, id);
    }

    @ColorInt
    @Override
    public int getColor(@ColorRes int id) {
        return ContextUtils.getColor(this, id);
    }

    public interface OnItemClickListener {

        /**
         * 不包含 child view 的点击
         */
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnChildClickListener {

        /**
         * 包含 child view 的点击
         */
        void onChildClick(RecyclerView parent, View childView, int position);
    }

    public interface OnItemLongClickListener {

        /**
         * 不包含 child view 的长按
         */
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }

    public interface OnChildLongClickListener {

        /**
         * 包含 child view 的长按
         */
        void onChildLongClick(RecyclerView parent, View childView, int position);
    }

    public interface OnScrollStateListener {

        /**
         * RecyclerView 开始滚动
         */
        void onScrollStarted(RecyclerView recyclerView);

        /**
         * RecyclerView 滚动到顶部
         */
        void onReachTop(RecyclerView recyclerView);

        /**
         * RecyclerView 滚动到底部
         */
        void onReachBottom(RecyclerView recyclerView);
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * Inflates against the attached RecyclerView without adding to it, so layout params come
         * from that parent; while detached the parent is null.
         */
        public BaseViewHolder(@LayoutRes int layoutId) {
            this(LayoutInflater.from(getContext()).inflate(
                    layoutId, getRecyclerView(), false));
        }

        /**
         * Written only by onBindViewHolder through setPosition.
         */
        private int position;

        final void setPosition(int position) {
            this.position = position;
        }

        protected final int getBindPosition() {
            return position;
        }

        @SuppressWarnings("unchecked")
        public final <V extends View> V findViewById(@IdRes int id) {
            return (V) getItemView().findViewById(id);
        }

        public final View getItemView() {
            return itemView;
        }

        /**
         * A view gets this holder as its listener only for the kinds of listener registered at
         * construction time. Child ids that are missing from the layout are skipped.
         */
        public BaseViewHolder(View itemView) {
            super(itemView);

            if (itemClickListener != null) {
                getItemView().setOnClickListener(this);
            }

            if (itemLongClickListener != null) {
                getItemView().setOnLongClickListener(this);
            }

            if (childClickListeners != null) {
                for (int i = 0; i < childClickListeners.size(); ++i) {
                    View child = findViewById(childClickListeners.keyAt(i));
                    if (child != null) {
                        child.setOnClickListener(this);
                    }
                }
            }

            if (childLongClickListeners != null) {
                for (int i = 0; i < childLongClickListeners.size(); ++i) {
                    View child = findViewById(childLongClickListeners.keyAt(i));
                    if (child != null) {
                        child.setOnLongClickListener(this);
                    }
                }
            }
        }

        public abstract void bindData(int position);

        /**
         * A click on the item view goes to the item listener and stops there. Any other view is
         * matched to a child listener by its id, and a view with no entry is ignored.
         */
        @Override
        public void onClick(View v) {
            //如果触发了Item的点击事件
            if (v == getItemView() && itemClickListener != null) {
                itemClickListener.onItemClick(recyclerView, v, getBindPosition());
                return;
            }
            //如果没有触发Item的点击事件
            if (childClickListeners != null) {
                OnChildClickListener listener = childClickListeners.get(v.getId());
                if (listener != null) {
                    listener.onChildClick(recyclerView, v, getBindPosition());
                }
            }
        }

        /**
         * Only the item listener's result is returned; after a child long-click listener runs, the
         * method still returns false, so the event is not consumed.
         */
        @Override
        public boolean onLongClick(View v) {
            if (v == getItemView() && itemLongClickListener != null) {
                return itemLongClickListener.onItemLongClick(recyclerView, v, getBindPosition());
            }

            if (childLongClickListeners != null) {
                OnChildLongClickListener listener = childLongClickListeners.get(v.getId());
                if (listener != null) {
                    listener.onChildLongClick(recyclerView, v, getBindPosition());
                }
            }
            return false;
        }
    }

    /**
     * Calls onScrollStarted when the user starts dragging. When scrolling settles to idle, it
     * calls onReachBottom if the list cannot scroll further down, otherwise onReachTop if it
     * cannot scroll up. A list too short to scroll reports only the bottom, because that check
     * comes first.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (scrollStateListener == null) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // canScrollVertically(1) asks about scrolling down and -1 about scrolling up.
                if (!recyclerView.canScrollVertically(1)) {
                    scrollStateListener.onReachBottom(recyclerView);
                } else if (!recyclerView.canScrollVertically(-1)) {
                    scrollStateListener.onReachTop(recyclerView);
                }
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrollStateListener.onScrollStarted(recyclerView);
            }
        }
    }
}
