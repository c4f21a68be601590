/*
 * Assigns the five views of SearchYearDialog from an inflated layout by id and releases them on
 * unbind. findRequiredViewAsType fails with the quoted field description if a view is absent or of
 * another type, so the layout needs all five ids.
 */
package kr.co.tallador.app.search.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shawnlin.numberpicker.NumberPicker;

import kr.co.tallador.app.R;

public class SearchYearDialog_ViewBinding implements Unbinder {
  private SearchYearDialog target;

  @UiThread
  public SearchYearDialog_ViewBinding(SearchYearDialog target, View source) {
    this.target = target;

    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
    target.layout_dialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'layout_dialog'", LinearLayout.class);
    target.np_year = Utils.findRequiredViewAsType(source, R.id.np_year, "field 'np_year'", NumberPicker.class);
    target.np_month = Utils.findRequiredViewAsType(source, R.id.np_month, "field 'np_month'", NumberPicker.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchYearDialog target = this.target;
    // Clearing target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fields keeps the dialog from holding on to views it no longer shows.
    target.root_view = null;
    target.layout_dialog = null;
    target.np_year = null;
    target.np_month = null;
    target.btn_confirm = null;
  }
}
