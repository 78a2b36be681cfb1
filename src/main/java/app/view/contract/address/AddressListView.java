/*
 * Address-list contract: one error callback plus four callbacks, each taking a list of address
 * entries, for the default addresses, the full list, and the lists after an update or a deletion.
 */
package app.view.contract.address;

import com.dorsalix.emall.Model.AddressBean;

import java.util.List;

import app.view.contract.BaseView;

public interface AddressListView extends BaseView {
    void showAddressListError(String error);

    void showDefaultAddresses(List<AddressBean.DataBean> data);

    void showAddresses(List<AddressBean.DataBean> list);

    void showAddressUpdate(List<AddressBean.DataBean> list);

    void showAddressDeleted(List<AddressBean.DataBean> list);
}
