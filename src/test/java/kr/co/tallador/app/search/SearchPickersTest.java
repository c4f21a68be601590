/*
 * Exercises the pickers that fill their lists from HTTP responses (area, maker and colour) and
 * BaseTask's failure paths. Each picker test opens a screen, waits with waitFor until the
 * asynchronous response has filled a list, clicks rows and confirms. It then checks SearchMap and
 * the URL that a reopened SearchActivity builds. SearchMap is shared singleton state, so a test
 * can preload it before a picker opens and then see it preselected. The helpers item and text wait
 * until a RecyclerView row is bound before reading it, and request reports a bare BaseTask's
 * outcome as a number.
 */
package kr.co.tallador.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.loopj.android.http.RequestParams;

import java.util.Arrays;

import kr.co.tallador.app.AppTestSupport;
import kr.co.tallador.app.R;
import kr.co.tallador.app.adapter.ViewPageAdapter;
import kr.co.tallador.app.common.NetDefine;
import kr.co.tallador.app.http.CommonHandler;
import kr.co.tallador.app.search.model.SearchColor;
import kr.co.tallador.app.search.model.SearchMap;
import kr.co.tallador.app.task.BaseTask;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The pickers that load from the server (its stand-in in stubs/server). */
public class SearchPickersTest extends AppTestSupport {

    private static RecyclerView.ViewHolder item(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null until layout has bound that row, so the
        // helper polls first and then fetches the holder again.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView list, int position, int id) throws InterruptedException {
        return ((TextView) item(list, position).itemView.findViewById(id)).getText().toString();
    }

    private static void click(ListView list, int position) {
        // With a null view, the position doubles as the id; that is enough to fire the list's item
        // click listener.
        list.performItemClick(null, position, position);
    }

    private static String searchUrl() throws Exception {
        // Reopening with ACTION_ING makes the URL reflect whatever the picker just saved.
        return searchUrl(open(SearchActivity.class, SearchActivity.ACTION_ING));
    }

