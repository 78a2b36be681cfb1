/*
 * Loads the four levels of an area picker: provinces, then the cities, districts and towns under a
 * chosen parent. Each level's latest list is cached in a public field. Provinces come from a form
 * post with no parameters. The lower levels share one GET that carries parentId in the query
 * string and a type tag that picks both the cache field and the view method. Failures get a level
 * prefix from showLevelMessage before reaching the view's error method, and detachView stops any
 * further delivery.
 */
package app.presenter.address;

import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.view.contract.address.AddressListView;
import app.presenter.Presenter;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AreaPresenter implements Presenter {
    /**
     * Level tags for loadAreas; only these three values are cached or reported, and any other type
     * is ignored.
     */
    public static final int CITY_TYPE = 1;
    public static final int DISTRICT_TYPE = 2;
    public static final int TOWN_TYPE = 3;
    /**
     * Public caches overwritten by each successful load of their level and left untouched on
     * failure, so they may still hold an earlier parent's children.
     */
    public List<AddressBean.DataBean> provinces;
    public List<AddressBean.DataBean> cities;
    public List<AddressBean.DataBean> districts;
    public List<AddressBean.DataBean> towns;
    private AddressListView view;

    public AreaPresenter(AddressListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
    }

    private void showError(String error) {
        if (view != null) {
            view.showAddressListError(error);
        }
    }

    /**
     * Takes no parent. On code 1 the list is stored in provinces before the view check, so the
     * cache is filled even after the view has been detached.
     */
    public void loadProvinces() {
        HttpClientManager.getInstance().postForm("https://shop.example/wxApp/visitor/address/getProvinceArea", null, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                try {
                    AddressBean addressBean = JsonUtils.fromJson(body, AddressBean.class);
                    if (addressBean != null) {
                        if (addressBean.getCode() == 1) {
                            provinces = addressBean.getData();
                            if (view != null) {
                                view.showDefaultAddresses(provinces);
                            }
                        } else {
                            showError(addressBean.getMsg());
                        }
                    } else {
                        showError("省级信息解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                showError(message);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }
        });
    }

    /**
     * For example, loadAreas(DISTRICT_TYPE, 42) requests the children of area 42 and, on success,
     * stores them in districts and calls showAddresses. type is final so the anonymous callback
     * can read it.
     */
    public void loadAreas(final int type, int parentId) {
        String param = "?parentId=" + parentId;
        String url = "https://shop.example/wxApp/visitor/address/getallareamains" + param;
        HttpClientManager.getInstance().getUrl(url, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                try {
                    AddressBean addressBean = JsonUtils.fromJson(body, AddressBean.class);
                    if (addressBean != null) {
                        if (addressBean.getCode() == 1) {
                            dispatchAreas(type, addressBean.getData());
                        } else {
                            showLevelMessage(type, addressBean.getMsg());
                        }
                    } else {
                        showLevelMessage(type, "信息解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLevelMessage(type, e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                showLevelMessage(type, message);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showLevelMessage(type, e.getMessage());
            }
        });
    }

    /**
     * Adds a level prefix so the user can tell which step failed; an unknown type produces no
     * message at all.
     */
    private void showLevelMessage(int type, String message) {
        if (type == CITY_TYPE) {
            showError("城市信息" + message);
        } else if (type == DISTRICT_TYPE) {
            showError("区域信息" + message);
        } else if (type == TOWN_TYPE) {
            showError("乡镇信息" + message);
        } else {
            String log= " type= " + type;
        }
    }

    /**
     * Unlike loadProvinces, nothing is cached once the view is detached, because the null check
     * wraps the stores too. Each level uses its own view method: cities go to showAddressDeleted,
     * districts to showAddresses and towns to showAddressUpdate.
     */
    private void dispatchAreas(int type, List<AddressBean.DataBean> data) {
        if (view != null) {
            if (type == CITY_TYPE) {
                cities = data;
                view.showAddressDeleted(data);
            } else if (type== DISTRICT_TYPE) {
                districts = data;
                view.showAddresses(data);
            } else if (type == TOWN_TYPE) {
                towns = data;
                view.showAddressUpdate(data);
            } else {
                String log= " type= " + type;
            }
        }
    }
}
