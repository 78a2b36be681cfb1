/*
 * Single-address contract: show a UserReceivingAddress or show an error text.
 */
package app.view.contract.address;

import com.dorsalix.emall.Model.UserReceivingAddress;

import app.view.contract.BaseView;

public interface AddressView extends BaseView {
    void showAddressError(String s);

    void showAddress(UserReceivingAddress userReceivingAddress);
}
