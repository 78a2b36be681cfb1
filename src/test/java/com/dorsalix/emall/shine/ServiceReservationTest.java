/*
 * Books a service through the reservation screen. Each tap of the booking button while a field is
 * still empty gives that field's toast, in this order: area, detailed address, name, phone,
 * workday. Once all five are filled, the confirm dialog stores the booking and closes the screen.
 * The stored row is then reopened by its id and shown with the button hidden and the inputs
 * disabled.
 */
package com.dorsalix.emall.shine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorsalix.emall.Activity.shine.ServiceReservationActivity;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Book a station service (the five field checks, then the stored reservation shown back locked). */
public class ServiceReservationTest extends ShineTestBase {

    /**
     * The private flag is always set here; a null id starts a new booking, and a non-null id opens
     * that stored reservation.
     */
    private static Intent reservation(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ServiceReservationActivity.class);
        i.putExtra(ServiceReservationActivity.IS_PRIVATE_KEY, true);
        if (id != null) i.putExtra(ServiceReservationActivity.RESERVATION_ID_KEY, id);
        return i;
    }

    @Test
    public void bookChecksEachFieldThenStoresAndShowsItBack() {
        loginAs("zhangwei", "Zw123456");
        ServiceReservationActivity a = start(ServiceReservationActivity.class, reservation(null));
        assertEquals(View.GONE, a.findViewById(R.id.ll_xian).getVisibility());

        // Fields are filled one at a time, so each tap exposes the next check; the order of these
        // toasts is the order in which the screen validates.
        tap(a, R.id.bt_reservation);
        assertEquals("请选择所在地区！", toast());
        type(a, R.id.et_address, "山东省济南市历城区");
        tap(a, R.id.bt_reservation);
        assertEquals("请填写详细地址！", toast());
        type(a, R.id.et_address_details, "洪家楼街道1号");
        tap(a, R.id.bt_reservation);
        assertEquals("请填写姓名！", toast());
        type(a, R.id.et_name, "张伟");
        tap(a, R.id.bt_reservation);
        assertEquals("请填写手机号！", toast());
        type(a, R.id.et_phone, "13800138001");
        tap(a, R.id.bt_reservation);
        assertEquals("请选择工作日！", toast());
        type(a, R.id.et_time, "2026-12-21");
        tap(a, R.id.bt_reservation);
        tapDialog(R.id.tv_ui_confirm);
        assertEquals("预约成功！", toast());
        assertTrue(a.isFinishing());

        JsonObject stored = row("stations", "detailAddress", "洪家楼街道1号");
        assertEquals("张伟", stored.get("actualName").getAsString());
        // The booking is stored under zhangwei's user id 10001 with userType 1.
        assertEquals(10001, stored.get("userId").getAsInt());
        assertEquals("1", stored.get("userType").getAsString());

        ServiceReservationActivity view = start(ServiceReservationActivity.class, reservation(stored.get("id").getAsString()));
        // The stored reservation is fetched after the screen starts, so the test waits for the
        // button to hide before reading the shown text.
        waitFor(() -> view.findViewById(R.id.bt_reservation).getVisibility() == View.GONE);
        assertTrue(texts(view.getWindow().getDecorView()).contains("洪家楼街道1号"));
        assertFalse(view.findViewById(R.id.et_name).isEnabled());
    }
}