    @SuppressWarnings("unchecked")
    private static <T> T tab(ViewPager pager, int position) {
        // The cast is unchecked, so a wrong T only fails with ClassCastException at the caller's
        // assignment.
        return (T) ((ViewPageAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void areaPickerSavesTheTabsAreaGugunAndTickedComplexes() throws Exception {
        SearchAreaActivity activity = open(SearchAreaActivity.class, null);
        // The tabs arrive with the server response, so the test waits for all three before reading
        // titles.
        waitFor(() -> activity.tab_layout.getTabCount() == 3);
        assertEquals("전체", activity.tab_layout.getTabAt(0).getText().toString());
        assertEquals("서울/경기", activity.tab_layout.getTabAt(1).getText().toString());
        activity.view_pager.setCurrentItem(1);
        SearchAreaFragment tab = tab(activity.view_pager, 1);
        // The tab fragment's area list fills asynchronously; row 0 is the "전체" entry.
        waitFor(() -> tab.lv_area.getCount() == 3);
        assertEquals("전체", tab.lv_area.getItemAtPosition(0));

        // Clicking the second area fills lv_gugun, whose row 0 is again "전체".
        click(tab.lv_area, 1);
        assertEquals(Arrays.asList("전체", "강서구", "성동구", "강남구"),
                Arrays.asList(tab.lv_gugun.getItemAtPosition(0), tab.lv_gugun.getItemAtPosition(1), tab.lv_gugun.getItemAtPosition(2), tab.lv_gugun.getItemAtPosition(3)));
        click(tab.lv_gugun, 1);
        // Choosing gugun row 1 fills lv_complex; ticking rows 0 and 1 saves complexes "101" and
        // "102".
        click(tab.lv_complex, 0);
        click(tab.lv_complex, 1);
        activity.btn_search.performClick();

        assertTrue(activity.isFinishing());
        assertEquals("서울", SearchMap.getInstance().getArea());
        assertEquals("강서구", SearchMap.getInstance().getGugun());
        assertEquals(Arrays.asList("101", "102"), SearchMap.getInstance().getComplex());
        SearchActivity search = open(SearchActivity.class, SearchActivity.ACTION_ING);
        // The menu text joins area group, area, gugun and the complex count (2 gives "2개단지"), each
        // part preceded by a space.
        assertEquals(" 서울/경기 서울 강서구 2개단지", search.tv_menu_area_value.getText().toString());
        // Complex ids are each followed by a comma, so two complexes give "101,102,".
        assertTrue(searchUrl().endsWith("?&areaGroup=%BC%AD%BF%EF%2F%B0%E6%B1%E2&area=%BC%AD%BF%EF&gugun=%B0%AD%BC%AD%B1%B8&complex=101,102,"));
    }

    @Test
    public void areaAllTabSavesAllAndSendsNoArea() throws Exception {
        SearchAreaActivity activity = open(SearchAreaActivity.class, null);
        waitFor(() -> activity.tab_layout.getTabCount() == 3);
        SearchAreaFragment tab = tab(activity.view_pager, 0);
        // The all tab holds four rows. Confirming with no clicks saves "전체" for group and gugun
        // and an empty complex list, so the URL gets no area parameters.
        waitFor(() -> tab.lv_area.getCount() == 4);
        activity.btn_search.performClick();

        assertEquals("전체", SearchMap.getInstance().getAreaGroup());
        assertEquals("전체", SearchMap.getInstance().getGugun());
        assertTrue(SearchMap.getInstance().getComplex().isEmpty());
        assertTrue(searchUrl().endsWith("?"));
    }

    @Test
    public void leavingAnAreaTabBeforeItsAreasArriveKeepsTheAppRunning() throws Exception {
        SearchAreaActivity activity = open(SearchAreaActivity.class, null);
        // The fragment is added and removed at once, so its area response comes back after it has
        // left.
        SearchAreaFragment tab = SearchAreaFragment.newInstance("서울/경기");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        // request returns only after its own call to the area endpoint completes. Idling the main
        // looper then delivers any pending callback to the removed fragment, whose list must stay
        // without an adapter.
        assertEquals(-1, request(NetDefine.SEARCH_AREA));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tab.lv_area.getAdapter());
    }

    @Test
    public void makerPickerSavesMakerModelSeriesAndGrade() throws Exception {
        SearchMakerActivity activity = open(SearchMakerActivity.class, null);
        assertEquals("화물/특장/버스", activity.tab_layout.getTabAt(2).getText().toString());
        SearchMakerFragment tab = tab(activity.view_pager, 0);
        // Row 1 reads 기아 while row 0 is clicked; the saved maker later shows as "현대".
        assertEquals("기아", text(tab.recycler_maker, 1, R.id.tv_left_title));
        item(tab.recycler_maker, 0).itemView.performClick();

        // Choosing a maker starts the model request; the model adapter is set when it returns.
        waitFor(() -> tab.recycler_model.getAdapter() != null);
        assertEquals(View.VISIBLE, tab.layout_model_rating.getVisibility());
        assertEquals("2014.03~2019.02", text(tab.recycler_model, 0, R.id.tv_date));
        item(tab.recycler_model, 0).itemView.performClick();

        waitFor(() -> tab.recycler_rating.getAdapter() != null);
        assertEquals("전체", text(tab.recycler_rating, 0, R.id.tv_title));
        // Clicking series row 1 (row 0 is "전체") opens a grade dialog tagged "dialog" on the
        // platform FragmentManager. executePendingTransactions attaches it so its view can be
        // read.
        item(tab.recycler_rating, 1).itemView.performClick();
        activity.getFragmentManager().executePendingTransactions();
        RecyclerView grades = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).getView().findViewById(R.id.recycler_view);
        assertEquals("전체", text(grades, 0, R.id.tv_name));
        assertEquals("등급없음", text(grades, 2, R.id.tv_name));
        // Choosing grade row 2 finishes the picker. The chain of saved ids cho, bm_no, bo_no,
        // bs_no and bd_no then appears in the URL in that order.
        item(grades, 2).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals("1112", SearchMap.getInstance().getBd_no());
        SearchActivity search = open(SearchActivity.class, SearchActivity.ACTION_ING);
        assertEquals("현대", search.tv_menu_maker_value.getText().toString());
        assertEquals("쏘나타 (2014.03~2019.02)", search.tv_menu_model_value.getText().toString());
        assertEquals("2.0 가솔린 등급없음", search.tv_menu_series_value.getText().toString());
        assertTrue(searchUrl().endsWith("?&cho=1&bm_no=1&bo_no=11&bs_no=111&bd_no=1112"));
    }

    @Test
    public void makerPickerOpensTheSavedTabMakerAndModelAndAllSavesTheModel() throws Exception {
        // Saved cho "2", maker "3" and model "31" make the picker open on tab index 1, showing
        // that model's series list directly.
        SearchMap.getInstance().setCho("2");
        SearchMap.getInstance().setBm_no("3");
        SearchMap.getInstance().setBo_no("31");
        SearchMakerActivity activity = open(SearchMakerActivity.class, null);
        assertEquals(1, activity.view_pager.getCurrentItem());
        SearchMakerFragment tab = tab(activity.view_pager, 1);
        waitFor(() -> tab.layout_rating.getVisibility() == View.VISIBLE);
        assertEquals("5시리즈", text(tab.recycler_model, 0, R.id.tv_title));
        assertEquals("520d", text(tab.recycler_rating, 1, R.id.tv_title));

        // Series row 0 is "전체". Picking it finishes without a grade dialog and saves the model, an
        // empty bs_no and "전체" as bs_name.
        item(tab.recycler_rating, 0).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("BMW", SearchMap.getInstance().getBm_name());
        assertEquals("5시리즈", SearchMap.getInstance().getBo_name());
        assertEquals("2017-02-01", SearchMap.getInstance().getBo_s_date());
        assertEquals("", SearchMap.getInstance().getBs_no());
        assertEquals("전체", SearchMap.getInstance().getBs_name());
    }

    @Test
    public void theGradeDialogOpenWhenThePickerIsRecreatedCloses() throws Exception {
        SearchMap.getInstance().setCho("2");
        SearchMap.getInstance().setBm_no("3");
        SearchMap.getInstance().setBo_no("31");
        // setup runs create, start and resume, so recreate can later tear down and rebuild the
        // activity as a configuration change would.
        ActivityController<SearchMakerActivity> picker = Robolectric.buildActivity(SearchMakerActivity.class).setup();
        SearchMakerFragment tab = tab(picker.get().view_pager, 1);
        item(tab.recycler_rating, 1).itemView.performClick();
        picker.get().getFragmentManager().executePendingTransactions();
        // After recreate, picker.get() returns the new activity, which must not carry over the
        // dialog opened on the old one.
        picker.recreate();
        picker.get().getFragmentManager().executePendingTransactions();
        assertNull(picker.get().getFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void colorPickerTicksSavedColorsAndSavesTheTickedOnes() throws Exception {
        // A colour with bc_no "2" is saved beforehand so its row opens ticked.
        SearchColor black = new SearchColor();
        black.setBc_no("2");
        SearchMap.getInstance().getColors().add(black);
        SearchColorActivity activity = open(SearchColorActivity.class, null);
        waitFor(() -> activity.recycler_view.getAdapter() != null);
        RecyclerView list = activity.recycler_view;
        // Seven items include header rows; position 0 is a header and position 2 is the saved
        // colour.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(SearchColor.TYPE_HEADER, list.getAdapter().getItemViewType(0));
        assertEquals("무채색", text(list, 0, R.id.tv_name));
        assertTrue(((android.widget.CheckBox) item(list, 2).itemView.findViewById(R.id.cb_check)).isChecked());
        TextView twoTone = item(list, 6).itemView.findViewById(R.id.tv_name);
        // Row 6 pairs a dark swatch with white text, while row 1 pairs a white swatch with black
        // text.
        assertEquals(0xFF0D47A1, ((ColorDrawable) item(list, 6).itemView.findViewById(R.id.view_color).getBackground()).getColor());
        assertEquals(0xFFFFFFFF, twoTone.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) item(list, 1).itemView.findViewById(R.id.view_color).getBackground()).getColor());
        assertEquals(0xFF000000, ((TextView) item(list, 1).itemView.findViewById(R.id.tv_name)).getCurrentTextColor());

        // Ticking row 5 adds a second colour. The menu lists names each followed by a space, and
        // the URL lists ids each followed by a comma.
        item(list, 5).itemView.performClick();
        activity.btn_search.performClick();

        assertTrue(activity.isFinishing());
        SearchActivity search = open(SearchActivity.class, SearchActivity.ACTION_ING);
        assertEquals("검정색 빨간색 ", search.tv_menu_color_value.getText().toString());
        assertTrue(searchUrl().endsWith("?&colors=2,4,"));
    }

    private static int request(String url) throws InterruptedException {
        // A one-element array lets the anonymous handler write a result the enclosing method
        // reads. Success stores -1 and failure stores its status, so a failure reported with
        // status 0 would not end the wait.
        final int[] failed = {0};
        new BaseTask(url, new RequestParams("cho", "1"), new BaseTask.Handler() {
            @Override
            public void onSuccess(JSONObject response) {
                failed[0] = -1;
            }

            @Override
            public void onFailed(int statusCode) {
                failed[0] = statusCode;
            }
        }).start();
        waitFor(() -> failed[0] != 0);
        return failed[0];
    }

    @Test
    public void offlineRequestsFailWith1001AndTheNetworkToastAndTheScreenStaysUsable() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both Wi-Fi and mobile are marked disconnected so that no network type reports a
        // connection.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        SearchColorActivity activity = open(SearchColorActivity.class, null);
        // Offline, the colour picker shows the network toast and never gets an adapter, yet back
        // still finishes it.
        assertEquals(app.getString(R.string.toast_network_not_connected), ShadowToast.getTextOfLatestToast());
        assertNull(activity.recycler_view.getAdapter());
        activity.btn_back.performClick();
        assertTrue(activity.isFinishing());
        // BaseTask itself reports NETWORK_NOT_CONNECTED through onFailed instead of sending the
        // request.
        assertEquals(CommonHandler.NETWORK_NOT_CONNECTED, request(NetDefine.SEARCH_MAKER));
    }

    @Test
    public void serverErrorFailsWithItsStatus() throws Exception {
        assertEquals(-1, request(NetDefine.SEARCH_MAKER));
        // An unknown path fails, and its HTTP status 404 is passed straight to onFailed.
        assertEquals(404, request("api/unknown.php"));
    }
}
