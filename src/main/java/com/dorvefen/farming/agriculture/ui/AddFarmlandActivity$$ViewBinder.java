/*
 * Binds four input views of an AddFarmlandActivity to its fields and routes button taps to
 * commit(); unbind clears those fields.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvefen.farming.agriculture.R;

public class AddFarmlandActivity$$ViewBinder<T extends AddFarmlandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is missing from source, and
    // castView casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.addfarmland_name, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.addfarmland_name, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.addfarmland_area, "field 'area_et'");
    target.area_et = finder.castView(view, R.id.addfarmland_area, "field 'area_et'");
    view = finder.findRequiredView(source, R.id.addfarmland_type, "field 'type_et'");
    target.type_et = finder.castView(view, R.id.addfarmland_type, "field 'type_et'");
    view = finder.findRequiredView(source, R.id.addfarmland_people, "field 'people_et'");
    target.people_et = finder.castView(view, R.id.addfarmland_people, "field 'people_et'");
    view = finder.findRequiredView(source, R.id.addfarmland_btn, "method 'commit'");
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap does not run commit() twice.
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
    target.area_et = null;
    target.type_et = null;
    target.people_et = null;
  }
}
