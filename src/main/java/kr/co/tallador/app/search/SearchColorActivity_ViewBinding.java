/*
 * ButterKnife binding for SearchColorActivity. It finds the required back button, recycler view
 * and search button under the activity's decor view or a given root, and assigns them to the
 * activity's fields. unbind clears those fields again.
 */
package kr.co.tallador.app.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.tallador.app.R;

public class SearchColorActivity_ViewBinding implements Unbinder {
    private SearchColorActivity target;

    @UiThread
    public SearchColorActivity_ViewBinding(SearchColorActivity target) {
        // Searches the whole window, so setContentView must already have added the layout, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchColorActivity_ViewBinding(SearchColorActivity target, View source) {
        this.target = target;

        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchColorActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_back = null;
        target.recycler_view = null;
        target.btn_search = null;
    }
}
