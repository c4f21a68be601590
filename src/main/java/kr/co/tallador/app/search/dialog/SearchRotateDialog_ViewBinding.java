/*
 * Binds the rotate dialog's root view, panel layout and ten option TextViews, found by id under
 * the view the dialog passes in, into its fields, and nulls all twelve on unbind. There is no
 * decor-view constructor, so the caller must give the dialog's inflated view. Each lookup throws
 * if its id is missing or its view has a different type. The click listeners the dialog attaches
 * to these views are left in place by unbind.
 */
package kr.co.tallador.app.search.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.tallador.app.R;

public class SearchRotateDialog_ViewBinding implements Unbinder {
    private SearchRotateDialog target;

    @UiThread
    public SearchRotateDialog_ViewBinding(SearchRotateDialog target, View source) {
        this.target = target;

        // root_view and layout_dialog are bound as RelativeLayout and LinearLayout, so the layout
        // must declare those exact types or a subclass of them.
        target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
        target.layout_dialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'layout_dialog'", LinearLayout.class);
        target.tv_00 = Utils.findRequiredViewAsType(source, R.id.tv_00, "field 'tv_00'", TextView.class);
        target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
        target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
        target.tv_03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv_03'", TextView.class);
        target.tv_04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv_04'", TextView.class);
        target.tv_05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv_05'", TextView.class);
        target.tv_06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'tv_06'", TextView.class);
        target.tv_07 = Utils.findRequiredViewAsType(source, R.id.tv_07, "field 'tv_07'", TextView.class);
        target.tv_08 = Utils.findRequiredViewAsType(source, R.id.tv_08, "field 'tv_08'", TextView.class);
        target.tv_09 = Utils.findRequiredViewAsType(source, R.id.tv_09, "field 'tv_09'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchRotateDialog target = this.target;
        // target is nulled before the fields, so a second unbind throws here instead of running
        // again. After the first call the dialog no longer holds references to these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_view = null;
        target.layout_dialog = null;
        target.tv_00 = null;
        target.tv_01 = null;
        target.tv_02 = null;
        target.tv_03 = null;
        target.tv_04 = null;
        target.tv_05 = null;
        target.tv_06 = null;
        target.tv_07 = null;
        target.tv_08 = null;
        target.tv_09 = null;
    }
}
