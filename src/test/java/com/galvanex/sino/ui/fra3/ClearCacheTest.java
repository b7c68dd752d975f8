/*
 * Clears the cache from the settings page and checks that the size label changes, then that a
 * second clear only shows a toast.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ClearCacheTest {

    @Test
    public void clearingTheCacheDropsTheSizeShown() {
        Phone p = new Phone();
        MeTab.open(p);
        String s = p.act("click rel_my_setting");
        String before = ((TextView) p.find("tv_cache", 0)).getText().toString();
        // Before clearing, the label must be a nonzero size in KB, such as 12KB, so a change
        // afterwards shows something was removed.
        assertTrue(s, before.endsWith("KB") && !before.startsWith("0"));
        s = p.act("click rel_clear_cache");
        s = MeTab.yes(p);
        String after = ((TextView) p.find("tv_cache", 0)).getText().toString();
        assertTrue(before + " -> " + after + "\n" + s, !after.equals(before));
        // with nothing left, the row only says so
        s = p.act("click rel_clear_cache");
        assertTrue(s, s.contains("toast \"") );
    }
}
