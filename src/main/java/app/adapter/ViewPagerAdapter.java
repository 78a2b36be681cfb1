/*
 * Lets a RecyclerView.Adapter supply the pages of a ViewPager. Each page is a newly created and
 * bound view holder, and its itemView is added to the container. An observer on the wrapped
 * adapter turns every change event into a full notifyDataSetChanged on the pager. Because
 * getItemPosition returns POSITION_NONE, the pager then rebuilds every page.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

public final class ViewPagerAdapter extends PagerAdapter {

  private final RecyclerView.Adapter adapter;

  public ViewPagerAdapter(RecyclerView.Adapter adapter) {
    // A null adapter is rejected at once, since every other method calls into it.
    if (adapter == null) {
      throw new IllegalArgumentException("are you ok?");
    }
    this.adapter = adapter;

    this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onChanged() {
        ViewPagerAdapter.this.notifyDataSetChanged();
      }

      @Override public void onItemRangeChanged(int positionStart, int itemCount) {
        ViewPagerAdapter.this.notifyDataSetChanged();
      }

      @Override public void onItemRangeInserted(int positionStart, int itemCount) {
        ViewPagerAdapter.this.notifyDataSetChanged();
      }

      @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        ViewPagerAdapter.this.notifyDataSetChanged();
      }

      @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
        ViewPagerAdapter.this.notifyDataSetChanged();
      }

      @Override public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        ViewPagerAdapter.this.notifyDataSetChanged();
      }
    });
  }

  @Override public int getCount() {
    return adapter.getItemCount();
  }

  @Override public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }

  @NonNull @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    // View type 0 is always requested, so the wrapped adapter must build every page from a single
    // layout. Holders are neither cached nor recycled.
    @SuppressWarnings("unchecked") RecyclerView.ViewHolder holder = adapter.createViewHolder(container, 0);
    // Add View
    container.addView(holder.itemView);
    // Bind data
    adapter.onBindViewHolder(holder, position);
    return holder.itemView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // The object passed here is the itemView that instantiateItem returned, which is why
    // isViewFromObject compares by identity.
    container.removeView((View) object);
  }

  @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }
}
