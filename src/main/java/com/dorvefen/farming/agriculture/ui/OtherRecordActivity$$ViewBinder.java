/*
 * Generated ButterKnife binder for OtherRecordActivity. bind resolves four views by id into the
 * target's framlandName, seedName, circumstances and dealWay fields, then hooks a debounced click
 * on the submit button that calls commit. unbind sets those four fields to null, and the button's
 * listener stays attached to its view.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.widget.EaseText;

public class OtherRecordActivity$$ViewBinder<T extends OtherRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.other_framland, "field 'framlandName'");
    // castView converts the found view to the field's declared type, so a mismatched layout view
    // fails during bind rather than at first use.
    target.framlandName = finder.castView(view, R.id.other_framland, "field 'framlandName'");
    view = finder.findRequiredView(source, R.id.other_seed, "field 'seedName'");
    target.seedName = finder.castView(view, R.id.other_seed, "field 'seedName'");
    view = finder.findRequiredView(source, R.id.other_circumstances_et, "field 'circumstances'");
    target.circumstances = finder.castView(view, R.id.other_circumstances_et, "field 'circumstances'");
    view = finder.findRequiredView(source, R.id.other_deal_et, "field 'dealWay'");
    target.dealWay = finder.castView(view, R.id.other_deal_et, "field 'dealWay'");
    // The button is looked up only to attach the listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.other_btn, "method 'commit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops rapid repeated clicks, so quick double taps do not call
      // commit twice in a row.
      @Override public void doClick(
        View p0
      ) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.framlandName = null;
    target.seedName = null;
    target.circumstances = null;
    target.dealWay = null;
  }
}
