/*
 * Generated ButterKnife binder that wires LoginActivity's views. bind looks up the name and
 * password inputs by id and stores them in the target's fields, then attaches debounced click
 * listeners that call loginClick and registerClick. unbind clears only the two field references
 * and leaves the listeners on their views.
 */
package com.dorvefen.farming.agriculture.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvefen.farming.agriculture.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout, and the quoted
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.login_pwd_et, "field 'pwd_et'");
    target.pwd_et = finder.castView(view, R.id.login_pwd_et, "field 'pwd_et'");
    view = finder.findRequiredView(source, R.id.login_name_et, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.login_name_et, "field 'name_et'");
    // The button is looked up only to attach its listener, so no field keeps it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.login_btn, "method 'loginClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.loginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_register_tv, "method 'registerClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.registerClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pwd_et = null;
    target.name_et = null;
  }
}
