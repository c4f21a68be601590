/*
 * Copies four views of a model row (an image, a text container, a title and a date) from the given
 * source view into the fields of SearchMakerFragment.ModelAdapter.ViewHolder, and clears them
 * again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when the id
 * is absent or the view has another type. Both steps are meant to run on the UI thread.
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

public class SearchMakerFragment$ModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchMakerFragment.ModelAdapter.ViewHolder target;

  @UiThread
  public SearchMakerFragment$ModelAdapter$ViewHolder_ViewBinding(
      SearchMakerFragment.ModelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.layout_text = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layout_text'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMakerFragment.ModelAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.layout_text = null;
    target.tv_title = null;
    target.tv_date = null;
  }
}
