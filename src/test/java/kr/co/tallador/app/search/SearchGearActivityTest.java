/*
 * Drives the gearbox picker and the fuel picker through AppTestSupport's open helper. Each test
 * checks that a confirmed choice lands in the shared SearchMap singleton, then reopens
 * SearchActivity to check both its menu text and the end of its search URL. The fuel test also
 * checks that leaving with the back button keeps the earlier saved value.
 */
package kr.co.tallador.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import kr.co.tallador.app.AppTestSupport;
import kr.co.tallador.app.R;
import kr.co.tallador.app.host.AppHost;
import kr.co.tallador.app.search.model.SearchMap;

import org.junit.Test;

/** The gearbox picker and the fuel picker that shares its code. */
public class SearchGearActivityTest extends AppTestSupport {

    @Test
    public void gearPickerChecksAllWhenNothingIsSavedAndSavesTheChoice() throws Exception {
        // Opening the search screen first lets the gear menu click start the picker, which
        // nextStarted captures and AppHost.open brings up.
        SearchActivity search = open(SearchActivity.class, SearchActivity.ACTION_ING);
        search.layout_menu_gear.performClick();
        SearchGearActivity gear = AppHost.open(nextStarted());
        // When no gearbox is saved, the first radio button starts checked.
        assertTrue(gear.rb_00.isChecked());
        gear.rb_02.performClick();
        gear.btn_search.performClick();

        assertTrue(gear.isFinishing());
        assertEquals("수동", SearchMap.getInstance().getGearbox());
        search = open(SearchActivity.class, SearchActivity.ACTION_ING);
        assertEquals("수동", search.tv_menu_gear_value.getText().toString());
        // The saved value is appended percent-encoded. Compare the fuel test, where "전체" leaves
        // the URL ending at a bare "?".
        assertTrue(searchUrl(search).endsWith("?&gearbox=%BC%F6%B5%BF"));
    }

    @Test
    public void fuelPickerChecksTheSavedFuelAndBackKeepsIt() throws Exception {
        SearchMap.getInstance().setFuel("디젤");
        SearchFuelActivity fuel = open(SearchFuelActivity.class, null);
        assertTrue(((RadioButton) fuel.findViewById(R.id.rb_02)).isChecked());
        ((RadioButton) fuel.findViewById(R.id.rb_05)).performClick();
        // Back finishes the picker without saving, so the rb_05 click is discarded and "디젤"
        // survives.
        fuel.btn_back.performClick();
        assertTrue(fuel.isFinishing());
        assertEquals("디젤", SearchMap.getInstance().getFuel());

        fuel = open(SearchFuelActivity.class, null);
        fuel.rb_00.performClick();
        fuel.btn_search.performClick();
        assertEquals("전체", SearchMap.getInstance().getFuel());
        SearchActivity search = open(SearchActivity.class, SearchActivity.ACTION_ING);
        assertEquals("전체", search.tv_menu_fuel_value.getText().toString());
        assertTrue(searchUrl(search).endsWith("?"));
    }
}
