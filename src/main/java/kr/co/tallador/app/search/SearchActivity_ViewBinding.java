/*
 * Binds the views of SearchActivity's layout to its fields and later clears them. Each constructor
 * finds every view by id under a root view, casts it to the stated class and stores it on the
 * target; unbind releases the target and nulls each field. A missing id or a view of the wrong
 * type makes the lookup throw IllegalStateException naming the field, so the layout and these
 * fields must stay in step.
 */
package kr.co.tallador.app.search;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.tallador.app.R;
import kr.co.tallador.app.view.seekbar.CrystalRangeSeekbar;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private SearchActivity target;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set or
   * every required lookup throws.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view to search, so the same fields can be bound from a view other than the
   * decor view.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // Stored before the lookups so unbind can find the activity again.
    this.target = target;

    // The quoted text appears only in the exception message when the view is missing or of another
    // type.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The area, maker, model and series rows each bind a LinearLayout container together with a
    // TextView for its value.
    target.layout_menu_area = Utils.findRequiredViewAsType(source, R.id.layout_menu_area, "field 'layout_menu_area'", LinearLayout.class);
    target.tv_menu_area_value = Utils.findRequiredViewAsType(source, R.id.tv_menu_area_value, "field 'tv_menu_area_value'", TextView.class);
    target.layout_menu_maker = Utils.findRequiredViewAsType(source, R.id.layout_menu_maker, "field 'layout_menu_maker'", LinearLayout.class);
    target.tv_menu_maker_value = Utils.findRequiredViewAsType(source, R.id.tv_menu_maker_value, "field 'tv_menu_maker_value'", TextView.class);
    target.layout_menu_model = Utils.findRequiredViewAsType(source, R.id.layout_menu_model, "field 'layout_menu_model'", LinearLayout.class);
    target.tv_menu_model_value = Utils.findRequiredViewAsType(source, R.id.tv_menu_model_value, "field 'tv_menu_model_value'", TextView.class);
    target.layout_menu_series = Utils.findRequiredViewAsType(source, R.id.layout_menu_series, "field 'layout_menu_series'", LinearLayout.class);
    target.tv_menu_series_value = Utils.findRequiredViewAsType(source, R.id.tv_menu_series_value, "field 'tv_menu_series_value'", TextView.class);
    // Year, sold date and rotate are each a pair of start and end Buttons; sold date and rotate
    // also bind their row's LinearLayout, year does not.
    target.btn_menu_year_start = Utils.findRequiredViewAsType(source, R.id.btn_menu_year_start, "field 'btn_menu_year_start'", Button.class);
    target.btn_menu_year_end = Utils.findRequiredViewAsType(source, R.id.btn_menu_year_end, "field 'btn_menu_year_end'", Button.class);
    target.layout_menu_sold_date = Utils.findRequiredViewAsType(source, R.id.layout_menu_sold_date, "field 'layout_menu_sold_date'", LinearLayout.class);
    target.btn_menu_sold_date_start = Utils.findRequiredViewAsType(source, R.id.btn_menu_sold_date_start, "field 'btn_menu_sold_date_start'", Button.class);
    target.btn_menu_sold_date_end = Utils.findRequiredViewAsType(source, R.id.btn_menu_sold_date_end, "field 'btn_menu_sold_date_end'", Button.class);
    target.layout_menu_rotate = Utils.findRequiredViewAsType(source, R.id.layout_menu_rotate, "field 'layout_menu_rotate'", LinearLayout.class);
    target.btn_menu_rotate_start = Utils.findRequiredViewAsType(source, R.id.btn_menu_rotate_start, "field 'btn_menu_rotate_start'", Button.class);
    target.btn_menu_rotate_end = Utils.findRequiredViewAsType(source, R.id.btn_menu_rotate_end, "field 'btn_menu_rotate_end'", Button.class);
    target.tv_menu_price_value = Utils.findRequiredViewAsType(source, R.id.tv_menu_price_value, "field 'tv_menu_price_value'", TextView.class);
    // The cast requires the layout to use CrystalRangeSeekbar or a subclass here; price and km
    // each pair such a seekbar with a value TextView.
    target.sb_menu_price = Utils.findRequiredViewAsType(source, R.id.sb_menu_price, "field 'sb_menu_price'", CrystalRangeSeekbar.class);
    target.tv_menu_km_value = Utils.findRequiredViewAsType(source, R.id.tv_menu_km_value, "field 'tv_menu_km_value'", TextView.class);
    target.sb_menu_km = Utils.findRequiredViewAsType(source, R.id.sb_menu_km, "field 'sb_menu_km'", CrystalRangeSeekbar.class);
    // Fuel, gear and color follow the same container plus value TextView pattern as the rows
    // above.
    target.layout_menu_fuel = Utils.findRequiredViewAsType(source, R.id.layout_menu_fuel, "field 'layout_menu_fuel'", LinearLayout.class);
    target.tv_menu_fuel_value = Utils.findRequiredViewAsType(source, R.id.tv_menu_fuel_value, "field 'tv_menu_fuel_value'", TextView.class);
    target.layout_menu_gear = Utils.findRequiredViewAsType(source, R.id.layout_menu_gear, "field 'layout_menu_gear'", LinearLayout.class);
    target.tv_menu_gear_value = Utils.findRequiredViewAsType(source, R.id.tv_menu_gear_value, "field 'tv_menu_gear_value'", TextView.class);
    target.layout_menu_color = Utils.findRequiredViewAsType(source, R.id.layout_menu_color, "field 'layout_menu_color'", LinearLayout.class);
    target.tv_menu_color_value = Utils.findRequiredViewAsType(source, R.id.tv_menu_color_value, "field 'tv_menu_color_value'", TextView.class);
    // Five EditText fields bound with no container layouts.
    target.edt_menu_car_number = Utils.findRequiredViewAsType(source, R.id.edt_menu_car_number, "field 'edt_menu_car_number'", EditText.class);
    target.edt_menu_car_name = Utils.findRequiredViewAsType(source, R.id.edt_menu_car_name, "field 'edt_menu_car_name'", EditText.class);
    target.edt_menu_user_name = Utils.findRequiredViewAsType(source, R.id.edt_menu_user_name, "field 'edt_menu_user_name'", EditText.class);
    target.edt_menu_company = Utils.findRequiredViewAsType(source, R.id.edt_menu_company, "field 'edt_menu_company'", EditText.class);
    target.edt_menu_phone = Utils.findRequiredViewAsType(source, R.id.edt_menu_phone, "field 'edt_menu_phone'", EditText.class);
    // The three numbered options are bare CheckBoxes, while each of the four etc options also
    // binds the LinearLayout around its CheckBox.
    target.cb_menu_option_01 = Utils.findRequiredViewAsType(source, R.id.cb_menu_option_01, "field 'cb_menu_option_01'", CheckBox.class);
    target.cb_menu_option_02 = Utils.findRequiredViewAsType(source, R.id.cb_menu_option_02, "field 'cb_menu_option_02'", CheckBox.class);
    target.cb_menu_option_03 = Utils.findRequiredViewAsType(source, R.id.cb_menu_option_03, "field 'cb_menu_option_03'", CheckBox.class);
    target.layout_menu_option_etc_01 = Utils.findRequiredViewAsType(source, R.id.layout_menu_option_etc_01, "field 'layout_menu_option_etc_01'", LinearLayout.class);
    target.cb_menu_option_etc_01 = Utils.findRequiredViewAsType(source, R.id.cb_menu_option_etc_01, "field 'cb_menu_option_etc_01'", CheckBox.class);
    target.layout_menu_option_etc_02 = Utils.findRequiredViewAsType(source, R.id.layout_menu_option_etc_02, "field 'layout_menu_option_etc_02'", LinearLayout.class);
    target.cb_menu_option_etc_02 = Utils.findRequiredViewAsType(source, R.id.cb_menu_option_etc_02, "field 'cb_menu_option_etc_02'", CheckBox.class);
    target.layout_menu_option_etc_03 = Utils.findRequiredViewAsType(source, R.id.layout_menu_option_etc_03, "field 'layout_menu_option_etc_03'", LinearLayout.class);
    target.cb_menu_option_etc_03 = Utils.findRequiredViewAsType(source, R.id.cb_menu_option_etc_03, "field 'cb_menu_option_etc_03'", CheckBox.class);
    target.layout_menu_option_etc_04 = Utils.findRequiredViewAsType(source, R.id.layout_menu_option_etc_04, "field 'layout_menu_option_etc_04'", LinearLayout.class);
    target.cb_menu_option_etc_04 = Utils.findRequiredViewAsType(source, R.id.cb_menu_option_etc_04, "field 'cb_menu_option_etc_04'", CheckBox.class);
    target.btn_init = Utils.findRequiredViewAsType(source, R.id.btn_init, "field 'btn_init'", Button.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    // Of the five nav entries only 02 and 03 bind an ImageView and a TextView besides the layout;
    // 01, 04 and 05 bind just the layout.
    target.layout_nav_01 = Utils.findRequiredViewAsType(source, R.id.layout_nav_01, "field 'layout_nav_01'", LinearLayout.class);
    target.layout_nav_02 = Utils.findRequiredViewAsType(source, R.id.layout_nav_02, "field 'layout_nav_02'", LinearLayout.class);
    target.iv_nav_02 = Utils.findRequiredViewAsType(source, R.id.iv_nav_02, "field 'iv_nav_02'", ImageView.class);
    target.tv_nav_02 = Utils.findRequiredViewAsType(source, R.id.tv_nav_02, "field 'tv_nav_02'", TextView.class);
    target.layout_nav_03 = Utils.findRequiredViewAsType(source, R.id.layout_nav_03, "field 'layout_nav_03'", LinearLayout.class);
    target.iv_nav_03 = Utils.findRequiredViewAsType(source, R.id.iv_nav_03, "field 'iv_nav_03'", ImageView.class);
    target.tv_nav_03 = Utils.findRequiredViewAsType(source, R.id.tv_nav_03, "field 'tv_nav_03'", TextView.class);
    target.layout_nav_04 = Utils.findRequiredViewAsType(source, R.id.layout_nav_04, "field 'layout_nav_04'", LinearLayout.class);
    target.layout_nav_05 = Utils.findRequiredViewAsType(source, R.id.layout_nav_05, "field 'layout_nav_05'", LinearLayout.class);
  }

  /**
   * Drops every view reference the activity holds; a subclass that overrides this must call it, as
   * CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the nulling below after the field is
    // cleared.
    this.target = null;

    // Fields are cleared in the order they were bound; a field added to the constructor needs a
    // matching null here.
    target.btn_back = null;
    target.tv_toolbar_title = null;
    target.layout_menu_area = null;
    target.tv_menu_area_value = null;
    target.layout_menu_maker = null;
    target.tv_menu_maker_value = null;
    target.layout_menu_model = null;
    target.tv_menu_model_value = null;
    target.layout_menu_series = null;
    target.tv_menu_series_value = null;
    target.btn_menu_year_start = null;
    target.btn_menu_year_end = null;
    target.layout_menu_sold_date = null;
    target.btn_menu_sold_date_start = null;
    target.btn_menu_sold_date_end = null;
    target.layout_menu_rotate = null;
    target.btn_menu_rotate_start = null;
    target.btn_menu_rotate_end = null;
    target.tv_menu_price_value = null;
    target.sb_menu_price = null;
    target.tv_menu_km_value = null;
    target.sb_menu_km = null;
    target.layout_menu_fuel = null;
    target.tv_menu_fuel_value = null;
    target.layout_menu_gear = null;
    target.tv_menu_gear_value = null;
    target.layout_menu_color = null;
    target.tv_menu_color_value = null;
    target.edt_menu_car_number = null;
    target.edt_menu_car_name = null;
    target.edt_menu_user_name = null;
    target.edt_menu_company = null;
    target.edt_menu_phone = null;
    target.cb_menu_option_01 = null;
    target.cb_menu_option_02 = null;
    target.cb_menu_option_03 = null;
    target.layout_menu_option_etc_01 = null;
    target.cb_menu_option_etc_01 = null;
    target.layout_menu_option_etc_02 = null;
    target.cb_menu_option_etc_02 = null;
    target.layout_menu_option_etc_03 = null;
    target.cb_menu_option_etc_03 = null;
    target.layout_menu_option_etc_04 = null;
    target.cb_menu_option_etc_04 = null;
    target.btn_init = null;
    target.btn_search = null;
    target.layout_nav_01 = null;
    target.layout_nav_02 = null;
    target.iv_nav_02 = null;
    target.tv_nav_02 = null;
    target.layout_nav_03 = null;
    target.iv_nav_03 = null;
    target.tv_nav_03 = null;
    target.layout_nav_04 = null;
    target.layout_nav_05 = null;
  }
}
