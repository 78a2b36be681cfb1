/*
 * Lists a product's specifications as rows appended to a LinearLayout and registers its root view
 * as page 1 of a CustomViewpager. The specifications come from a JSON string, parsed into groups
 * of name/value pairs. Each group gets a title row, followed by one row per pair, and the last
 * pair's row shows a bottom line. setContent needs initViews to have run first, because it adds
 * rows to the container found there.
 */
package app.good.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Widget.CustomViewpager;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 商品参数
 */
public class GoodParamFragment extends BaseLazyFragment {


    private LinearLayout paramContainer;
    private CustomViewpager viewPager;
    private View rootView;


    /**
     * Rows are appended and never cleared, so calling this twice shows every group twice. A null
     * map adds nothing.
     */
    public void setContent(String param) {


        Map<String, Map<String, String>> map = JsonUtils.parseMap(param);
        if (map == null) {
            return;
        }
        Set<String> keys = map.keySet();
        for (String key : keys) {

            //title
            View paramOne = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.item_good_param_one, null);
            //margin
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40));
            // Every row is 40dp high with 10dp left and right margins.
            int margin = DensityUtils.dp2px(10);
            ll.leftMargin = margin;
            ll.rightMargin = margin;

            TextView tv = paramOne.findViewById(R.id.tv_param);
            tv.setText(key);
            // Layout params are passed here because the row was inflated with no parent, which
            // drops the params of its XML root.
            paramContainer.addView(paramOne, ll);

            //details
            Map<String, String> detailsMap = map.get(key);
            // A null detail map returns from the whole method, so later groups are skipped, though
            // this group's title row was already added.
            if (detailsMap == null)
                return;

            // For an empty detail map this is null, which is harmless because the inner loop then
            // never runs.
            Map.Entry<String, String> lastItem = lastEntry(detailsMap);
            Set<String> detailsKey = detailsMap.keySet();
            for (String detailKey : detailsKey) {

                LinearLayout.LayoutParams llDetails = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40));

                llDetails.leftMargin = margin;
                llDetails.rightMargin = margin;

                View paramDetails = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.item_good_param_two, null);
                TextView tvLeft = paramDetails.findViewById(R.id.tv_left);
                View view = paramDetails.findViewById(R.id.view_line_Bottom);
                tvLeft.setText(detailKey);
                // Map keys are unique, so only the final pair's row is made visible; the others
                // keep the layout's default visibility.
                if (detailKey.equals(lastItem.getKey())) {
                    view.setVisibility(View.VISIBLE);
                }
                TextView tvRight = paramDetails.findViewById(R.id.tv_right);
                tvRight.setText(detailsMap.get(detailKey));
                paramContainer.addView(paramDetails, llDetails);
            }

        }

    }

    @Override
    protected void initViews() {
        paramContainer = findViewById(R.id.ll_param_root);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (viewPager != null) {
            viewPager.addPageView(rootView, 1);
        }

        return rootView;
    }

    /**
     * Index 1 places this page between the introduction at 0 and after-sale at 2.
     */
    public void setViewPager(CustomViewpager viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addPageView(rootView, 1);
        }
    }

    // 返回map中的最后一项
    private <K, V> Map.Entry<K, V> lastEntry(Map<K, V> map) {
        // Walks the whole entry set in one pass and keeps the last entry seen, so the result
        // follows the map's iteration order. An empty map gives null.
        Set<Map.Entry<K, V>> entrySet = map.entrySet();
        Map.Entry<K, V> resultEntry = null;
        Iterator<Map.Entry<K, V>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            resultEntry = iterator.next();
        }
        return resultEntry;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_param;
    }

}
