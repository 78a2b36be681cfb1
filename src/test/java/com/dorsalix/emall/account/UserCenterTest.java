/*
 * Tests nickname and avatar editing in the personal centre. An avatar is chosen by tapping the
 * head image and picking the option in the bottom sheet. The captured picker request is then
 * answered with a LocalMedia built from a freshly written file. Saving is checked through toasts,
 * the users table and the app's cached user info, and a second screen instance checks that the new
 * nickname is read back.
 */
package com.dorsalix.emall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsalix.emall.Activity.mine.UserCenterActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import emall.stub.State;

/** Personal centre: nickname and avatar. */
public class UserCenterTest extends AccountTestBase {

    @Test
    public void changeNicknameAndAvatar() throws Exception {
        login("zhangwei", "Zw123456");
        UserCenterActivity a = start(UserCenterActivity.class);
        EditText nick = a.findViewById(R.id.tv_nickname);
        // The nickname is loaded after start, so the test waits for it before reading.
        waitFor(() -> nick.getText().length() > 0);
        assertEquals("张伟", nick.getText().toString());
        assertEquals("13800138001", ((TextView) a.findViewById(R.id.tv_phone_num)).getText().toString());

        pickAvatar(a, image("head.png"));
        nick.setText("小张");
        tap(a, R.id.btn_login_out);
        // Saving with a new avatar shows two success toasts; showedToast confirms both were shown,
        // whatever order they came in.
        waitFor(() -> ShadowToast.showedToast("修改成功！") && ShadowToast.showedToast("修改成功"));
        JsonObject u = user("13800138001");
        assertEquals("小张", State.str(u, "usernickname"));
        // The uploaded avatar is stored under an upload/ path, and the cached user info carries
        // the same value.
        assertTrue(State.str(u, "userHeadimg").startsWith("upload/"));
        assertEquals(State.str(u, "userHeadimg"), MyApplication.userInfo.getParentUserInfo().getUserHeadimg());

        // the next screen that reads the user shows the new nickname
        UserCenterActivity again = start(UserCenterActivity.class);
        EditText nick2 = again.findViewById(R.id.tv_nickname);
        waitFor(() -> nick2.getText().length() > 0);
        assertEquals("小张", nick2.getText().toString());
    }

    @Test
    public void emptyNicknameAndGifRefused() throws Exception {
        login("lina", "Ln654321");
        UserCenterActivity a = start(UserCenterActivity.class);
        EditText nick = a.findViewById(R.id.tv_nickname);
        waitFor(() -> nick.getText().length() > 0);
        nick.setText("");
        tap(a, R.id.btn_login_out);
        assertEquals("请输入昵称", toast());

        // The file holds the same PNG bytes as head.png and differs only in its name.
        pickAvatar(a, image("moving.gif"));
        nick.setText("李娜");
        tap(a, R.id.btn_login_out);
        assertEquals("不支持上传动态图片，请更换", toast());
        // The refused save left this user's seeded avatar in place.
        assertEquals("head/10002.png", State.str(user("13900139002"), "userHeadimg"));
    }

    /** Avatar → 拍照或选择图片 → the picker answers with the file. */
    private static void pickAvatar(Activity a, File file) {
        tap(a, R.id.img_head);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("查看大图"));
        findText(sheet.getWindow().getDecorView(), "拍照或选择图片").performClick();
        // Robolectric does not really open the picker; its start request is taken from the shadow
        // and answered directly.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(false);
        // The result is RESULT_OK with a one-item list, packed the way the picker library packs
        // its results.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    private static File image(String name) throws Exception {
        // A 64 by 64 image filled with one colour, written as PNG to the cache directory whatever
        // extension the name has.
        File f = new File(MyApplication.appContext.getCacheDir(), name);
        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * The same depth-first text search as in MineTest: the first match wins and a missing label
     * gives null.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
