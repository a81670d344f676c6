package com.dorvefen.farming.agriculture.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvefen.farming.agriculture.R;

/**
 * Looks up the required listview view in the source and casts it into the activity's listView
 * field on bind. Unbind sets that field back to null so the view is released.
 */
public class EPesticideActivity$$ViewBinder<T extends EPesticideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
