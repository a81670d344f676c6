/*
 * Connects a picking-record screen's views to its activity: bind looks up six required views by
 * id, stores them in the target's fields, and routes taps on the submit button to commit; unbind
 * later clears those six fields, so bind has to run first.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.widget.EaseText;

public class PickingRecordActivity$$ViewBinder<T extends PickingRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids fails here rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the error raised when the view is absent or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.pick_framland, "field 'framlandName'");
    target.framlandName = finder.castView(view, R.id.pick_framland, "field 'framlandName'");
    view = finder.findRequiredView(source, R.id.pick_fram_area, "field 'framlandArea'");
    target.framlandArea = finder.castView(view, R.id.pick_fram_area, "field 'framlandArea'");
    view = finder.findRequiredView(source, R.id.pick_seed, "field 'seedName'");
    target.seedName = finder.castView(view, R.id.pick_seed, "field 'seedName'");
    view = finder.findRequiredView(source, R.id.pick_plant_area, "field 'plantArea'");
    target.plantArea = finder.castView(view, R.id.pick_plant_area, "field 'plantArea'");
    view = finder.findRequiredView(source, R.id.pick_area_et, "field 'pickArea'");
    target.pickArea = finder.castView(view, R.id.pick_area_et, "field 'pickArea'");
    view = finder.findRequiredView(source, R.id.pick_num_et, "field 'pickNum'");
    target.pickNum = finder.castView(view, R.id.pick_num_et, "field 'pickNum'");
    view = finder.findRequiredView(source, R.id.picking_btn, "method 'commit'");
    // The debouncing listener ignores further clicks until the next frame, so a double tap does
    // not run commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  /**
   * Nulls the six view references set in bind, leaving the target without views until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.framlandName = null;
    target.framlandArea = null;
    target.seedName = null;
    target.plantArea = null;
    target.pickArea = null;
    target.pickNum = null;
  }
}
