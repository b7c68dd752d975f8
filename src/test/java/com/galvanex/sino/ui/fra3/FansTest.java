/*
 * Opens the fans page and checks its title, that both followers are listed, and that no row
 * carries a tv_follow view.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FansTest {

    @Test
    public void fansAreTheUsersWhoFollowMeWithoutAnUnfollowButton() {
        Phone p = new Phone();
        p.login();
        String fans = p.act("open .ui.fra3.allMy.MyFansActivity");
        assertTrue(fans, fans.contains("tv_title AppCompatTextView \"我的粉丝\""));
        assertTrue(fans, fans.contains("tv_nick AppCompatTextView \"小刚\"") && fans.contains("tv_nick AppCompatTextView \"小红\""));
        // Any tv_follow line in the dump would mean a follow button on some row.
        assertFalse(fans, fans.contains("tv_follow"));
    }
}
