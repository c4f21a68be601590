/*
 * Binds the maker-search activity's back button, tab layout and view pager from a root view into
 * its fields, and nulls them on unbind. Without a root it searches the window's decor view, so the
 * content view must be set first. A missing or mistyped id makes the lookup throw.
 */
package kr.co.tallador.app.search;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import kr.co.tallador.app.R;

public class SearchMakerActivity_ViewBinding implements Unbinder {
    private SearchMakerActivity target;

    @UiThread
    public SearchMakerActivity_ViewBinding(SearchMakerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMakerActivity_ViewBinding(SearchMakerActivity target, View source) {
        this.target = target;

        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMakerActivity target = this.target;
        // Clearing target first means any repeated unbind throws here rather than nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_back = null;
        target.tab_layout = null;
        target.view_pager = null;
    }
}
