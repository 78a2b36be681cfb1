/*
 * A RecyclerView adapter that shows one row per product specification group. Each row holds a
 * FlowTagLayout filled with that group's values by a nested SpecValueAdapter. setSpecs flattens
 * the group map into two parallel lists, names and value lists, in the map's iteration order, and
 * those indexes are the row positions. Tapping a value marks it as the one selected in its group
 * by setting isSelect on the shared beans. The tag layout is then redrawn and the
 * OnSpecChangedListener is told, so the selection lives in the beans themselves.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.ThirdPlatFormGoodSpu;
import com.dorsalix.emall.R;
import com.dorsalix.emall.View.FlowTagLayout;
import com.dorsalix.emall.View.OnTagClickListener;

import app.adapter2.SpecValueAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpecParamAdapter extends RecyclerView.Adapter<SpecParamAdapter.SpecViewHolder> {

    private Context context;
    private Map<String, List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean>> groupedSpecs; // map存储规格组及其对应的规格参数列表
    private OnSpecChangedListener listener;
    private List<String> specNames; //规格组名称列表
    /**
     * Index i here pairs with index i of specNames. setSpecs rebuilds both lists together so the
     * pairing holds.
     */
    private List<List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean>> specLists; // 各规格组的规格参数列表

    public SpecParamAdapter(Context context, OnSpecChangedListener listener) {
        this.context = context;
        // May be null, since the tag click handler checks it before calling.
        this.listener = listener; //传递进来的监听器
    }

    @Override
    public int getItemCount() {//返回的是规格组及其对应的规格参数列表的数量
        if (specLists == null) {
            return 0;
        }
        return specLists.size();
    }

    /**
     * A null map leaves the previous groups and rows untouched. Row order follows the map's key
     * iteration: a LinkedHashMap keeps insertion order, while a HashMap gives no fixed order.
     */
    public void setSpecs(Map<String, List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean>> groupedSpecs) {
        // 如果传递进来的 groupedSpecs 为空，则直接返回，不再进行后续的设置操作
        if(groupedSpecs == null){
            return;
        }
        this.groupedSpecs= groupedSpecs;
        this.specLists = new ArrayList<>();
        //创建一个新的 specNames 列表，用于存储规格组名称列表。
        this.specNames = new ArrayList<>();
         // 遍历 groupedSpecs 的键集合，对于每个键（即规格组名称），
        // 将 groupedSpecs 中对应的值（即该规格组的规格参数列表）添加到 specLists 列表中，
        // 并将该规格组名称添加到 specNames 列表中。
        for (String name : groupedSpecs.keySet()) {
            specLists.add(groupedSpecs.get(name));
            specNames.add(name);
        }
        notifyDataSetChanged();
    }

    @androidx.annotation.NonNull
    @Override
    public SpecViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_third_palform_good_param, parent, false);
        return new SpecViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull SpecViewHolder holder, int position) {
        List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean> specList = specLists.get(position);
       //检查当前规格组中是否至少包含一个参数。
        if(specList != null && specList.size() > 0){
            ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean spec = specList.get(0);
        }

        SpecValueAdapter adapter ;
        // A recycled row reuses the nested adapter it already has instead of getting a new one on
        // each bind. The cast assumes only SpecValueAdapter is ever set on this layout.
        if(holder.paramLayout.getAdapter() != null){
            adapter = (SpecValueAdapter) holder.paramLayout.getAdapter();
        }else {
            adapter = new SpecValueAdapter(context);
        }
        holder.paramLayout.setAdapter(adapter);
        // The list is handed over by reference, so the isSelect flags changed in the click handler
        // are on the same objects the nested adapter draws.
        adapter.setSpecValues(specList);
        adapter.notifyDataSetChanged();

        SpecValueAdapter holderAdapter = adapter; // 创建一个新的变量，并将其引用设置为 adapter

        //将其作为一个参数传递给 setOnTagClickListener() 方法，
        // 设置了规格参数布局的点击事件监听器
        holder.paramLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // This position is the tapped tag's index within the group and shadows the row
                // position. specList is captured from this bind, and the listener is replaced on
                // every bind, so it always acts on the group last bound to this holder.
                ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean spec = specList.get(position);

                for (int i = 0; i < specList.size(); i++) {
                    ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean specValue = specList.get(i);
                    // Every value whose id matches the tapped one is set to true and all others
                    // are cleared. With unique ids the group ends with exactly one selection: ids
                    // 3, 5, 7 and a tap on index 1 leave only id 5 selected.
                    if(specValue.getId() == spec.getId()){
                        specValue.isSelect = true;
                    }else{
                        specValue.isSelect = false;
                    }
                }

                holderAdapter.setSpecValues(specList);
                holderAdapter.notifyDataSetChanged();

                if(listener != null) {
                    listener.onSpecChanged();
                }
            }
        });
        // specNames and specLists share indexes, so this label always matches the values bound
        // above.
        holder.specNameText.setText(specNames.get(position));
    }

    class SpecViewHolder extends RecyclerView.ViewHolder {

        private TextView specNameText; //显示规格组名称的 TextView。
        private FlowTagLayout paramLayout; //显示规格参数的 FlowTagLayout。

        //构造函数，用于创建 SpecViewHolder 实例，接受一个视图参数 view，
        //并通过视图参数找到 TextView 和 FlowTagLayout 两个视图组件，
        // 将其分别赋值给 specNameText 和 paramLayout 变量。
        public SpecViewHolder(@androidx.annotation.NonNull View view) {
            super(view);
            specNameText = view.findViewById(R.id.tv_spec_name);
            paramLayout = view.findViewById(R.id.fl_param);
        }
    }

    /**
     * Carries no arguments. The new choice is recorded only in the isSelect flags of the beans
     * passed to setSpecs.
     */
    public interface OnSpecChangedListener {
        void onSpecChanged();
    }
}
