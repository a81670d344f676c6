/*
 * Binds four views of a StaffManagerActivity to its fields by id: two list views and two text
 * views, with no click handlers. unbind nulls all four fields so the activity no longer holds
 * those views.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvefen.farming.agriculture.R;

public class StaffManagerActivity$$ViewBinder<T extends com.dorvefen.farming.agriculture.ui.StaffManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the layout lacks the id, so all four views
    // must exist in source.
    view = finder.findRequiredView(source, R.id.staffmanager_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.staffmanager_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.staffmanagerall_listview, "field 'allListView'");
    target.allListView = finder.castView(view, R.id.staffmanagerall_listview, "field 'allListView'");
    view = finder.findRequiredView(source, R.id.send_tv, "field 'sendtv'");
    target.sendtv = finder.castView(view, R.id.send_tv, "field 'sendtv'");
    view = finder.findRequiredView(source, R.id.all_tv, "field 'alltv'");
    target.alltv = finder.castView(view, R.id.all_tv, "field 'alltv'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.allListView = null;
    target.sendtv = null;
    target.alltv = null;
  }
}
