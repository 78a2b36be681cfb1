/*
 * Drives the after-sale flow through the UI: applying for a return with a reason and photo,
 * handing in a return shipment and withdrawing a return, then checks the rows read back through
 * State. Photo picking never opens a real gallery: pickPhoto taps the picker, takes the intent the
 * screen started for a result and feeds back the result built by pickedPhoto. EvaluationTest
 * reuses pickPhoto as well.
 */
package com.dorsalix.emall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ApplyForSaleActivity;
import com.dorsalix.emall.Activity.order.MyOrdersActivity;
import com.dorsalix.emall.Activity.order.ReturnGoodsActivity;
import com.dorsalix.emall.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import emall.stub.State;

/** Applying for after-sale with photos; return progress, return shipment, withdraw. */
public class AfterSaleTest extends OrderTestBase {

    /** What the gallery hands back: one picked, compressed photo. */
    static Intent pickedPhoto() throws Exception {
        // The photo is a real temp file, so the path handed back points to a file that exists.
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressed(true);
        // The compress path is the same file as the original path, so either path leads to the
        // same bytes.
        m.setCompressPath(f.getPath());
        m.setMimeType("image/jpeg");
        List<LocalMedia> list = new ArrayList<>();
        list.add(m);
        // putIntentResult wraps the one-item list into an Intent in the form the picker returns.
        return PictureSelector.putIntentResult(list);
    }

    static void pickPhoto(Activity a) throws Exception {
        tap(a.findViewById(R.id.ll_select_pic));
        // The tap must have started an activity for a result; if it started nothing, asked is null
        // and the next line fails. Passing its intent back lets the result match that request.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, pickedPhoto());
    }

    @Test
    public void applyForAfterSaleWithPhoto() throws Exception {
        loginAs("zhangwei", "Zw123456");
        // The orders list opened with 6 is expected to hold one order, whose after-sale button
        // opens the apply screen.
        MyOrdersActivity orders = OrdersTest.openOrders(6);
        RecyclerView list = OrdersTest.shownList(orders);
        waitFor(() -> count(list) == 1);
        tap(item(list, 0).findViewById(R.id.tv_shouhou));
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        ApplyForSaleActivity apply = (ApplyForSaleActivity) next(orders);
        settle();
        // empty reason, emoji refused
        tap(apply.findViewById(R.id.btn_confirm));
        assertEquals("请输入退货原因", toast());
        EditText reason = apply.findViewById(R.id.edit_reason);
        reason.setText("袋子破了😀");
        assertEquals("不支持输入表情", toast());
        reason.setText("包装破损，米撒了一半");
        pickPhoto(apply);
        RecyclerView pics = apply.findViewById(R.id.recycler_pick_picture);
        tap(item(pics, 0).findViewById(R.id.iv_btn_delete));
        assertEquals(1, count(pics));
        Thread.sleep(800); // the picker drops a second open within 800 ms
        pickPhoto(apply);
        tap(apply.findViewById(R.id.btn_confirm));
        waitToast("申请退货成功");
        // Success is checked on the stored rows: the order's two state fields take the asserted
        // values, and the return record stores a picture path starting with /upload/.
        assertEquals("60", State.str(row("orders", "orderid", 900002), "orderState"));
        assertEquals("4", State.str(row("orders", "orderid", 900002), "returnState"));
        String pic = State.str(row("returns", "applyforOrder", "900002"), "quersionPic");
        assertTrue(pic, pic.startsWith("/upload/"));
    }

    @Test
    public void deletedPhotoIsNotWaitedFor() throws Exception {
        loginAs("zhangwei", "Zw123456");
        // Starts the apply screen directly with a long order id, skipping the orders list.
        ApplyForSaleActivity apply = start(ApplyForSaleActivity.class, new Intent().putExtra(ApplyForSaleActivity.ORDER_ID_KEY, 900002L));
        settle();
        ((EditText) apply.findViewById(R.id.edit_reason)).setText("包装破损，米撒了一半");
        pickPhoto(apply);
        tap(item(apply.findViewById(R.id.recycler_pick_picture), 0).findViewById(R.id.iv_btn_delete));
        // The only photo was deleted before submitting, and the apply still succeeds.
        tap(apply.findViewById(R.id.btn_confirm));
        waitToast("申请退货成功");
    }

    @Test
    public void returnShipmentAndWithdraw() {
        loginAs("zhangwei", "Zw123456");
        MyOrdersActivity orders = OrdersTest.openOrders(8);
        RecyclerView list = OrdersTest.shownList(orders);
        waitFor(() -> count(list) == 1);
        tap(item(list, 0).findViewById(R.id.tv_refund_state));
        ReturnGoodsActivity ret = (ReturnGoodsActivity) next(orders);
        settle();
        assertEquals("退货中", ((TextView) ret.findViewById(R.id.tv_main_title)).getText().toString());
        // no company, then a short number
        tap(ret.findViewById(R.id.bt_submit));
        assertEquals("物流公司不可为空", toast());
        tap(ret.findViewById(R.id.tv_logistics_company));
        // Confirming the dialog fills the company field with the name asserted next.
        clickInDialog("确定");
        assertEquals("顺丰速运", ((TextView) ret.findViewById(R.id.tv_logistics_company)).getText().toString());
        EditText number = ret.findViewById(R.id.tv_tracking_number);
        tap(ret.findViewById(R.id.bt_submit));
        assertEquals("物流单号不可为空", toast());
        number.setText("SF123");
        tap(ret.findViewById(R.id.bt_submit));
        // The number must have 8 to 20 characters: SF123 has 5 and is refused, SF1234567890 has 12
        // and is accepted.
        assertEquals("请输入8--20位物流单号", toast());
        number.setText("SF1234567890");
        tap(ret.findViewById(R.id.bt_submit));
        waitToast("提交物流信息成功");
        assertEquals("SF1234567890", State.str(row("returns", "applyforId", "1"), "returnLogisticslnum"));

        // withdraw the return
        ReturnGoodsActivity again = start(ReturnGoodsActivity.class,
                new Intent().putExtra("order_id", 900000L).putExtra("arg_return_state", "0"));
        // A fresh screen is started for order 900000 with state extra "0"; withdrawing then
        // deletes return 1 and sets the order's state to the asserted value.
        settle();
        tap(again.findViewById(R.id.bt_cancel));
        clickInDialog("是");
        waitToast("撤销申请成功");
        assertNull(row("returns", "applyforId", "1"));
        assertEquals("50", State.str(row("orders", "orderid", 900000), "orderState"));
    }
}
