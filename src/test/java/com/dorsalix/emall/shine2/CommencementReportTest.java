/*
 * Submits a commencement report for the county station. It checks the missing-notice error, the
 * refused .gif and the empty-place error, then uploads a png notice and sends the report. One row
 * must then be stored for reservation 1, holding the place and the upload path. Reopening the step
 * shows that report with the inputs disabled and the submit button gone.
 */
package com.dorsalix.emall.shine2;

import android.view.View;
import android.widget.EditText;

import com.dorsalix.emall.Activity.shine.CommencementReportActivity;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import emall.stub.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Commencement report (开工报备) from the county station's 并网发电 step, with its checks and a .gif refused. */
public class CommencementReportTest extends ShineOrderTestBase {

    /**
     * Reads the screen's private reportFiles field by reflection, which is where the test finds
     * the notice path once the upload answers.
     */
    private static String files(CommencementReportActivity a) throws Exception {
        Field f = CommencementReportActivity.class.getDeclaredField("reportFiles");
        f.setAccessible(true);
        return (String) f.get(a);
    }

    @Test
    public void submitReportThenReopenReadOnly() throws Exception {
        loginAs("lina", "Ln654321");
        CommencementReportActivity a = openStep(COUNTY, R.id.ll_power_generation, CommencementReportActivity.class);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("姚家街道花园路12号"));

        // No safety notice yet
        a.findViewById(R.id.bt_revise).performClick();
        // The notice is checked before the place, which is already filled from the loaded station.
        assertEquals("请上传安全告知单", lastToast());

        // A .gif is refused before upload
        pick(a, R.id.bt_safety_notice, pickedImage("notice.gif"));
        waitToast("不支持上传动态图片，请更换");
        // nothing uploaded: still no safety notice
        a.findViewById(R.id.bt_revise).performClick();
        assertEquals("请上传安全告知单", lastToast());

        // A picture is uploaded and its server path kept
        pick(a, R.id.bt_safety_notice, pickedImage("notice.png"));
        // The upload finishes asynchronously; any reflection error counts as not yet, and the wait
        // ends once reportFiles holds a server /upload/ path.
        waitFor(() -> { try { return files(a).contains("/upload/"); } catch (Exception e) { return false; } });

        // Empty place refused
        EditText place = a.findViewById(R.id.et_address_details);
        // Clearing the place only after the notice is uploaded isolates the place check.
        place.setText("");
        a.findViewById(R.id.bt_revise).performClick();
        assertEquals("请输入施工地点", lastToast());

        // a new report can be written and sent
        for (int id : new int[]{R.id.et_address_details, R.id.et_time, R.id.et_remark}) assertTrue(a.findViewById(id).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.bt_revise).getVisibility());
        place.setText("济南市历下区花园路12号屋顶");
        ((EditText) a.findViewById(R.id.et_time)).setText("2024-06-18");
        ((EditText) a.findViewById(R.id.et_remark)).setText("先装南侧");
        a.findViewById(R.id.bt_revise).performClick();
        waitToast("提交成功");

        JsonObject stored;
        synchronized (State.LOCK) {
            // Exactly one stored report for reservation 1 shows that the refused attempts earlier
            // in the test stored nothing.
            List<JsonObject> rows = State.filter("shine_reports", "reservationId", 1);
            assertEquals(1, rows.size());
            stored = rows.get(0);
        }
        assertEquals("济南市历下区花园路12号屋顶", State.str(stored, "constructionSite"));
        // extend2 holds the uploaded notice path.
        assertTrue(State.str(stored, "extend2").startsWith("/upload/"));

        // Opened again: the stored report shows, read-only
        ShadowToast.reset();
        // The first screen's toasts were just cleared; the step is reopened on a new screen, which
        // must load the stored report.
        CommencementReportActivity b = openStep(COUNTY, R.id.ll_power_generation, CommencementReportActivity.class);
        waitFor(() -> texts(b.getWindow().getDecorView()).contains("先装南侧"));
        assertTrue(texts(b.getWindow().getDecorView()).contains("济南市历下区花园路12号屋顶"));
        assertFalse(b.findViewById(R.id.et_address_details).isEnabled());
        assertEquals(View.GONE, b.findViewById(R.id.bt_revise).getVisibility());
    }
}
