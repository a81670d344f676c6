package com.dorvefen.farming.agriculture.ui;

import android.view.View;

import com.dorvefen.farming.agriculture.R;

/**
 * Binds nine EaseText fields of FertilizerRecordActivity to their views in the fertilizer layout.
 * Each view is looked up as required and cast to its field's type. It also hooks the submit button
 * so that a click calls the activity's commit method. The listener is a debouncing one, so taps
 * that come before it re-enables are ignored and do not trigger a second commit. Unbind clears the
 * nine field references. The button has no field, so there is nothing of it to clear.
 */
public class FertilizerRecordActivity$$ViewBinder<T extends com.dorvefen.farming.agriculture.ui.FertilizerRecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fertilizer_framland, "field 'framlandName'");
    target.framlandName = finder.castView(view, R.id.fertilizer_framland, "field 'framlandName'");
    view = finder.findRequiredView(source, R.id.fertilizer_fram_area, "field 'framlandArea'");
    target.framlandArea = finder.castView(view, R.id.fertilizer_fram_area, "field 'framlandArea'");
    view = finder.findRequiredView(source, R.id.fertilizer_seed, "field 'seedName'");
    target.seedName = finder.castView(view, R.id.fertilizer_seed, "field 'seedName'");
    view = finder.findRequiredView(source, R.id.fertilizer_plant_area, "field 'plantArea'");
    target.plantArea = finder.castView(view, R.id.fertilizer_plant_area, "field 'plantArea'");
    view = finder.findRequiredView(source, R.id.fertilizer_plant_date, "field 'plantDate'");
    target.plantDate = finder.castView(view, R.id.fertilizer_plant_date, "field 'plantDate'");
    view = finder.findRequiredView(source, R.id.fertilizer_name, "field 'fertilizerName'");
    target.fertilizerName = finder.castView(view, R.id.fertilizer_name, "field 'fertilizerName'");
    view = finder.findRequiredView(source, R.id.fertilizer_type, "field 'fertilizerType'");
    target.fertilizerType = finder.castView(view, R.id.fertilizer_type, "field 'fertilizerType'");
    view = finder.findRequiredView(source, R.id.fertilizer_area_et, "field 'useArea'");
    target.useArea = finder.castView(view, R.id.fertilizer_area_et, "field 'useArea'");
    view = finder.findRequiredView(source, R.id.fertilizer_num_et, "field 'useNum'");
    target.useNum = finder.castView(view, R.id.fertilizer_num_et, "field 'useNum'");
    view = finder.findRequiredView(source, R.id.fertilizer_btn, "method 'commit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.framlandName = null;
    target.framlandArea = null;
    target.seedName = null;
    target.plantArea = null;
    target.plantDate = null;
    target.fertilizerName = null;
    target.fertilizerType = null;
    target.useArea = null;
    target.useNum = null;
  }
}
