/*
 * Binds RecordActivity's listView field to the record_listview view found in the source, and
 * clears that field reference on unbind. No click handlers are wired here.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dorvefen.farming.agriculture.R;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.record_listview, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
