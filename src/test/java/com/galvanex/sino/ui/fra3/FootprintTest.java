/*
 * Opens the footprint page and checks today's and yesterday's date headers and the order of
 * today's entries.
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
public class FootprintTest {

    @Test
    public void theFootprintShowsTodaysStepsUnderTodaysDate() {
        Phone p = new Phone();
        p.login();
        String steps = p.act("open .ui.fra3.allMy.MyFootprintActivity");
        String today = java.time.LocalDate.now().toString();
        // LocalDate.toString gives yyyy-MM-dd, and the trailing space requires more text after the
        // date in the header.
        assertTrue(steps, steps.contains("tv_date AppCompatTextView \"" + today + " "));
        assertTrue(steps, steps.indexOf("\"北京的秋天\"") < steps.indexOf("\"第一课 你好\""));
        // A separate header for yesterday shows the steps are grouped by day.
        assertTrue(steps, steps.contains("tv_date AppCompatTextView \"" + java.time.LocalDate.now().minusDays(1) + " "));
    }
}
