/*
 * Binds the single title view of a series row into
 * SearchMakerFragment.SeriesAdapter.ViewHolder.tv_title and nulls it on unbind. A missing or
 * mistyped view makes the constructor throw, and unbinding twice throws IllegalStateException.
 */
package kr.co.tallador.app.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.tallador.app.R;

public class SearchMakerFragment$SeriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchMakerFragment.SeriesAdapter.ViewHolder target;

  @UiThread
  public SearchMakerFragment$SeriesAdapter$ViewHolder_ViewBinding(
      SearchMakerFragment.SeriesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMakerFragment.SeriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder first is what makes a repeated unbind fail.
    this.target = null;

    target.tv_title = null;
  }
}
