/*
 * Fills in province, city and district on the user data page through the pickers and saves. The
 * checks show each level needs the one above it and saving needs all three. tv_sure confirms the
 * picker's current choice, which is the first one each time.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AddressPickTest {

    @Test
    public void provinceCityAndDistrictComeFromTheServerAndAreAllNeededToSave() {
        Phone p = new Phone();
        MeTab.open(p);
        p.act("click line_user_data");
        String s = p.act("click rel_city");
        assertTrue(s, s.contains("toast \"请选择省份\""));
        s = p.act("click rel_province");
        assertTrue(s, s.contains("tv_sure "));
        s = p.act("click tv_sure");
        // Choosing a province leaves the city empty until a city is picked.
        assertTrue(s, s.contains("tv_province AppCompatTextView \"北京市\"") && s.contains("tv_city AppCompatTextView \"\""));
        // a province without its city and district is not saved
        s = MeTab.toolbarItem(p);
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.fra3.myData.MyDataActivity\n") && s.contains("toast \"请选择城市\""));
        p.act("click rel_city");
        p.act("click tv_sure");
        p.act("click rel_district");
        s = p.act("click tv_sure");
        assertTrue(s, s.contains("tv_district AppCompatTextView \"海淀区\""));
        s = MeTab.toolbarItem(p);
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
        // The saved address lands on user 1's row, with the district stored under discounty.
        JsonObject user = p.server.store().find("users", "1");
        assertEquals("北京市", user.get("province").getAsString());
        assertEquals("北京市", user.get("city").getAsString());
        assertEquals("海淀区", user.get("discounty").getAsString());
    }
}
