/*
 * Connects Fra2Fragment to its layout: the tab strip and pager fields, the find_tabs title array,
 * and a click listener on each of the three buttons. All three listeners call onViewClicked, which
 * then switches on the view id. The button views are kept so that unbind can detach their
 * listeners. Since unbind nulls target first, calling it twice throws.
 */
package com.galvanex.sino.ui.fra2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvanex.sino.R;

public class Fra2Fragment_ViewBinding implements Unbinder {
  private Fra2Fragment target;

  /**
   * Held, like uploadView and patView, only so that unbind can remove the listener set on this
   * button.
   */
  private View searchView;

  private View uploadView;

  private View patView;

  @UiThread
  public Fra2Fragment_ViewBinding(final Fra2Fragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pat, "method 'onViewClicked'");
    patView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles are read from resources during binding, so findArray is filled before setupTabs
    // passes it to the tab layout.
    target.findArray = res.getStringArray(R.array.find_tabs);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fra2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    // Removing the listeners stops later clicks from reaching a target whose view fields are now
    // null.
    searchView.setOnClickListener(null);
    searchView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    patView.setOnClickListener(null);
    patView = null;
  }
}
