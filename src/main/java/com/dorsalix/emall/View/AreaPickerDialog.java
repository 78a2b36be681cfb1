/*
 * Bottom-anchored dialog for picking an address of up to four levels (province, city, district,
 * town), with one RecyclerView page per level in a ViewPager whose tabs are driven by tabtitles.
 * AreaPresenter delivers data through the AddressListView callbacks, which fill the shared level
 * lists in place. A click at one level highlights that item with setStatus, resets the deeper
 * levels when the choice changed, and asks the presenter for the next level by area code. When a
 * level comes back empty, or a town is clicked, the dialog closes and reports the chosen indices
 * to OnAreaSelectedListener. restoreSelection must run before any click because it creates
 * tabtitles, and getSelectedAreas maps indices back to area objects.
 */
package com.dorsalix.emall.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ToastUtils;

import e.j.a.adapter.address.AddressSelectAdapter;
import app.presenter.address.AreaPresenter;
import app.view.contract.OnItemClickListener;
import app.view.contract.address.AddressListView;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerDialog extends Dialog implements AddressListView{

    private ImageView iv_btn;
    private Context context;
    private TabLayout tablayout;
    private ViewPager viewpager;
    private AreaPresenter presenter;
    private AddressSelectAdapter provinceAdapter;
    private AddressSelectAdapter cityAdapter;
    private AddressSelectAdapter districtAdapter;
    private AddressSelectAdapter townAdapter;
    /**
     * Index most recently clicked at each level, -1 until a click; these values go to
     * OnAreaSelectedListener, and restoreSelection only unhighlights them, never rewrites them.
     */
    private int selectedProvince = -1,selectedCity = -1,selectedDistrict = -1,selectedTown = -1;
    /**
     * Index committed at each level, used to clear the previous highlight and to decide whether
     * deeper levels reset; a changed choice at one level sets every deeper one back to -1, and
     * restoreSelection overwrites them.
     */
    private int pendingProvince = -1,pendingCity = -1,pendingDistrict = -1,pendingTown = -1;
    /**
     * Set in onCreate so that restoreSelection(null) skips view work before the views exist.
     */
    private boolean created;

    /**
     * One title per visible page; AreaPagerAdapter.getCount uses its size, so appending a title
     * reveals the next page. Only restoreSelection creates it, and the click handlers write into
     * it.
     */
    private List<String> tabtitles ;
    /**
     * The four page views in level order, built once by initRecyclerViews; indices 0 to 3 match
     * tab positions.
     */
    private List<View> pageviews;
    private AreaPagerAdapter pagerAdapter;

    /**
     * Delegates with no initial province list, so setupProvinceList starts from an empty one.
     */
    public AreaPickerDialog(@NonNull Context context, int themeResId) {
        this(context,themeResId,null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);

        Window window = this.getWindow();
        created = true;
        // Bottom gravity plus MATCH_PARENT width makes the dialog span the screen along its bottom
        // edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowLP = window.getAttributes();
        windowLP.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowLP);
        window.setWindowAnimations(R.style.PickerAnim);

        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);
        iv_btn = findViewById(R.id.iv_btn);
        iv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaPickerDialog.this.dismiss();
            }
        });
        // Order matters: the recyclers must exist before the list setups attach adapters, and the
        // page listener uses them. The city, district and town setups each assign a fresh empty
        // list.
        initRecyclerViews();
        setupProvinceList();
        setupViewPager();
        setupCityList();
        setupDistrictList();
        setupTownList();

    }

    /**
     * Presenter errors are shown as a long toast; picker state is left unchanged.
     */
    @Override
    public void showAddressListError(String error) {
        ToastUtils.showLongToast(error);
    }

    /**
     * Receives three indices when the chain ends at district level, or four when a town is picked.
     */
    public interface  OnAreaSelectedListener{
        void onAreaSelected(int... index);
    }

    /**
     * The province list is stored by reference, so showDefaultAddresses later clears and refills
     * that same list. Provinces are requested at once, before onCreate has built any views.
     */
    public AreaPickerDialog(@NonNull Context context, int themeResId,List<AddressBean.DataBean> listdata) {
        super(context,themeResId);
        this.provinces = listdata;
        this.context = context;
        presenter = new AreaPresenter(this);
        presenter.loadProvinces();
    }

    private void setupViewPager(){
        pagerAdapter = new AreaPagerAdapter();
        viewpager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Scrolls the newly shown page to its committed item, or to the top when none is
            // committed; the town page is not handled here.
            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        provinceRecycler.scrollToPosition(pendingProvince == -1?0:pendingProvince);
                        break;
                    case 1:
                        cityRecycler.scrollToPosition(pendingCity == -1?0:pendingCity);
                        break;
                    case 2:
                        districtRecycler.scrollToPosition(pendingDistrict == -1?0:pendingDistrict);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates one layout four times so each level gets its own RecyclerView; inflating without a
     * parent leaves attachment to AreaPagerAdapter.instantiateItem.
     */
    private void initRecyclerViews(){
        View provincerecyclerview = LayoutInflater.from(context).inflate(R.layout.address_select_recyclerview, null, false);
        View cityrecyclerview = LayoutInflater.from(context).inflate(R.layout.address_select_recyclerview, null, false);
        View districtrecyclerview = LayoutInflater.from(context).inflate(R.layout.address_select_recyclerview, null, false);
        View ivtownrecyclerview = LayoutInflater.from(context).inflate(R.layout.address_select_recyclerview, null, false);

        provinceRecycler = provincerecyclerview.findViewById(R.id.recyclerview);
        cityRecycler = cityrecyclerview.findViewById(R.id.recyclerview);
        districtRecycler = districtrecyclerview.findViewById(R.id.recyclerview);
        townRecycler = ivtownrecyclerview.findViewById(R.id.recyclerview);

        pageviews = new ArrayList<>();

        pageviews.add(provincerecyclerview);
        pageviews.add(cityrecyclerview);
        pageviews.add(districtrecyclerview);
        pageviews.add(ivtownrecyclerview);

    }

    /**
     * Pages are the prebuilt views themselves: instantiateItem adds the view and returns it as the
     * page key, so isViewFromObject is an identity check and destroyItem only detaches the view.
     */
    class AreaPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Null titles mean restoreSelection has not run yet, so no pages are shown.
            return (tabtitles == null)?0:tabtitles.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabtitles.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pageviews.get(position));
            return pageviews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(pageviews.get(position));
        }
    }

    private List<AddressBean.DataBean> provinces;
    private RecyclerView provinceRecycler;
    private void setupProvinceList(){
        // Falls back to an empty list so the adapter wraps a non-null list that
        // showDefaultAddresses can fill.
        if(provinces == null){
            provinces = new ArrayList<>();
        }
        provinceAdapter = new AddressSelectAdapter(provinces);
        provinceRecycler.setAdapter(provinceAdapter);
        LinearLayoutManager provinceLayoutManager = new LinearLayoutManager(context);
        provinceRecycler.setLayoutManager(provinceLayoutManager);
        provinceAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter viewHolder, View view, int position) {
                // Every province click drops all loaded lower levels; they are requested again
                // below.
                cities.clear();
                districts.clear();
                towns.clear();
                provinces.get(position).setStatus(true);
                selectedProvince = position;
                // Unhighlights the previous province only when a different one was clicked;
                // clicking the same one keeps its highlight.
                if(pendingProvince != -1 && pendingProvince != selectedProvince){
                    provinces.get(pendingProvince).setStatus(false);
                }
                // A new province invalidates deeper choices, clearing their highlights and
                // committed indices. Example: with province 2 and city 4 committed, clicking
                // province 5 leaves pendingCity at -1, while clicking 2 again keeps 4.
                if(position != pendingProvince){
                    if(cities != null && pendingCity != -1  && pendingCity < cities.size()){
                        cities.get(pendingCity).setStatus(false);
                    }
                    if(districts != null && pendingDistrict != -1  && pendingDistrict < districts.size()){
                        districts.get(pendingDistrict).setStatus(false);
                    }

                    if(towns != null && pendingTown != -1  && pendingTown < towns.size()){
                        towns.get(pendingTown).setStatus(false);
                    }
                    pendingCity = -1;
                    pendingDistrict = -1;
                    pendingTown = -1;
                }

                // The area code comes from the clicked row's tag and is parsed as an int, so a
                // non-numeric code throws here; level 1 requests the province's children.
                AddressBean.DataBean provincedata = (AddressBean.DataBean)view.getTag();
                // 更新省市区数据
                presenter.loadAreas(1, Integer.parseInt(provincedata.getAreaCode()));
                tabtitles.set(0,provincedata.getAreaName());
                // With one title, a placeholder is appended for the city page; with more, a new
                // province resets tab 1 to the placeholder and drops tabs 2 and up. Example: [P2,
                // C4, D1] and a click on P5 gives [P5, placeholder], while a click on P2 keeps the
                // tail.
                if(tabtitles.size() == 1){
                    tabtitles.add("请选择");
                }else if(tabtitles.size() > 1){
                    if(position != pendingProvince){
                        tabtitles.set(1,"请选择");
                        while(tabtitles.size() > 2){
                            tabtitles.remove(2);
                        }
                    }
                }

                // Re-binding the tabs and notifying the pager makes the page count follow the
                // edited titles before tab 1 is selected.
                tablayout.setupWithViewPager(viewpager);
                pagerAdapter.notifyDataSetChanged();
                tablayout.getTabAt(1).select();
                // Committed last, so the comparisons above saw the previous province.
                pendingProvince = selectedProvince;
            }
        });
    }

    private List<AddressBean.DataBean> cities;
    private RecyclerView cityRecycler;
    private void setupCityList() {

        // Later callbacks change this list in place with clear and addAll, not by reassigning the
        // field.
        cities = new ArrayList<>();
        cityAdapter = new AddressSelectAdapter(cities);
        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(context);
        cityRecycler.setLayoutManager(cityLayoutManager);
        cityRecycler.setAdapter(cityAdapter);
        cityAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter viewHolder, View view, int position) {

                // Picking a city drops the loaded district and town lists before the next level is
                // requested.
                districts.clear();
                towns.clear();
                cities.get(position).setStatus(true);
                selectedCity = position;
                if(pendingCity != -1 && pendingCity != selectedCity){
                    cities.get(pendingCity).setStatus(false);
                }
                // Same reset rule as for provinces, one level down: a different city clears the
                // district and town highlights and committed indices.
                if(position != pendingCity){
                    if(districts != null && pendingDistrict != -1  && pendingDistrict < districts.size()){
                        districts.get(pendingDistrict).setStatus(false);
                    }

                    if(towns != null && pendingTown != -1  && pendingTown < towns.size()){
                        towns.get(pendingTown).setStatus(false);
                    }
                    pendingDistrict = -1;
                    pendingTown = -1;
                }

                pendingCity = selectedCity;

                AddressBean.DataBean citydata = cities.get(position);
                // Level 2 requests the city's children by its numeric area code.
                presenter.loadAreas(2, Integer.parseInt(citydata.getAreaCode()));
                // Only the title text changes here; the tab strip is not re-bound, so the new name
                // shows the next time setupWithViewPager runs, as in showAddresses.
                tabtitles.set(1,cities.get(position).getAreaName());
            }
        });
    }

    private List<AddressBean.DataBean> districts;
    private RecyclerView districtRecycler;
    private void setupDistrictList() {
        districts = new ArrayList<>();
        districtAdapter = new AddressSelectAdapter(districts);
        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(context);
        districtRecycler.setLayoutManager(cityLayoutManager);
        districtRecycler.setAdapter(districtAdapter);
        districtAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter viewHolder, View view, int position) {

                // Picking a district drops the loaded towns.
                towns.clear();

                // Title index 2 must already exist here; showAddresses appends it when districts
                // arrive.
                tabtitles.set(2,districts.get(position).getAreaName());
                tablayout.setupWithViewPager(viewpager);
                pagerAdapter.notifyDataSetChanged();
                districts.get(position).setStatus(true);
                selectedDistrict = position;
                if(pendingDistrict != -1 && pendingDistrict != position){
                    districts.get(pendingDistrict).setStatus(false);
                }
                // A different district clears the previous town highlight and committed town
                // index; the same district keeps them.
                if(position != pendingDistrict){
                    if(towns != null && pendingTown != -1  && pendingTown < towns.size()){
                        towns.get(pendingTown).setStatus(false);
                    }
                    pendingTown = -1;
                }
                pendingDistrict = selectedDistrict;

                districtAdapter.notifyDataSetChanged();
                AddressBean.DataBean districtdata = districts.get(position);
                // Level 3 requests the district's children by its numeric area code.
                presenter.loadAreas(3, Integer.parseInt(districtdata.getAreaCode()));
            }
        });
    }

    private List<AddressBean.DataBean> towns;
    private RecyclerView townRecycler;
    private void setupTownList() {
        towns = new ArrayList<>();
        townAdapter = new AddressSelectAdapter(towns);
        LinearLayoutManager townLayoutManager = new LinearLayoutManager(context);
        townRecycler.setLayoutManager(townLayoutManager);
        townRecycler.setAdapter(townAdapter);
        townAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter viewHolder, View view, int position) {
                // Title index 3 exists once showAddressUpdate has appended it.
                tabtitles.set(3,towns.get(position).getAreaName());
                tablayout.setupWithViewPager(viewpager);
                pagerAdapter.notifyDataSetChanged();
                towns.get(position).setStatus(true);
                selectedTown = position;
                if(pendingTown != -1 && pendingTown != position){
                    towns.get(pendingTown).setStatus(false);
                }

                pendingTown = selectedTown;

                townAdapter.notifyDataSetChanged();
                // Dismisses before notifying, so the listener receives four indices after the
                // dialog has closed.
                dismiss();

                if(areaListener != null){
                    areaListener.onAreaSelected(selectedProvince,selectedCity,selectedDistrict,selectedTown);
                }
            }
        });
    }

    /**
     * Replaces the provinces in place and notifies provinceAdapter, which is only created in
     * onCreate.
     */
    @Override
    public void showDefaultAddresses(List<AddressBean.DataBean> dataBeans) {
        if(provinces == null){
            provinces = new ArrayList<>();
        }
        provinces.clear();
        provinces.addAll(dataBeans);
        provinceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddressUpdate(List<AddressBean.DataBean> cityBean) {
        // No deeper level: the selection ends with the district
        if(cityBean == null || cityBean.size() == 0){
            // Clears the committed town, refreshes lists and tabs, then closes and reports
            // province, city and district indices.
            pendingTown = -1;
            cityAdapter.notifyDataSetChanged();
            districtAdapter.notifyDataSetChanged();
            townAdapter.notifyDataSetChanged();
            tablayout.setupWithViewPager(viewpager);
            pagerAdapter.notifyDataSetChanged();
            dismiss();
            if(areaListener != null){
                areaListener.onAreaSelected(selectedProvince,selectedCity,selectedDistrict);
            }
            return;
        }

        // A non-empty result replaces the town list.
        towns.clear();
        towns.addAll(cityBean);
        districtAdapter.notifyDataSetChanged();
        townAdapter.notifyDataSetChanged();
        // Ensures tab 3 exists and shows the placeholder: appended when there are three titles,
        // overwritten when a fourth exists; other sizes are left alone.
        if(tabtitles.size() == 3){
            tabtitles.add("请选择");
        }else if(tabtitles.size() == 4){
            tabtitles.set(3,"请选择");
        }

        tablayout.setupWithViewPager(viewpager);
        pagerAdapter.notifyDataSetChanged();
        // Switches to the town page, which needs the four tabs the step above provides.
        tablayout.getTabAt(3).select();
    }


    @Override
    public void showAddresses(List<AddressBean.DataBean> dataBeans) {
        // No deeper level: the selection ends with the city
        if(dataBeans ==  null || dataBeans.size() == 0){
            // Both deeper committed indices are cleared before closing; the third reported index
            // is whatever selectedDistrict holds.
            pendingDistrict = -1;
            pendingTown = -1;
            cityAdapter.notifyDataSetChanged();
            districtAdapter.notifyDataSetChanged();
            townAdapter.notifyDataSetChanged();
            tablayout.setupWithViewPager(viewpager);
            pagerAdapter.notifyDataSetChanged();
            dismiss();
            if(areaListener != null){
                areaListener.onAreaSelected(selectedProvince,selectedCity,selectedDistrict);
            }
            return;
        }

        // A non-empty result replaces the district list.
        districts.clear();
        districts.addAll(dataBeans);
        cityAdapter.notifyDataSetChanged();
        districtAdapter.notifyDataSetChanged();
        townAdapter.notifyDataSetChanged();
        // Makes tab 2 the placeholder and drops any town tab: [P, C] becomes [P, C, placeholder],
        // and [P, C, D, T] becomes [P, C, placeholder].
        if(tabtitles.size() == 2){
            tabtitles.add("请选择");
        }else if(tabtitles.size() >= 3){
            tabtitles.set(2,"请选择");
            while(tabtitles.size() > 3){
                tabtitles.remove(3);
            }
        }

        tablayout.setupWithViewPager(viewpager);
        pagerAdapter.notifyDataSetChanged();
        tablayout.getTabAt(2).select();
    }

    @Override
    public void showAddressDeleted(List<AddressBean.DataBean> cities) {
        // An empty result only refreshes the city adapter and leaves the city list as it is.
        if(cities == null || cities.size() == 0){
            cityAdapter.notifyDataSetChanged();
            return;
        }
        // Appends rather than replaces; after a province click the handler has already cleared
        // cities, so the list then holds just the new cities.
        this.cities.addAll(cities);
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        districtAdapter.notifyDataSetChanged();
        townAdapter.notifyDataSetChanged();
    }

    private OnAreaSelectedListener areaListener;

    public void setAreaListener(OnAreaSelectedListener areaListener) {
        this.areaListener = areaListener;
    }

    /**
     * Maps three or four indices back to area objects, one per level; any other count gives an
     * empty list. An index beyond its list skips that level, e.g. (1, 0, 7) with five districts
     * gives [province 1, city 0]. A negative index throws inside the try, and the items collected
     * so far are returned.
     */
    public List<AddressBean.DataBean> getSelectedAreas(int... restoreIndex ){
        List<AddressBean.DataBean> datas = new ArrayList<>();
        if (restoreIndex == null){
            return datas;
        }

        try {
            if(restoreIndex.length == 3){
                if(provinces.size() > restoreIndex[0]){
                    datas.add(provinces.get(restoreIndex[0]));
                }
                if(cities.size() > restoreIndex[1]){
                    datas.add(cities.get(restoreIndex[1]));
                }
                if(districts.size() > restoreIndex[2]){
                    datas.add(districts.get(restoreIndex[2]));
                }
            }else if(restoreIndex.length == 4){
                if(provinces.size() > restoreIndex[0]){
                    datas.add(provinces.get(restoreIndex[0]));
                }
                if(cities.size() > restoreIndex[1]){
                    datas.add(cities.get(restoreIndex[1]));
                }
                if(districts.size() > restoreIndex[2]){
                    datas.add(districts.get(restoreIndex[2]));
                }
                if(towns.size() > restoreIndex[3]){
                    datas.add(towns.get(restoreIndex[3]));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return datas;
    }

    /**
     * Restored indices become the committed ones, while the selected ones stay as they were; the
     * lower lists are refilled from the presenter's own lists.
     */
    public void restoreSelection(int... restoreIndex){
        // null resets the picker; otherwise the indices are the levels to restore
        tabtitles = new ArrayList<>();
        if(restoreIndex == null ){
            tabtitles.add("请选择");
            // View work runs only after onCreate; before that, only the title list is reset to a
            // single placeholder.
            if(created){
                tablayout.setupWithViewPager(viewpager);
                pagerAdapter.notifyDataSetChanged();
                tablayout.getTabAt(0).select();

                // Clears the old province and city highlights and empties the city and district
                // lists, leaving a blank province page; the town list and committed indices are
                // not touched.
                if(selectedProvince != -1){
                    provinces.get(selectedProvince).setStatus(false);
                }

                if(selectedCity != -1 && cities != null && selectedCity < cities.size()) {
                    cities.get(selectedCity).setStatus(false);
                }

                cities.clear();
                districts.clear();

                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                districtAdapter.notifyDataSetChanged();
            }
            return ;
        }

        // Province and city: titles are added only for indices within range, so fewer than two
        // tabs can result.
        if(restoreIndex.length == 2 ){
            if(provinces != null && provinces.size() > restoreIndex[0]){
                tabtitles.add(provinces.get(restoreIndex[0]).getAreaName());
            }

            if(cities != null && cities.size() > restoreIndex[1]){
                tabtitles.add(cities.get(restoreIndex[1]).getAreaName());
            }

            tablayout.setupWithViewPager(viewpager);
            pagerAdapter.notifyDataSetChanged();
            // Selects the last restored tab, here index 1, only if that many tabs were built.
            if(tablayout.getTabCount() > (restoreIndex.length-1)){
                tablayout.getTabAt(restoreIndex.length-1).select();
            }

            // Moves the highlight from the last clicked items to the restored ones.
            if(selectedProvince != -1 && provinces.size() > selectedProvince){
                provinces.get(selectedProvince).setStatus(false);
            }
            if(selectedCity != -1 && cities.size() > selectedCity){
                cities.get(selectedCity).setStatus(false);
            }

            if(provinces.size() > restoreIndex[0]){
                provinces.get(restoreIndex[0]).setStatus(true);
            }
            if(cities.size() > restoreIndex[1]){
                cities.get(restoreIndex[1]).setStatus(true);
            }

            // The city list is then replaced with presenter.cities and the adapters are notified.
            cities.clear();
            cities.addAll(presenter.cities);
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();

            // Later clicks compare against these committed values; the district is reset to -1.
            pendingProvince = restoreIndex[0];
            pendingCity = restoreIndex[1];
            pendingDistrict = -1;

            cityRecycler.scrollToPosition(pendingCity == -1?0:pendingCity);
        }

        // Same steps extended to districts, selecting tab 2 and scrolling the district page to its
        // restored item.
        if(restoreIndex.length == 3){

            if(provinces != null && provinces.size() > restoreIndex[0]){
                tabtitles.add(provinces.get(restoreIndex[0]).getAreaName());
            }

            if(cities != null && cities.size() > restoreIndex[1]){
                tabtitles.add(cities.get(restoreIndex[1]).getAreaName());
            }

            if(districts != null && districts.size() > restoreIndex[2]){
                tabtitles.add(districts.get(restoreIndex[2]).getAreaName());
            }

            tablayout.setupWithViewPager(viewpager);
            pagerAdapter.notifyDataSetChanged();
            if(tablayout.getTabCount() > (restoreIndex.length-1)){
                tablayout.getTabAt(restoreIndex.length-1).select();
            }

            if(selectedProvince != -1 && provinces.size() > selectedProvince){
                provinces.get(selectedProvince).setStatus(false);
            }
            if(selectedCity != -1 && cities.size() > selectedCity){
                cities.get(selectedCity).setStatus(false);
            }

            if(selectedDistrict != -1 && districts.size() > selectedDistrict){
                districts.get(selectedDistrict).setStatus(false);
            }

            if(provinces.size() > restoreIndex[0]){
                provinces.get(restoreIndex[0]).setStatus(true);
            }
            if(cities.size() > restoreIndex[1]){
                cities.get(restoreIndex[1]).setStatus(true);
            }

            if(districts.size() > restoreIndex[2]){
                districts.get(restoreIndex[2]).setStatus(true);
            }

            // The city and district lists are refilled from the presenter after the highlights are
            // set.
            cities.clear();
            cities.addAll(presenter.cities);
            districts.clear();
            districts.addAll(presenter.districts);

            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            districtAdapter.notifyDataSetChanged();

            pendingProvince = restoreIndex[0];
            pendingCity = restoreIndex[1];
            pendingDistrict = restoreIndex[2];

            districtRecycler.scrollToPosition(pendingDistrict == -1?0:pendingDistrict);
        }

        // Same steps again with towns, selecting tab 3 and refilling all three lower lists from
        // the presenter.
        if(restoreIndex.length == 4){

            if(provinces != null && provinces.size() > restoreIndex[0]){
                tabtitles.add(provinces.get(restoreIndex[0]).getAreaName());
            }

            if(cities != null && cities.size() > restoreIndex[1]){
                tabtitles.add(cities.get(restoreIndex[1]).getAreaName());
            }

            if(districts != null && districts.size() > restoreIndex[2]){
                tabtitles.add(districts.get(restoreIndex[2]).getAreaName());}

            if(towns != null && towns.size() > restoreIndex[3]){
                tabtitles.add(towns.get(restoreIndex[3]).getAreaName());
            }

            tablayout.setupWithViewPager(viewpager);
            pagerAdapter.notifyDataSetChanged();
            if(tablayout.getTabCount() > (restoreIndex.length-1)){
                tablayout.getTabAt(restoreIndex.length-1).select();
            }

            if(selectedProvince != -1 && provinces.size() > selectedProvince){
                provinces.get(selectedProvince).setStatus(false);
            }
            if(selectedCity != -1 && cities.size() > selectedCity){
                cities.get(selectedCity).setStatus(false);
            }

            if(selectedDistrict != -1 && districts.size() > selectedDistrict){
                districts.get(selectedDistrict).setStatus(false);
            }

            if(provinces.size() > restoreIndex[0]){
                provinces.get(restoreIndex[0]).setStatus(true);
            }
            if(cities.size() > restoreIndex[1]){
                cities.get(restoreIndex[1]).setStatus(true);
            }

            if(districts.size() > restoreIndex[2]){
                districts.get(restoreIndex[2]).setStatus(true);
            }

            if(selectedTown != -1 && towns.size() > selectedTown){
                towns.get(selectedTown).setStatus(false);
            }

            if(towns.size() > restoreIndex[3]){
                towns.get(restoreIndex[3]).setStatus(true);
            }

            cities.clear();
            cities.addAll(presenter.cities);
            districts.clear();
            districts.addAll(presenter.districts);
            towns.clear();
            towns.addAll(presenter.towns);

            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            districtAdapter.notifyDataSetChanged();
            townAdapter.notifyDataSetChanged();

            pendingProvince = restoreIndex[0];
            pendingCity = restoreIndex[1];
            pendingDistrict = restoreIndex[2];
            pendingTown = restoreIndex[3];

            // Scrolls the town page to the restored town, or to the top for -1.
            townRecycler.scrollToPosition(pendingTown == -1?0:pendingTown);
        }
    }
}
