/*
 * ButterKnife binding for SearchAreaFragment: the constructor finds the three required list views
 * under the fragment's root view and assigns them, and unbind sets them back to null.
 */
package kr.co.tallador.app.search;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.tallador.app.R;

public class SearchAreaFragment_ViewBinding implements Unbinder {
    private SearchAreaFragment target;

    @UiThread
    public SearchAreaFragment_ViewBinding(SearchAreaFragment target, View source) {
        this.target = target;

        target.lv_area = Utils.findRequiredViewAsType(source, R.id.lv_area, "field 'lv_area'", ListView.class);
        target.lv_gugun = Utils.findRequiredViewAsType(source, R.id.lv_gugun, "field 'lv_gugun'", ListView.class);
        target.lv_complex = Utils.findRequiredViewAsType(source, R.id.lv_complex, "field 'lv_complex'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAreaFragment target = this.target;
        // Unbinding twice throws, because the first call clears target. The fields are cleared
        // only after target is detached, so the failing second call changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_area = null;
        target.lv_gugun = null;
        target.lv_complex = null;
    }
}
