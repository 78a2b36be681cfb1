/*
 * A BaseAdapter that feeds tag labels to a tag layout. It keeps its own list, into which given
 * items are copied, and a single selectedPosition. getView inflates a new tag view on every call
 * and fills in text only for String items. test reports whether an index is the selected one,
 * exposing the selection through IndexPredicate.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsalix.emall.R;
import com.dorsalix.emall.View.IndexPredicate;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter
 * 对于TagView布局的标签的文本的适配器
 *
 */

public class TagAdapter<T> extends BaseAdapter implements IndexPredicate {

    /**
     * Owned by the adapter. setItems copies the caller's elements in, so later changes to the
     * caller's list are not seen here.
     */
    private final List<T> items; //列表中标签的文本内容
    private final Context context; //上下文
    /**
     * Starts at 0, so the first tag counts as selected until changed. It is neither range-checked
     * nor reset when items change.
     */
    public int selectedPosition;

    public TagAdapter(Context context) {
        this.context = context; // 获取上下文
        items = new ArrayList<>(); // 初始化列表
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // 清空列表
        this.items.clear();
        // 添加新的元素到列表中
        this.items.addAll(items);
        // 通知数据已经更新
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    // 将指定位置的标签显示为一个自定义布局的视图对象
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // 从布局文件 `tag_item.xml` 中创建一个视图对象
        View itemView = LayoutInflater.from(context).inflate(R.layout.tag_item, null);
        // 获取标签中的文本视图
        TextView tv = itemView.findViewById(R.id.tv_tag);

        // Items that are not Strings leave the text and tag as the layout defines them.
        T t = items.get(position);//指定位置标签的文本内容
        // 判断标签文本是否为字符串类型
        if(t instanceof String ) {
            tv.setText((String) t);// 将标签文本设置为指定位置的文本内容
            tv.setTag(t);
        }

        return itemView;
    }
    // 用于替换适配器中的所有数据项
    public void replaceItems(List<T> list) {
       //清除适配器中原有的数据项
        items.clear();
        //设置适配器的数据项为传入的新数据列表list。
        setItems(list);
    }

    /**
     * Does not call notifyDataSetChanged, so the display changes only on the next refresh.
     */
    public void setSelected(int position) {
        this.selectedPosition = position;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean test(int i) {
        // Example: after setSelected(2), test(2) is true and every other index is false.
        return i == selectedPosition;
    }
}
