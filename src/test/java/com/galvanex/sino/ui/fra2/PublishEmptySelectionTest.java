/*
 * Picks one picture, moves to the publish page, removes that picture and tries to publish,
 * expecting a refusal.
 */
package com.galvanex.sino.ui.fra2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublishEmptySelectionTest {

    @Test
    public void publishingAfterRemovingEveryPictureIsRefusedWithItsMessage() throws Exception {
        Phone p = new Phone();
        p.login();
        p.act("click rl_tab 2");
        p.act("click tv_upload");
        p.act("click btnCheck 0");
        p.act("click picture_right");
        p.act("type et_content 没有图");
        p.act("click iv_delete 0");
        String after = p.act("menu 发布");
        assertTrue(after, after.startsWith("com.galvanex.sino.ui.fra2.PublishMomentActivity\n"));
        // The message is read from the string resource through the activity, so the check follows
        // the resource text rather than a copy of it.
        assertTrue(after, after.contains("toast \"" + p.top().getString(com.galvanex.sino.R.string.please_select_image_or_video) + "\""));
        assertEquals(0, p.server.store().where("moment", m -> m.get("content").getAsString().equals("没有图")).size());
        // No upload row holds data, so no file was sent before the refusal.
        assertEquals(0, p.server.store().where("uploads", u -> u.has("data")).size());
    }
}
