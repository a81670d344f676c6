/*
 * Connects a RegisterActivity to its views. bind looks up each view by id in the given source,
 * casts it to the field's declared type and stores it on the target, then sends taps on the
 * register button to commitbtn. unbind nulls the same eight fields, so those fields cannot be used
 * after it runs until bind is called again.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvefen.farming.agriculture.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted description when the id is absent, so every id here must
    // exist in the layout; castView reuses the description when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.register_username, "field 'username_et'");
    target.username_et = finder.castView(view, R.id.register_username, "field 'username_et'");
    view = finder.findRequiredView(source, R.id.register_userpwd, "field 'userpwd_et'");
    target.userpwd_et = finder.castView(view, R.id.register_userpwd, "field 'userpwd_et'");
    view = finder.findRequiredView(source, R.id.register_tel, "field 'tel_et'");
    target.tel_et = finder.castView(view, R.id.register_tel, "field 'tel_et'");
    view = finder.findRequiredView(source, R.id.register_name, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.register_name, "field 'name_et'");
    // The male toggle goes into toggle_default and the female toggle into toggle_select;
    // RegisterActivity's checked-change listeners rely on this pairing to tell enterprise from
    // staff sign-up.
    view = finder.findRequiredView(source, R.id.toggle_man, "field 'toggle_default'");
    target.toggle_default = finder.castView(view, R.id.toggle_man, "field 'toggle_default'");
    view = finder.findRequiredView(source, R.id.toggle_women, "field 'toggle_select'");
    target.toggle_select = finder.castView(view, R.id.toggle_women, "field 'toggle_select'");
    view = finder.findRequiredView(source, R.id.register_qyname_ll, "field 'enterprise_name_ll'");
    target.enterprise_name_ll = finder.castView(view, R.id.register_qyname_ll, "field 'enterprise_name_ll'");
    view = finder.findRequiredView(source, R.id.register_qyname, "field 'enterprise_name_et'");
    target.enterprise_name_et = finder.castView(view, R.id.register_qyname, "field 'enterprise_name_et'");
    view = finder.findRequiredView(source, R.id.register_register, "method 'commitbtn'");
    // The debouncing listener ignores taps that follow too closely on one already being handled,
    // so a quick double press calls commitbtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.commitbtn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.username_et = null;
    target.userpwd_et = null;
    target.tel_et = null;
    target.name_et = null;
    target.toggle_default = null;
    target.toggle_select = null;
    target.enterprise_name_ll = null;
    target.enterprise_name_et = null;
  }
}
