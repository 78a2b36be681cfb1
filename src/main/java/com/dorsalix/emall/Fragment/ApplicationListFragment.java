/*
 * Each time the fragment resumes, it fetches the first page of up to 100 applications for the
 * examine status stored in its arguments and shows each application as a two-line row. The list
 * `records` and the adapter's rows are filled together in the same order, so a tapped row's
 * position is also its index in `records`. When the request fails or the reply's code is not 1,
 * the fragment shows a toast and the previous rows stay on screen.
 */
package com.dorsalix.emall.Fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorsalix.emall.Activity.shine.EpcSelectionActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.EpcListBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The applications of one examine status (10 待审核, 20 已审核, 30 已驳回); a tap opens the
 * application read-only in EpcSelectionActivity.
 */
public class ApplicationListFragment extends BaseLazyFragment {

    /**
     * Key under which newInstance stores the status and initViews reads it back.
     */
    private static final String ARG_TYPE = "type";

    /**
     * Status sent to the server as examineStatus; it is 0 when the fragment was created without
     * arguments.
     */
    private int type;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    /**
     * Runs parallel to the adapter's rows, so index i in both lists is the same application;
     * changing one list without the other would make a tap open the wrong record.
     */
    private final List<EpcListBean.DataBean.RecordsBean> records = new ArrayList<>();

    /**
     * The status travels in the fragment arguments, which Android restores when it re-creates the
     * fragment, rather than in a field.
     */
    public static ApplicationListFragment newInstance(int type) {
        ApplicationListFragment fragment = new ApplicationListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_application_list;
    }

    @Override
    protected void initViews() {
        type = getArguments() == null ? 0 : getArguments().getInt(ARG_TYPE);
        listView = findViewById(R.id.lv_application);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // The tap position indexes straight into records, which only holds because
        // loadApplications adds to records and to the adapter in the same loop.
        listView.setOnItemClickListener((parent, view, position, id) ->
                EpcSelectionActivity.startWithRecord(requireContext(), records.get(position)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initViews refetches the list on every return to this screen,
        // not only on its first display.
        loadApplications();
    }

    private void loadApplications() {
        Map<String, Object> params = new HashMap<>();
        params.put("examineStatus", type);
        params.put("current", 1);
        params.put("size", 100);
        // The dialog is shown before the request starts, and every callback path dismisses it.
        loadingDialog.show();
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/formWeb/farmer/entiretyChooseEpc/findPage", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                EpcListBean bean = JsonUtils.fromJson(result, EpcListBean.class);
                // A reply whose code is not 1 only shows its message; the return comes before the
                // clear, so the earlier rows remain.
                if (bean.getCode() != 1) {
                    ToastUtils.showLongToast(bean.getMsg());
                    return;
                }
                // Both lists are cleared before the refill, so a reload replaces the rows instead
                // of appending to them.
                records.clear();
                adapter.clear();
                // If data or records is null, the list stays empty after the clear above.
                if (bean.getData() != null && bean.getData().getRecords() != null) {
                    for (EpcListBean.DataBean.RecordsBean record : bean.getData().getRecords()) {
                        records.add(record);
                        // A row shows the project name, then a line break, then the applicant
                        // name, two spaces and the area names; for example "P1", "A" and "X" give
                        // "P1" above "A  X".
                        adapter.add(record.getProjectName() + "\n" + record.getActualName() + "  " + record.getAreaNames());
                    }
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String errorMsg) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMsg);
            }
        });
    }
}
