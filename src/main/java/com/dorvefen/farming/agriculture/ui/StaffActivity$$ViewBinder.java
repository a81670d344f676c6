/*
 * Wires a StaffActivity's views after its layout is inflated. bind stores the view with id vp in
 * mViewPaper and gives five text views click handlers, each calling a different no-argument method
 * on the activity. bind must run before those members are used, and unbind releases only the
 * stored field.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvefen.farming.agriculture.R;

public class StaffActivity$$ViewBinder<T extends com.dorvefen.farming.agriculture.ui.StaffActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if source lacks the id, and castView
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPaper'");
    target.mViewPaper = finder.castView(view, R.id.vp, "field 'mViewPaper'");
    view = finder.findRequiredView(source, R.id.textView, "method 'addOnClick'");
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, and the clicked view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textView3, "method 'plantOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plantOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textView4, "method 'pesticideOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pesticideOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textView5, "method 'fertilizerOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fertilizerOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textView6, "method 'stockOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stockOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textView7, "method 'otherOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay attached to their views, and only this reference is released.
    target.mViewPaper = null;
  }
}
