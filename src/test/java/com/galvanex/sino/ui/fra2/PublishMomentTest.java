package com.galvanex.sino.ui.fra2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublishMomentTest {

    @Test
    public void picturesChosenInAlbumAreUploadedAndPostedIntoCityFeed() throws Exception {
        Phone p = new Phone();
        p.login();
        p.act("click rl_tab 2");
        String album = p.act("click tv_upload");
        assertTrue(album, album.startsWith("com.luck.picture.lib.PictureSelectorWeChatStyleActivity\n"));
        Album.choose(p.top(), Album.pictures(p.top(), "a.png", "b.png"));
        String publish = p.act("show");
        assertTrue(publish, publish.startsWith("com.galvanex.sino.ui.fra2.PublishMomentActivity\n"));
        p.act("type et_content 第一次发图");
        Toolbar bar = (Toolbar) p.find("t_bar", 0);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        String after = p.act("show");

        List<JsonObject> mine = p.server.store().where("moment", m -> m.get("content").getAsString().equals("第一次发图"));
        assertEquals(1, mine.size());
        assertEquals(2, p.server.store().where("uploads", u -> u.has("data")).size());
        String[] pics = mine.get(0).get("pics").getAsString().split("\\|");
        assertEquals(2, pics.length);
        assertTrue(pics[0], pics[0].endsWith("/files/1_file") && pics[1].endsWith("/files/2_file"));
        assertEquals(1, mine.get(0).get("type").getAsInt());
        assertTrue(after, after.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
        String city = Find.tab(p, 2);
        assertTrue(city, city.contains("\"第一次发图\""));
    }
}
