/*
 * Binds a farmland data screen's views to its fields: bind finds the add button and list view in
 * the source, stores them on the target and routes the button's clicks to add, while unbind clears
 * both fields.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvefen.farming.agriculture.R;

public class FarmlandDataActivity$$ViewBinder<T extends FarmlandDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addfarmland_btn, "field 'add_tv' and method 'add'");
    target.add_tv = finder.castView(view, R.id.addfarmland_btn, "field 'add_tv'");
    // The debouncing listener filters rapid repeat clicks, so a double tap does not call add
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = finder.findRequiredView(source, R.id.farmlanddata_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.farmlanddata_listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the target's references to the views once they are no longer bound.
    target.add_tv = null;
    target.listView = null;
  }
}
