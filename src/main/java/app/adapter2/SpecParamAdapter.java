/*
 * Lists a good's specifications, one row per GoodSpec, each showing the spec name and a
 * FlowTagLayout of its values. setSpecs replaces the list and rebinds everything. Tapping a value
 * marks every value with the same name as selected, clears the rest in that spec, redraws the tags
 * and then calls the SpecSelectListener. The selection lives in the isSelect flags of the value
 * beans themselves, so it lasts across rebinds as long as the same GoodSpec objects are passed in
 * again.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.GoodSpec;
import com.dorsalix.emall.Model.ThirdPlatFormGoodSpu;
import com.dorsalix.emall.R;
import com.dorsalix.emall.View.FlowTagLayout;
import com.dorsalix.emall.View.OnTagClickListener;

import java.util.List;
import java.util.Map;

public class SpecParamAdapter extends RecyclerView.Adapter<SpecParamAdapter.SpecViewHolder> {
    private Map<String, List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean>> spuInfoMap;
    private List<String> specNames;
    private List<GoodSpec> specs;
    private Context context;
    private SpecSelectListener listener;

    public SpecParamAdapter(Context context,SpecSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Before setSpecs is called the list is null, which shows as zero rows.
        return specs == null ? 0 : specs.size();
    }

    public void setSpecs(List<GoodSpec> specs){
        this.specs = specs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpecViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_third_palform_good_param,parent,false);
        return new SpecViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecViewHolder holder, int position) {
        GoodSpec spec = specs.get(position);
        SpecAdapter adapter;
        // A recycled holder keeps the SpecAdapter it already has, and only its values are swapped.
        // The cast holds as long as this class is the only one that sets the tag layout's adapter.
        if (holder.tagLayout.getAdapter() != null){
            adapter = (SpecAdapter)holder.tagLayout.getAdapter();
        }else {
            adapter = new SpecAdapter(context);
        }
        holder.tagLayout.setAdapter(adapter);
        List<GoodSpec.SpecValuesBean> specValues = spec.getSpecValues();
        adapter.replaceAll(specValues);

        adapter.notifyDataSetChanged();
        SpecAdapter finalAdapter = adapter;
        // The tag listener is replaced on each bind and captures this row's specValues, so clicks
        // on a recycled holder act on the spec it currently shows.
        holder.tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                GoodSpec.SpecValuesBean bean = specValues.get(position);
                //选中的那个设置为select
                for (int i = 0;i < specValues.size();i++){
                    GoodSpec.SpecValuesBean specValuesBean = specValues.get(i);
                    // Values are matched by name, not by index. With values [Red, Blue, Red],
                    // tapping index 0 selects both index 0 and index 2.
                    if (specValuesBean.getName().equals(bean.getName())){
                        specValuesBean.isSelect = true;
                    }else{
                        specValuesBean.isSelect = false;
                    }
                }
                finalAdapter.notifyDataSetChanged();
                // The listener may be null, because the constructor accepts any value.
                if (SpecParamAdapter.this.listener  != null){
                    SpecParamAdapter.this.listener.onSelected();
                }
            }
        });



        holder.nameView.setText(spec.getName());
    }

    class SpecViewHolder extends RecyclerView.ViewHolder{
        private FlowTagLayout tagLayout;
        private TextView nameView;
        public SpecViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_spec_name);
            tagLayout = itemView.findViewById(R.id.fl_param);
        }
    }

    /**
     * The callback takes no arguments, so the receiver has to read the isSelect flags from its own
     * GoodSpec list to learn what was chosen.
     */
    public interface SpecSelectListener{
        void onSelected();
    }
}
