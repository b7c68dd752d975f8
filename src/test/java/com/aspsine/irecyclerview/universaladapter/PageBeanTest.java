/*
 * Checks PageBean's page number as calls are made in turn: it starts at 1, then must read 2, 2, 3
 * and finally 1 again.
 */
package com.aspsine.irecyclerview.universaladapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PageBeanTest {

    @Test
    public void pagesMoveOnOnlyAfterALoadedPageAndRestartOnRefresh() {
        PageBean page = new PageBean();
        assertEquals(1, page.getPage());
        page.b(false);
        assertEquals(2, page.getPage());
        page.c(false);
        assertEquals(2, page.getPage());
        page.c(true);
        assertEquals(3, page.getPage());
        page.b(true);
        assertEquals(1, page.getPage());
    }
}
