/*
 * Opens post 1's detail page, replies to its second shown comment, and checks that the reply
 * appears under it and is stored with pid 1.
 */
package com.galvanex.sino.ui.fra2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReplyCommentTest {

    @Test
    public void aReplyToACommentIsPostedUnderIt() {
        Phone p = new Phone();
        p.login();
        p.act("open .ui.fra2.detail.ImageTextDetailActivity id:i=1");
        // Scrolls to the second tv_content so the comment row to tap is on screen.
        p.act("scroll tv_content 1");
        // the second shown comment is 小刚's 写得真好 (id 1)
        p.act("click ll_comment 1");
        p.act("type et_content 我来回复");
        String replied = p.act("click tv_send");
        // The reply is listed as the replier's nick with a colon, and its text follows on the next
        // line.
        assertTrue(replied, replied.contains("tv_nick AppCompatTextView \"小明：\"\ntv_content AppCompatTextView \"我来回复\""));
        assertEquals(1, p.server.store().where("comment", c -> c.get("content").getAsString().equals("我来回复")
                && c.get("pid").getAsInt() == 1).size());
    }
}
