/*
 * Lets a page ask the surrounding lesson to move forward or back one page.
 */
package com.galvanex.sino.ui.fra0.course.learn;

public interface PageNavigator {

  /**
   * 前进到下一页
   */
  void nextPage();

  /**
   * 后退到上一页
   */
  void previousPage();

}
