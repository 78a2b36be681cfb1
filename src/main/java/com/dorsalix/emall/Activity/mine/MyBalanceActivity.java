/*
 * Shows the parent user's balance and splits their balance cards into two pages, usable and not
 * usable, each held by a BalanceFragment in a ViewPager. onCreate builds the views and the pager,
 * shows the loading dialog, and then sends two independent requests: one for both card lists and
 * one for the total balance. The card-list reply feeds each fragment, puts a count into each tab
 * label and is the only place the loading dialog is dismissed. The balance reply only fills the
 * balance text. Tab labels and pages stay in step because a label click sets the pager page and a
 * page change recolours the labels.
 */
package com.dorsalix.emall.Activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.BalanceCardListInfo;
import com.dorsalix.emall.Model.UserBalanceBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.emall.adapter.FragmentPageAdapter;
import app.event.ConfigBean;
import app.balance.ui.BalanceFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MyBalanceActivity extends DSBaseActivity {

    private TextView titleText, availableText, disabledText, balanceText;
    private ImageView backButton;
    private ViewPager viewPager;
    /**
     * Page 0 of the pager, created with argument 10, while the second page uses 11; loadCardLists
     * gives each fragment its own list and ends its refresh.
     */
    private BalanceFragment availableFragment;
    private BalanceFragment disabledFragment;
    private FragmentPageAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
        initView();

        // Only the card-list callbacks close this dialog, and loadBalance does not, so it stays up
        // until the card answer or a failure arrives.
        loadingDialog.show();
        loadCardLists();
        // Sent right after loadCardLists, and nothing orders the two requests against each other,
        // so either reply may arrive first.
        loadBalance();
    }

    public void initView() {
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("我的余额");
        backButton = findViewById(R.id.img_back);
        // The activity itself is the listener for the back image and for both tab labels below;
        // onViewClick switches on these three ids.
        backButton.setOnClickListener(this);
        viewPager = findViewById(R.id.viewpager);
        balanceText = findViewById(R.id.tv_balance);
        availableText = findViewById(R.id.tv_can_use);
        disabledText = findViewById(R.id.tv_can_not_use);
        availableText.setOnClickListener(this);
        disabledText.setOnClickListener(this);

        // The order of this list fixes the page indices: 0 is the available page and 1 the
        // disabled page, which onViewClick and onPageSelected both rely on.
        availableFragment = BalanceFragment.newInstance(10);
        disabledFragment = BalanceFragment.newInstance(11);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(availableFragment);
        fragments.add(disabledFragment);
        pagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the available label, and any other index, which with two pages
                // means 1, highlights the disabled label. Swipes and label taps both end here, so
                // the colours follow the visible page.
                switch (position) {
                    case 0:
                        availableText.setTextColor(getResources().getColor(R.color.black));
                        disabledText.setTextColor(getResources().getColor(R.color.my_balance_normal));
                        break;
                    default:
                        availableText.setTextColor(getResources().getColor(R.color.my_balance_normal));
                        disabledText.setTextColor(getResources().getColor(R.color.black));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Only the three ids registered in initView are handled; any other click is left to the
        // super call.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_can_use:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_can_not_use:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Fetches both card lists for the parent user in one request. With a code of 1 each fragment
     * receives its list, even a null one. A label only gains a count when its list is non-null,
     * e.g. three cards give "可用余额（3）". Any other code shows the server message. Every answer,
     * failures included, ends a pull-to-refresh on both pages.
     */
    public void loadCardLists() {
        Map<String, String> params = new HashMap<>();
        // The id is read from the parent user info held in MyApplication and sent as a string
        // query parameter.
        params.put("userId", String.valueOf(MyApplication.userInfo.getParentUserInfo().getUserid()));
        HttpClientManager.getInstance().getWithToken("https://wxeshop.mall.example/wxApp/wx/balance/findEcardMassage", params, new ApiCallback() {
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                availableFragment.finishRefresh();
                disabledFragment.finishRefresh();
            }

            @Override
            public void onSuccess(Response call, String response) {
                try {
                    // The dialog and both refresh indicators are closed before parsing, so they
                    // are cleared even when parsing or applying the data throws further down.
                    loadingDialog.dismiss();
                    availableFragment.finishRefresh();
                    disabledFragment.finishRefresh();
                    BalanceCardListInfo mBalanceCardListInfo = JsonUtils.fromJson(response, BalanceCardListInfo.class);
                    if (mBalanceCardListInfo != null) {
                        if (mBalanceCardListInfo.getCode()==1) {
                            availableFragment.setCardList(mBalanceCardListInfo.getData().getAvailableCardList());
                            if (mBalanceCardListInfo.getData().getAvailableCardList() != null) {
                                availableText.setText("可用余额（" + mBalanceCardListInfo.getData().getAvailableCardList().size() + "）");
                            }
                            disabledFragment.setCardList(mBalanceCardListInfo.getData().getDisabledCardList());
                            if (mBalanceCardListInfo.getData().getDisabledCardList() != null) {
                                disabledText.setText("不可用余额（" + mBalanceCardListInfo.getData().getDisabledCardList().size() + "）");
                            }
                        } else {
                            ToastUtils.showLongToast(mBalanceCardListInfo.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("BalanceCardListInfo数据解析失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                availableFragment.finishRefresh();
                disabledFragment.finishRefresh();
            }
        });
    }

    private void loadBalance() {
        Map<Object, Object> params = new HashMap<>();

        //未登录清空UserInfo重登
        if (!UserInfoPrefs.isLoggedIn()) {
            UserInfoPrefs.clearUserInfo();
            ConfigBean configBean = new ConfigBean();
            EventBus.getDefault().post(configBean);
            this.finish();
            startLoginActivity();
        }
        // The raw id object goes into an Object-typed map for a form post, unlike loadCardLists,
        // which converts it with String.valueOf for a query.
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        HttpClientManager.getInstance().postFormWithToken("https://wxeshop.mall.example/wxApp/pub/userBalance", params, new ApiCallback() {
            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(Response call, String response) {
                UserBalanceBean bean = JsonUtils.fromJson(response, UserBalanceBean.class);
                // Only a parsed reply with code 1 changes the text, and its data is shown exactly
                // as the server sent it, with no formatting.
                if (bean != null && bean.getCode() == 1) {
                    balanceText.setText(bean.getData());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
