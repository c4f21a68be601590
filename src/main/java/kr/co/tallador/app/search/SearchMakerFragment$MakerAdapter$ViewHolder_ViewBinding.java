/*
 * Keeps the five row views of a maker list item attached to their holder. The constructor looks up
 * each required view in the inflated row and stores it on the holder. unbind() clears those fields
 * and the stored target so that the holder no longer keeps the views.
 */
package kr.co.tallador.app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.tallador.app.R;

public class SearchMakerFragment$MakerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchMakerFragment.MakerAdapter.ViewHolder target;

  @UiThread
  public SearchMakerFragment$MakerAdapter$ViewHolder_ViewBinding(
      SearchMakerFragment.MakerAdapter.ViewHolder target, View source) {
    this.target = target;

    // If an id is missing from the row layout or has another view type, the lookup throws, and the
    // quoted field name appears in the error, so a layout change shows up the first time a row is
    // bound.
    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", LinearLayout.class);
    target.iv_left_image = Utils.findRequiredViewAsType(source, R.id.iv_left_image, "field 'iv_left_image'", ImageView.class);
    target.layout_center = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'layout_center'", LinearLayout.class);
    target.iv_center_image = Utils.findRequiredViewAsType(source, R.id.iv_center_image, "field 'iv_center_image'", ImageView.class);
    target.tv_left_title = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tv_left_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMakerFragment.MakerAdapter.ViewHolder target = this.target;
    // With target cleared on the first call, a second unbind() fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_left = null;
    target.iv_left_image = null;
    target.layout_center = null;
    target.iv_center_image = null;
    target.tv_left_title = null;
  }
}
