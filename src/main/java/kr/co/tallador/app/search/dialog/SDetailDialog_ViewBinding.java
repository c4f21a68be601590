/*
 * Binds the dialog's outer LinearLayout and its RecyclerView from the source view into
 * SDetailDialog's fields, and throws if either id is missing or of another type. unbind drops the
 * target and nulls both fields. A second unbind throws IllegalStateException because target is
 * already null.
 */
package kr.co.tallador.app.search.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.tallador.app.R;

public class SDetailDialog_ViewBinding implements Unbinder {
  private SDetailDialog target;

  @UiThread
  public SDetailDialog_ViewBinding(SDetailDialog target, View source) {
    this.target = target;

    target.layout_dialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'layout_dialog'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_dialog = null;
    target.recycler_view = null;
  }
}
