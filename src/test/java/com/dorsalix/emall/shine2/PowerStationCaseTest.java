/*
 * Checks that the power-station case screen shows its title and that its video player points at
 * the case video on the configured server, with the case name on screen.
 */
package com.dorsalix.emall.shine2;

import android.content.Intent;

import com.dorsalix.emall.Activity.shine.PowerStationCaseActivity;
import com.dorsalix.emall.R;

import org.junit.Test;

import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertTrue;

/** Power-station cases; the case video is set up against the configured server. */
public class PowerStationCaseTest extends ShineOrderTestBase {

    @Test
    public void showsCaseVideo() {
        PowerStationCaseActivity a = start(PowerStationCaseActivity.class, new Intent());
        assertTrue(texts(a.getWindow().getDecorView()).contains("电站案例"));
        JzvdStd video = a.findViewById(R.id.jz_video);
        // The URL is read from the player's data source, which the screen sets when it is created.
        String url = video.jzDataSource.getCurrentUrl().toString();
        // The URL must begin with the emall.server property, so the video follows whatever server
        // the tests use.
        assertTrue(url, url.startsWith(System.getProperty("emall.server")) && url.endsWith("/objimgs/video/dzal.mp4"));
        assertTrue(texts(video).contains("兰考县整县域光伏项目"));
    }
}
