/*
 * Seeds follow rows directly into the host server's store and opens the Me tab. It checks that the
 * header shows the server's profile and counts derived from those rows. It then clicks each menu
 * row in turn to check which screen opens. After each row, back is pressed until MainActivity is
 * on top again, so every row is clicked from the same screen.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MeTabHeaderTest {

    /**
     * Inserts one follow row with the three fields the follow counts are matched on: user_id
     * follows tid, with type user.
     */
    private static void follow(Phone p, int who, int whom) {
        JsonObject f = new JsonObject();
        f.addProperty("user_id", who);
        f.addProperty("type", "user");
        f.addProperty("tid", whom);
        p.server.store().insert("follow", f);
    }

    @Test
    public void headerShowsTheServersProfileWithFollowCounts() {
        Phone p = new Phone();
        p.server.store().table("follow").clear();
        // With the table emptied first, user 1 has two followers (2 and 3) and follows one user
        // (3), so the header must read 1 followed and 2 fans.
        follow(p, 2, 1);
        follow(p, 3, 1);
        follow(p, 1, 3);
        String me = MeTab.open(p);
        assertTrue(me, me.contains("tv_nick AppCompatTextView \"小明\""));
        assertTrue(me, me.contains("tv_number AppCompatTextView \"学号：1\""));
        assertTrue(me, me.contains("tv_my_love_bachelor AppCompatTextView \"1\""));
        assertTrue(me, me.contains("tv_my_fans AppCompatTextView \"2\""));
        // every row of the menu opens its screen
        String[][] rows = {{"rel_my_video", "homepage.HomepageActivity"}, {"rel_image_dynamic", "homepage.HomepageActivity"},
                {"rel_record_punch_card", "homepage.HomepageActivity"}, {"rel_my_collect", "myCollect.MyCollectActivity"},
                {"rel_my_achievement", "allMy.MyAchievementActivity"}, {"rel_my_footprint", "allMy.MyFootprintActivity"},
                {"rel_my_account", "allMy.MyAccountActivity"}, {"rel_my_setting", "setting.MySetting"},
                {"rel_support_center", "com.ma32767.custom.other.ShowWebActivity"}, {"line_user_data", "myData.MyDataActivity"},
                {"line_my_love_bachelor", "allMy.MyFollowActivity"}, {"line_my_fans", "allMy.MyFansActivity"},
                {"line_my_points", "integral.MyIntegralActivity"}};
        for (String[] row : rows) {
            String shown = p.act("click " + row[0]);
            // Short names are relative to the fra3 package; a name starting with com. is used
            // whole, as for the web screen of the support-center row.
            String name = row[1].startsWith("com.") ? row[1] : "com.galvanex.sino.ui.fra3." + row[1];
            assertTrue(row[0] + "\n" + shown, shown.startsWith(name + "\n"));
            while (!p.top().getClass().getSimpleName().equals("MainActivity")) p.act("back");
        }
    }
}
