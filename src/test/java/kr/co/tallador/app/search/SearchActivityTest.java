/*
 * Robolectric tests of the search screen in listings mode (ACTION_ING) and sold mode
 * (ACTION_SOLD). Each test seeds criteria in the SearchMap singleton, which AppTestSupport
 * re-initialises before every test. It then opens the screen, drives views, sliders or picker
 * dialogs, and checks labels, SearchMap values, toasts and the address that searchUrl captures
 * from the SubActivity start. showDialog and pick operate the dialogs, and screen() keeps the
 * controller for lifecycle steps.
 */
package kr.co.tallador.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

import kr.co.tallador.app.AppTestSupport;
import kr.co.tallador.app.MainActivity;
import kr.co.tallador.app.R;
import kr.co.tallador.app.host.AppHost;
import kr.co.tallador.app.search.model.SearchMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends AppTestSupport {

    private static final String ROOT = "https://m.autoplaza.example";

    /**
     * Clicks the button and flushes the fragment transaction the click queued, so the dialog is
     * actually added. It then returns the view of the fragment tagged dialog.
     */
    private static View showDialog(Activity activity, View button) {
        button.performClick();
        activity.getFragmentManager().executePendingTransactions();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).getView();
    }

    /**
     * Sets year and month and confirms; the dialog's own checks decide whether the choice is kept.
     */
    private static void pick(View dialog, int year, int month) {
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(month);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * Returns the controller rather than the activity, so tests can drive lifecycle calls such as
     * stop, restart and recreate.
     */
    private static ActivityController<SearchActivity> screen(String action) {
        return Robolectric.buildActivity(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).setAction(action)).setup();
    }

    @Test
    public void launcherOpensListingsSearch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent must resolve to MainActivity, which finishes at once after starting
        // the search screen in listings mode.
        Activity launcher = AppHost.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(launcher instanceof MainActivity);
        assertTrue(launcher.isFinishing());

        Intent intent = nextStarted();
        assertEquals(SearchActivity.ACTION_ING, intent.getAction());
        SearchActivity search = AppHost.open(intent);
        assertEquals("매물조회", search.tv_toolbar_title.getText().toString());
        // Listings mode hides the sold-date row, and an untouched price range reads as 전체 on both
        // ends.
        assertEquals(View.GONE, search.layout_menu_sold_date.getVisibility());
        assertEquals("전체~전체", search.tv_menu_price_value.getText().toString());
    }

    @Test
    public void listingsSearchStoresCriteriaAndSendsThemEucKrEncoded() throws Exception {
        // Area group and gearbox hold real choices while area and fuel are 전체; only the first two
        // are expected in the address.
        SearchMap.getInstance().setAreaGroup("서울/경기");
        SearchMap.getInstance().setArea("전체");
        SearchMap.getInstance().setFuel("전체");
        SearchMap.getInstance().setGearbox("오토");
        SearchActivity activity = open(SearchActivity.class, SearchActivity.ACTION_ING);

        // Surrounding spaces must be trimmed before the name is stored and sent.
        activity.edt_menu_car_name.setText(" 쏘나타 ");
        activity.edt_menu_phone.setText("01012345678");
        activity.cb_menu_option_01.setChecked(true);
        // Tapping the row, not the checkbox, must toggle its box.
        activity.layout_menu_option_etc_02.performClick();
        assertTrue(activity.cb_menu_option_etc_02.isChecked());

        String url = searchUrl(activity);
        // Criteria follow '?' as &name=value pairs, with Korean values percent-encoded in EUC-KR.
        // cb_menu_option_01 is sent as optFlag1=1, and the row toggled above as extFlag4=1.
        assertEquals(ROOT + "/market/car_list.html?&areaGroup=%BC%AD%BF%EF%2F%B0%E6%B1%E2&gearbox=%BF%C0%C5%E4"
                + "&c_regName=%BD%EE%B3%AA%C5%B8&c_dealerHp=01012345678&optFlag1=1&extFlag4=1", url);
        assertEquals("쏘나타", SearchMap.getInstance().getC_regName());
        // The untouched price slider leaves the start price empty rather than writing a bound.
        assertEquals("", SearchMap.getInstance().getSearchSPrice());
    }

    @Test
    public void typedTextTicksAndRangesStayWhenAPickerIsVisitedBeforeTheSearch() throws Exception {
        ActivityController<SearchActivity> screen = screen(SearchActivity.ACTION_ING);
        SearchActivity activity = screen.get();
        activity.edt_menu_phone.setText("010");
        activity.cb_menu_option_02.setChecked(true);
        // Position 3 on the mileage bar must read 30,000 km, while the untouched end stays at
        // 500,000 km.
        activity.sb_menu_km.setMinStartValue(3);
        activity.sb_menu_km.apply();
        // The row click starts a picker activity; the lifecycle calls below imitate returning from
        // it.
        activity.layout_menu_area.performClick();
        screen.pause().stop().restart().start().resume();

        assertEquals("010", activity.edt_menu_phone.getText().toString());
        assertTrue(activity.cb_menu_option_02.isChecked());
        assertEquals("30,000~500,000km", activity.tv_menu_km_value.getText().toString());
        // Phone, ticked option and mileage must survive the round trip and all reach the address.
        assertTrue(searchUrl(activity).endsWith("?&searchSMileage=30000&searchEMileage=500000&c_dealerHp=010&optFlag2=1"));
    }

    @Test
    public void savedPriceAndMileageShowAndAreSentByTheirSteps() throws Exception {
        SearchMap.getInstance().setSearchSPrice("3500");
        SearchMap.getInstance().setSearchEPrice("10000");
        SearchMap.getInstance().setSearchSMileage("250000");
        SearchMap.getInstance().setSearchEMileage("500000");
        SearchActivity activity = open(SearchActivity.class, SearchActivity.ACTION_ING);

        // Saved values must show with thousands separators and place the sliders by value: a 3500
        // start price sits at position 31, and a 250,000 km start at 21.
        assertEquals("3,500~10,000만원", activity.tv_menu_price_value.getText().toString());
        assertEquals("250,000~500,000km", activity.tv_menu_km_value.getText().toString());
        assertEquals(31, activity.sb_menu_price.getSelectedMinValue().intValue());
        assertEquals(21, activity.sb_menu_km.getSelectedMinValue().intValue());
        // The address carries the stored values, not the slider positions.
        assertTrue(searchUrl(activity).endsWith("?&searchSPrice=3500&searchEPrice=10000&searchSMileage=250000&searchEMileage=500000"));
    }

    @Test
    public void draggingAThumbMovesByWholeStepsAndNeverPastTheOther() throws Exception {
        SearchActivity activity = open(SearchActivity.class, SearchActivity.ACTION_ING);
        View bar = activity.sb_menu_price;
        long time = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // x = 0 is nearer the min thumb, which starts at the left end, so this gesture drags min.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, bar.getWidth() / 3f, y, 0));
        Number min = activity.sb_menu_price.getSelectedMinValue();
        assertTrue(min.intValue() > 0);
        // The value must equal its integer part, so the thumb rests on a whole step.
        assertEquals(min.intValue(), min.floatValue(), 0);
        assertNotEquals("전체~전체", activity.tv_menu_price_value.getText().toString());

        // Lifting at the right edge pushes min up to the max thumb but not past it: both read 47,
        // sent as 50000 for either bound.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        assertEquals(47, activity.sb_menu_price.getSelectedMinValue().intValue());
        assertEquals(47, activity.sb_menu_price.getSelectedMaxValue().intValue());
        assertEquals("50,000~50,000만원", activity.tv_menu_price_value.getText().toString());
        assertTrue(searchUrl(activity).endsWith("?&searchSPrice=50000&searchEPrice=50000"));
    }

    @Test
    public void soldSearchSendsSoldDatesAsWholeMonthsAndTurnoverDays() throws Exception {
        // Sold months are stored as yyyy.MM and turnover days as plain numbers.
        SearchMap.getInstance().setSearchSoldSY("2024.03");
        SearchMap.getInstance().setSearchSoldEY("2024.05");
        SearchMap.getInstance().setSearchSR("7");
        SearchMap.getInstance().setSearchER("30");
        SearchActivity activity = open(SearchActivity.class, SearchActivity.ACTION_SOLD);

        assertEquals("팔린매물", activity.tv_toolbar_title.getText().toString());
        assertEquals(View.VISIBLE, activity.layout_menu_sold_date.getVisibility());
        assertEquals(View.VISIBLE, activity.layout_menu_rotate.getVisibility());
        // Sold mode uses the sold list page and widens months to whole months: 2024.03 is sent as
        // its first day, 2024-03-01, and 2024.05 as its last, 2024-05-31.
        assertEquals(ROOT + "/market/car_list_sold.html?&searchSoldSY=2024-03-01&searchSoldEY=2024-05-31&searchSR=7&searchER=30",
                searchUrl(activity));
    }

    @Test
    public void resetClearsEveryCriterion() throws Exception {
        // Seeds one criterion of each kind (a maker, a start year, a price range and a car
        // number), so the reset must clear every kind of control.
        SearchMap.getInstance().setBm_name("현대");
        SearchMap.getInstance().setSearchSY("2015.01");
        SearchMap.getInstance().setSearchSPrice("3500");
        SearchMap.getInstance().setSearchEPrice("10000");
        SearchMap.getInstance().setC_carNum("12가3456");
        SearchActivity activity = open(SearchActivity.class, SearchActivity.ACTION_ING);

        activity.btn_init.performClick();
        assertEquals("초기화했습니다", ShadowToast.getTextOfLatestToast());
        assertEquals("", SearchMap.getInstance().getBm_name());
        assertEquals("", activity.tv_menu_maker_value.getText().toString());
        assertEquals("전체", activity.btn_menu_year_start.getText().toString());
        assertEquals("전체~전체", activity.tv_menu_price_value.getText().toString());
        assertEquals("", activity.edt_menu_car_number.getText().toString());
        // With everything cleared, the address must end right after '?'.
        assertEquals(ROOT + "/market/car_list.html?", searchUrl(activity));
    }

    @Test
    public void yearDialogIsBoundByTheModelAndRefusesAStartAfterTheEnd() throws Exception {
        // The model's production dates must bound the year picker to 2014 through 2019, while an
        // end of 2016.05 is already chosen.
        SearchMap.getInstance().setBo_s_date("2014-03-01");
        SearchMap.getInstance().setBo_e_date("2019-02-28");
        SearchMap.getInstance().setSearchEY("2016.05");
        SearchActivity activity = open(SearchActivity.class, SearchActivity.ACTION_ING);

        View dialog = showDialog(activity, activity.btn_menu_year_start);
        NumberPicker year = dialog.findViewById(R.id.np_year);
        assertEquals(2014, year.getMinValue());
        assertEquals(2019, year.getMaxValue());
        // 2016.06 falls after the end 2016.05 and is refused with a toast, leaving the start
        // empty. The same view is then reused for 2016.05, which equals the end and is accepted.
        pick(dialog, 2016, 6);
        assertEquals("시작연식은 종료연식보다 작아야합니다", ShadowToast.getTextOfLatestToast());
        assertEquals("", SearchMap.getInstance().getSearchSY());
        pick(dialog, 2016, 5);
        assertEquals("2016.05", SearchMap.getInstance().getSearchSY());
        assertEquals("2016.05", activity.btn_menu_year_start.getText().toString());

        dialog = showDialog(activity, activity.btn_menu_year_end);
        // An end of 2015.12 before the start 2016.05 is refused, and the end keeps its earlier
        // 2016.05.
        pick(dialog, 2015, 12);
        assertEquals("종료연식은 시작연식보다 커야합니다", ShadowToast.getTextOfLatestToast());
        assertEquals("2016.05", SearchMap.getInstance().getSearchEY());
    }

    @Test
    public void soldDateDialogRefusesAnEndBeforeTheStart() throws Exception {
        SearchMap.getInstance().setSearchSoldSY("2024.03");
        SearchActivity activity = open(SearchActivity.class, SearchActivity.ACTION_SOLD);

        View dialog = showDialog(activity, activity.btn_menu_sold_date_end);
        // February precedes the March start and is refused; April is kept and shown on the button.
        pick(dialog, 2024, 2);
        assertEquals("종료년도는 시작년도보다 커야합니다", ShadowToast.getTextOfLatestToast());
        assertEquals("", SearchMap.getInstance().getSearchSoldEY());
        pick(dialog, 2024, 4);
        assertEquals("2024.04", activity.btn_menu_sold_date_end.getText().toString());

        dialog = showDialog(activity, activity.btn_menu_sold_date_start);
        // May falls after the April end, so the start keeps March.
        pick(dialog, 2024, 5);
        assertEquals("시작년도는 종료년도보다 작아야합니다", ShadowToast.getTextOfLatestToast());
        assertEquals("2024.03", SearchMap.getInstance().getSearchSoldSY());
    }

    @Test
    public void turnoverDialogRefusesAStartAboveTheEndAndAllClears() throws Exception {
        SearchMap.getInstance().setSearchER("30");
        SearchActivity activity = open(SearchActivity.class, SearchActivity.ACTION_SOLD);

        View dialog = showDialog(activity, activity.btn_menu_rotate_start);
        // tv_06 must stand for more days than the 30-day end and be refused, while tv_03 stands
        // for 7 days and is kept with the 일 suffix.
        dialog.findViewById(R.id.tv_06).performClick();
        assertEquals("시작일은 종료일보다 작아야합니다", ShadowToast.getTextOfLatestToast());
        assertEquals("", SearchMap.getInstance().getSearchSR());
        dialog.findViewById(R.id.tv_03).performClick();
        assertEquals("7", SearchMap.getInstance().getSearchSR());
        assertEquals("7일", activity.btn_menu_rotate_start.getText().toString());

        dialog = showDialog(activity, activity.btn_menu_rotate_end);
        // tv_00 clears the end back to empty in SearchMap and shows 전체 on the button.
        dialog.findViewById(R.id.tv_00).performClick();
        assertEquals("", SearchMap.getInstance().getSearchER());
        assertEquals("전체", activity.btn_menu_rotate_end.getText().toString());
    }

    @Test
    public void aDialogOpenWhenTheScreenIsRecreatedClosesAndOpensAgain() throws Exception {
        ActivityController<SearchActivity> screen = screen(SearchActivity.ACTION_SOLD);
        // For each kind of picker, a dialog open during recreation must be gone afterwards rather
        // than restored.
        for (int button : new int[]{R.id.btn_menu_year_end, R.id.btn_menu_sold_date_end, R.id.btn_menu_rotate_end}) {
            showDialog(screen.get(), screen.get().findViewById(button));
            screen.recreate();
            screen.get().getFragmentManager().executePendingTransactions();
            assertNull(screen.get().getFragmentManager().findFragmentByTag("dialog"));
        }
        // Once the loop is done, a newly opened dialog must still accept a choice.
        pick(showDialog(screen.get(), screen.get().btn_menu_sold_date_end), 2024, 4);
        assertEquals("2024.04", screen.get().btn_menu_sold_date_end.getText().toString());
    }

    @Test
    public void bottomBarSwitchesModesAndOpensPages() throws Exception {
        SearchActivity activity = open(SearchActivity.class, SearchActivity.ACTION_ING);
        // Tab 2 keeps a listings screen open and tab 3 starts sold mode and finishes it, while tab
        // 2 on a sold screen starts listings mode.
        activity.layout_nav_02.performClick();
        assertFalse(activity.isFinishing());
        activity.layout_nav_03.performClick();
        assertEquals(SearchActivity.ACTION_SOLD, nextStarted().getAction());
        assertTrue(activity.isFinishing());

        activity = open(SearchActivity.class, SearchActivity.ACTION_SOLD);
        activity.layout_nav_02.performClick();
        assertEquals(SearchActivity.ACTION_ING, nextStarted().getAction());

        activity = open(SearchActivity.class, SearchActivity.ACTION_ING);
        // Tabs 4 and 5 open fixed web pages through an mUrl extra.
        activity.layout_nav_04.performClick();
        assertEquals(ROOT + "/tool/tool.html", nextStarted().getStringExtra("mUrl"));
        activity.layout_nav_05.performClick();
        assertEquals(ROOT + "/mypage/mypage.html", nextStarted().getStringExtra("mUrl"));

        activity = open(SearchActivity.class, SearchActivity.ACTION_ING);
        // Tab 1 must finish the screen.
        activity.layout_nav_01.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowsOpenTheirPickers() throws Exception {
        SearchActivity activity = open(SearchActivity.class, SearchActivity.ACTION_ING);
        // Rows and picker classes pair up by index; the maker, model and series rows all open the
        // same maker picker.
        View[] rows = {activity.layout_menu_area, activity.layout_menu_maker, activity.layout_menu_model, activity.layout_menu_series,
                activity.layout_menu_fuel, activity.layout_menu_gear, activity.layout_menu_color};
        Class<?>[] pickers = {SearchAreaActivity.class, SearchMakerActivity.class, SearchMakerActivity.class, SearchMakerActivity.class,
                SearchFuelActivity.class, SearchGearActivity.class, SearchColorActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(pickers[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
