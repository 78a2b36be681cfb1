/*
 * Tests for the grid connection documents, reached through the 并网合同 step of a station. On the
 * county station, the application page shows the seeded data, and tapping a PDF document starts
 * ShowDetailsPdfActivity with that file's server path. The check page shows the ID image. The
 * personal station's page shows none of the county station's data.
 */
package com.dorsalix.emall.shine2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.shine.GridConnectedPowerGenerationActivity;
import com.dorsalix.emall.Activity.shine.ShowDetailsPdfActivity;
import com.dorsalix.emall.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Grid connection documents from the county station's 并网合同 step; a PDF opens in ShowDetailsPdfActivity; lina's own station has none yet. */
public class GridConnectionTest extends ShineOrderTestBase {

    /**
     * Moves the pager to the page without animation, then takes the fragment at that index from
     * the fragment manager. This relies on the fragment list being in page order.
     */
    private static View page(GridConnectedPowerGenerationActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.account_viewpager)).setCurrentItem(index, false);
        waitFor(() -> true);
        Fragment f = a.getSupportFragmentManager().getFragments().get(index);
        return f.getView();
    }

    @Test
    public void documentsAndPdf() {
        loginAs("lina", "Ln654321");
        GridConnectedPowerGenerationActivity a = openStep(COUNTY, R.id.ll_connected_contract, GridConnectedPowerGenerationActivity.class);
        View apply = page(a, 0);
        // The county station's seeded application data appearing on the page shows that the
        // documents have loaded.
        waitFor(() -> texts(apply).contains("3701020012345"));
        apply.findViewById(R.id.iv_manager_card).performClick();
        Intent pdf = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowDetailsPdfActivity.class.getName(), pdf.getComponent().getClassName());
        // file_path holds the server path of the document, so only its ending is compared.
        assertTrue(pdf.getStringExtra("file_path").endsWith("/upload/pv/handle_user_identity.pdf"));
        // Starting the PDF screen with the captured intent checks that it sets up from that
        // intent.
        start(ShowDetailsPdfActivity.class, pdf);
        // a PDF in a document list opens on the first tap too
        androidx.recyclerview.widget.RecyclerView form = apply.findViewById(R.id.rv_application_form);
        // The first row of the application form list holds a PDF, and a single tap on it must
        // start the viewer.
        form.getChildAt(0).findViewById(R.id.iv_roof_photo).performClick();
        pdf = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowDetailsPdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("file_path").endsWith("/upload/pv/power_apply.pdf"));

        View check = page(a, 1);
        // The check page has loaded once its front ID image is visible.
        waitFor(() -> check.findViewById(R.id.iv_resident_identity_front).getVisibility() == View.VISIBLE);
    }

    @Test
    public void stationWithoutDocumentsShowsNone() {
        loginAs("lina", "Ln654321");
        GridConnectedPowerGenerationActivity a = openStep(PERSONAL, R.id.ll_connected_contract, GridConnectedPowerGenerationActivity.class);
        View apply = page(a, 0);
        waitFor(() -> true);
        // The personal station has no documents recorded, so the county station's data must be
        // absent.
        assertFalse(texts(apply).contains("3701020012345"));
    }
}
