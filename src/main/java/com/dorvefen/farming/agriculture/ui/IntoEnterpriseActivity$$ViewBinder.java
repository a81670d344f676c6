package com.dorvefen.farming.agriculture.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvefen.farming.agriculture.R;

public class IntoEnterpriseActivity$$ViewBinder<T extends IntoEnterpriseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.into_enterprise_name, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.into_enterprise_name, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.into_enterprise_btn, "method 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.name_et = null;
  }
}
