/*
 * Opens post 1's detail page and checks its picture pager, then posts a comment and looks for it
 * in the store and in the comment list. The count label moving from 2 to 3 comments shows the page
 * reloaded after sending.
 */
package com.galvanex.sino.ui.fra2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageTextDetailTest {

    @Test
    public void picturesOpenPagerAndPostedCommentIsKeptAndListed() {
        Phone p = new Phone();
        p.login();
        String detail = p.act("open .ui.fra2.detail.ImageTextDetailActivity id:i=1");
        assertTrue(detail, detail.contains("\"上海的早晨，学会了说你好\"") && detail.contains("\"2条评论\""));
        String pager = p.act("click iv_cover 1");
        assertTrue(pager, pager.startsWith("com.ma32767.common.imagePager.BigImagePagerActivity\n"));
        p.act("back");

        p.act("click tv_tips");
        p.act("type et_content 我的评论");
        String sent = p.act("click tv_send");
        assertTrue(sent, sent.contains("\"3条评论\""));
        List<JsonObject> mine = p.server.store().where("comment", c -> c.get("content").getAsString().equals("我的评论"));
        assertEquals(1, mine.size());

        // the comments sit below the post: scroll the page to the list's top
        NestedScrollView page = (NestedScrollView) p.find("nested_sv", 0);
        View list = p.top().findViewById(com.galvanex.sino.R.id.irv);
        Rect at = new Rect();
        // getDrawingRect gives the list's bounds in its own coordinates;
        // offsetDescendantRectToMyCoords moves them into the scroll view's content coordinates, so
        // at.top is how far down the page the list starts.
        list.getDrawingRect(at);
        page.offsetDescendantRectToMyCoords(list, at);
        page.scrollTo(0, at.top);
        String comments = p.act("show");
        assertTrue(comments, comments.contains("tv_content AppCompatTextView \"我的评论\""));
    }
}
