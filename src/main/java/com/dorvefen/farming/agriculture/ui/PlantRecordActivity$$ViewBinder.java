/*
 * Connects a PlantRecordActivity to its inflated views: bind looks up eight row views by id,
 * stores each in the matching EaseText field of the target, and attaches a click handler on the
 * submit button that calls commit(). The fields must be bound before the activity touches its
 * rows. unbind later clears those field references.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.widget.EaseText;

public class PlantRecordActivity$$ViewBinder<T extends PlantRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup carries a description of the member being bound, so a view that is missing from
    // the layout or of the wrong type is reported by field name.
    view = finder.findRequiredView(source, R.id.plant_framland, "field 'framlandName'");
    target.framlandName = finder.castView(view, R.id.plant_framland, "field 'framlandName'");
    view = finder.findRequiredView(source, R.id.plant_erea, "field 'framlandErea'");
    target.framlandErea = finder.castView(view, R.id.plant_erea, "field 'framlandErea'");
    view = finder.findRequiredView(source, R.id.plant_unit, "field 'seedUnit'");
    target.seedUnit = finder.castView(view, R.id.plant_unit, "field 'seedUnit'");
    view = finder.findRequiredView(source, R.id.plant_seed, "field 'seedName'");
    target.seedName = finder.castView(view, R.id.plant_seed, "field 'seedName'");
    view = finder.findRequiredView(source, R.id.plant_cycle, "field 'seedCycle'");
    target.seedCycle = finder.castView(view, R.id.plant_cycle, "field 'seedCycle'");
    view = finder.findRequiredView(source, R.id.plant_sanpinyibiao, "field 'plantType'");
    target.plantType = finder.castView(view, R.id.plant_sanpinyibiao, "field 'plantType'");
    view = finder.findRequiredView(source, R.id.plant_erea_et, "field 'plantErea'");
    target.plantErea = finder.castView(view, R.id.plant_erea_et, "field 'plantErea'");
    view = finder.findRequiredView(source, R.id.plant_num, "field 'plantNum'");
    target.plantNum = finder.castView(view, R.id.plant_num, "field 'plantNum'");
    view = finder.findRequiredView(source, R.id.plant_btn, "method 'commit'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a rapid double tap on the button triggers commit() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight view fields are reset here; the click listener stays attached to the button
    // view.
    target.framlandName = null;
    target.framlandErea = null;
    target.seedUnit = null;
    target.seedName = null;
    target.seedCycle = null;
    target.plantType = null;
    target.plantErea = null;
    target.plantNum = null;
  }
}
