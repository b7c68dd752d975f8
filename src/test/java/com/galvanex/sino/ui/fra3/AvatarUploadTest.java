/*
 * Changes user 1's avatar through the picture picker, the uCrop screen and the save menu. It then
 * checks the new URL on the server and in the local session.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.ma32767.custom.app.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarUploadTest {

    @Test
    public void aPhotoPickedAndCroppedIsUploadedAsTheAvatar() {
        Phone p = new Phone();
        MeTab.open(p);
        p.act("click line_user_data");
        p.act("click rel_avatar");
        p.act("click btnCheck 1");
        String crop = p.act("click picture_right");
        assertTrue(crop, crop.startsWith("com.yalantis.ucrop.UCropActivity\n"));
        String data = p.act("click menu_crop");
        assertTrue(data, data.startsWith("com.galvanex.sino.ui.fra3.myData.MyDataActivity\n"));
        String me = p.act("menu 保存");
        assertTrue(me, me.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
        String avatar = p.server.store().find("users", "1").get("avatar").getAsString();
        assertTrue(avatar, avatar.matches("http://.*/files/u\\d+\\.jpg"));
        // The session must hold the same URL as the server, so the app updated it after saving.
        assertEquals(avatar, UserSession.getUserData().getAvatar());
    }
}
