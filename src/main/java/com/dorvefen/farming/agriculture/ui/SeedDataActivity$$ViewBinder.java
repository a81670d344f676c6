/*
 * Binds a SeedDataActivity: the addfertilezer_btn view is stored in its add field and also sends
 * debounced clicks to its add method, and the fertilizerdata_listview view fills listView. unbind
 * nulls both fields.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvefen.farming.agriculture.R;

public class SeedDataActivity$$ViewBinder<T extends SeedDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view serves both the field and the click listener, so its description names both.
    view = finder.findRequiredView(source, R.id.addfertilezer_btn, "field 'add' and method 'add'");
    target.add = finder.castView(view, R.id.addfertilezer_btn, "field 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.add();
      }
    });
    view = finder.findRequiredView(source, R.id.fertilizerdata_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.fertilizerdata_listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.add = null;
    target.listView = null;
  }
}
