/*
 * Searches the find tab's posts for a term, then checks the results, the stored search term, and
 * the search history with its delete button.
 */
package com.galvanex.sino.ui.fra2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MomentSearchTest {

    @Test
    public void searchShowsMatchesCountsTermAndKeepsDeletableHistory() {
        Phone p = new Phone();
        p.login();
        p.act("click rl_tab 2");
        String start = p.act("click tv_search");
        assertTrue(start, start.contains("tv_name AppCompatTextView \"北京\"") && start.contains("tv_name AppCompatTextView \"朗读\""));
        // search_button expands the search view, and search_src_text is its text field; these are
        // the ids the platform's SearchView uses.
        p.act("click search_button");
        p.act("type search_src_text 烤鸭");
        String found = p.act("click tv_search");
        assertTrue(found, found.contains("\"北京烤鸭真好吃\""));
        assertFalse(found, found.contains("\"在北京学中文的第一天\""));
        assertEquals(1, p.server.store().where("search_term", t -> t.get("name").getAsString().equals("烤鸭")).size());

        // Typing nothing clears the query, which brings back the history list with the term just
        // searched.
        String history = p.act("type search_src_text");
        assertTrue(history, history.contains("tv_content AppCompatTextView \"烤鸭\""));
        String cleared = p.act("click iv_delete");
        assertFalse(cleared, cleared.contains("\"烤鸭\""));
    }
}
