/*
 * Connects a BasicDialog's view fields to its layout and disconnects them again: the constructor
 * looks up seven views by id in the source view and assigns them to the target's fields, and
 * unbind sets those same seven fields back to null.
 */
package kr.co.tallador.app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.tallador.app.R;

public class BasicDialog_ViewBinding implements Unbinder {
  private BasicDialog target;

  @UiThread
  public BasicDialog_ViewBinding(BasicDialog target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is not found in
    // source or the view is not of the given class.
    target.layout_dialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'layout_dialog'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_sub = Utils.findRequiredViewAsType(source, R.id.tv_content_sub, "field 'tv_content_sub'", TextView.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", TextView.class);
    target.btn_center = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btn_center'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicDialog target = this.target;
    // target is nulled before the fields are cleared, so unbind works once per instance and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_dialog = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_content_sub = null;
    target.btn_left = null;
    target.btn_center = null;
    target.btn_right = null;
  }
}
