/*
 * Looks up the search-gear screen's back button, five radio buttons and search button by id inside
 * a source view, stores them in the activity's fields, and clears those fields again on unbind.
 * The one-argument constructor searches the activity window's decor view, so the activity's
 * content view must already be set when it runs. The two-argument form takes any root view. Each
 * lookup throws if its id is absent or if the view found there has another type.
 */
package kr.co.tallador.app.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.tallador.app.R;

public class SearchGearActivity_ViewBinding implements Unbinder {
    private SearchGearActivity target;

    @UiThread
    public SearchGearActivity_ViewBinding(SearchGearActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGearActivity_ViewBinding(SearchGearActivity target, View source) {
        this.target = target;

        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
        target.rb_00 = Utils.findRequiredViewAsType(source, R.id.rb_00, "field 'rb_00'", RadioButton.class);
        target.rb_01 = Utils.findRequiredViewAsType(source, R.id.rb_01, "field 'rb_01'", RadioButton.class);
        target.rb_02 = Utils.findRequiredViewAsType(source, R.id.rb_02, "field 'rb_02'", RadioButton.class);
        target.rb_03 = Utils.findRequiredViewAsType(source, R.id.rb_03, "field 'rb_03'", RadioButton.class);
        target.rb_04 = Utils.findRequiredViewAsType(source, R.id.rb_04, "field 'rb_04'", RadioButton.class);
        target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGearActivity target = this.target;
        // The target is nulled before the fields, so a second call to unbind hits this check and
        // throws instead of quietly running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_back = null;
        target.rb_00 = null;
        target.rb_01 = null;
        target.rb_02 = null;
        target.rb_03 = null;
        target.rb_04 = null;
        target.btn_search = null;
    }
}
