/*
 * Binds the name, method, type and unit input views of an AddFertilizerActivity to its fields and
 * routes taps on the addfertilezer_btn view to commit(); unbind clears those fields.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvefen.farming.agriculture.R;

public class AddFertilizerActivity$$ViewBinder<T extends AddFertilizerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is missing from source, and
    // castView casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.addfertilizer_name, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.addfertilizer_name, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.addfertilizer_method, "field 'method_et'");
    target.method_et = finder.castView(view, R.id.addfertilizer_method, "field 'method_et'");
    view = finder.findRequiredView(source, R.id.addfertilizer_type, "field 'type_et'");
    target.type_et = finder.castView(view, R.id.addfertilizer_type, "field 'type_et'");
    view = finder.findRequiredView(source, R.id.addfertilizer_unit, "field 'unit_et'");
    target.unit_et = finder.castView(view, R.id.addfertilizer_unit, "field 'unit_et'");
    view = finder.findRequiredView(source, R.id.addfertilezer_btn, "method 'commit'");
    // Quick repeat clicks are dropped, so commit() does not run twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  /**
   * Only the four fields are nulled; the button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.name_et = null;
    target.method_et = null;
    target.type_et = null;
    target.unit_et = null;
  }
}
