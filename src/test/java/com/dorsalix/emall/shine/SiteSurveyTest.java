/*
 * Starts a host survey screen only so that SiteSurveyActivity.start can launch the survey for
 * station 1, then checks the loaded survey's team, code and person name.
 */
package com.dorsalix.emall.shine;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsalix.emall.Activity.shine.SiteSurveyActivity;

import org.junit.Test;

/** The survey of a station, read-only. */
public class SiteSurveyTest extends ShineTestBase {

    @Test
    public void showsSurveyAndOpinion() {
        loginAs("lina", "Ln654321");
        SiteSurveyActivity host = start(SiteSurveyActivity.class, new Intent());
        // The static start needs a running activity to start from; the host's own intent carries
        // no station.
        SiteSurveyActivity.start(host, "1");
        SiteSurveyActivity a = follow(host, SiteSurveyActivity.class);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("历下施工一队"));
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("DB-370102-0012") && shown.contains("李娜"));
    }
}
