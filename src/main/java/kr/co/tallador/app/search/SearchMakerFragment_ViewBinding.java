/*
 * Binds the maker fragment's maker, model and rating lists and the two layouts around them, all
 * looked up by id under the view the fragment passes in, and nulls them on unbind. Only the
 * two-argument constructor exists, so the caller must supply the inflated fragment view. Each
 * lookup throws if its id is missing or its view has another type.
 */
package kr.co.tallador.app.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.tallador.app.R;

public class SearchMakerFragment_ViewBinding implements Unbinder {
    private SearchMakerFragment target;

    @UiThread
    public SearchMakerFragment_ViewBinding(SearchMakerFragment target, View source) {
        this.target = target;

        target.recycler_maker = Utils.findRequiredViewAsType(source, R.id.recycler_maker, "field 'recycler_maker'", RecyclerView.class);
        target.layout_model_rating = Utils.findRequiredViewAsType(source, R.id.layout_model_rating, "field 'layout_model_rating'", LinearLayout.class);
        target.recycler_model = Utils.findRequiredViewAsType(source, R.id.recycler_model, "field 'recycler_model'", RecyclerView.class);
        target.layout_rating = Utils.findRequiredViewAsType(source, R.id.layout_rating, "field 'layout_rating'", RelativeLayout.class);
        target.recycler_rating = Utils.findRequiredViewAsType(source, R.id.recycler_rating, "field 'recycler_rating'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMakerFragment target = this.target;
        // After the first call target is null, so calling unbind again throws instead of clearing
        // the five fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_maker = null;
        target.layout_model_rating = null;
        target.recycler_model = null;
        target.layout_rating = null;
        target.recycler_rating = null;
    }
}
