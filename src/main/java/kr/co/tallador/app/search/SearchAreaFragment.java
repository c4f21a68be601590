/*
 * One tab of the area search. It loads the areas of its area group from the server and fills three
 * lists: provinces, the districts of the checked province, and that province's complexes. The
 * first two lists start with "전체", so list position p maps to JSON index p - 1. Tapping a province
 * rebuilds the other two lists. setArea later copies the checked province, district and complex
 * numbers into the shared SearchMap singleton.
 */
package kr.co.tallador.app.search;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import kr.co.tallador.app.R;
import kr.co.tallador.app.common.NetDefine;
import kr.co.tallador.app.search.model.SearchMap;
import kr.co.tallador.app.task.BaseTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 지역 그룹 한 탭: 시/도, 구/군(각각 전체 먼저)과 시/도의 단지 목록(여러 개 선택)
 */
public class SearchAreaFragment extends Fragment {

    private static final String AREA_GROUP = "AREA_GROUP";

    @BindView(R.id.lv_area)
    ListView lv_area;

    @BindView(R.id.lv_gugun)
    ListView lv_gugun;

    @BindView(R.id.lv_complex)
    ListView lv_complex;

    /**
     * Used when no arguments are given. "전체" is sent to the server as an empty areaGroup.
     */
    private String mAreaGroup = "전체";
    /**
     * The server's area objects in response order. It has no "전체" entry, so it is one shorter than
     * mAreaList.
     */
    private JSONArray mAreaArray = new JSONArray();
    private ArrayList<String> mAreaList = new ArrayList<>();
    private ArrayList<String> mGugunList = new ArrayList<>();
    /**
     * Complex numbers parallel to the names shown in lv_complex, so a checked position i selects
     * mComplexNoList.get(i).
     */
    private ArrayList<String> mComplexNoList = new ArrayList<>();

    public static SearchAreaFragment newInstance(String areaGroup) {
        SearchAreaFragment f = new SearchAreaFragment();
        Bundle b = new Bundle();
        b.putString(AREA_GROUP, areaGroup);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_area, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            mAreaGroup = getArguments().getString(AREA_GROUP);
        }
        lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showArea(position);
            }
        });
        taskSearchArea();
    }

    /**
     * Requests SEARCH_AREA for this group. On rst_code 0 it replaces the area data, checks "전체"
     * and shows its district and complex lists. Other codes, failures and JSON errors leave the
     * lists on screen unchanged, because setAdapter comes after all parsing.
     */
    private void taskSearchArea() {
        RequestParams params = new RequestParams();
        params.put("areaGroup", mAreaGroup.equals("전체") ? "" : mAreaGroup);

        new BaseTask(NetDefine.SEARCH_AREA, params, new BaseTask.Handler() {
            @Override
            public void onSuccess(JSONObject response) {
                // 응답 전에 탭이나 화면을 떠났습니다
                if (getActivity() == null) {
                    return;
                }
                try {
                    if (response.getInt("rst_code") == 0) {
                        mAreaArray = response.getJSONArray("area");
                        mAreaList = new ArrayList<>();
                        mAreaList.add("전체");
                        for (int i = 0; i < mAreaArray.length(); i++) {
                            mAreaList.add(mAreaArray.getJSONObject(i).getString("area"));
                        }
                        lv_area.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, mAreaList));
                        lv_area.setItemChecked(0, true);
                        showArea(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int statusCode) {

            }
        }).start();
    }

    /** 선택한 시/도(0 은 전체)의 구/군과 단지를 보여줍니다 */
    private void showArea(int position) {
        mGugunList = new ArrayList<>();
        mGugunList.add("전체");
        mComplexNoList = new ArrayList<>();
        ArrayList<String> complexNameList = new ArrayList<>();
        // Position 0 is "전체": the districts stay just "전체" and no complexes are listed. Position 2
        // reads area index 1, so gugun ["A","B"] gives the list 전체, A, B.
        if (position > 0) {
            try {
                JSONObject area = mAreaArray.getJSONObject(position - 1);
                JSONArray gugunArray = area.getJSONArray("gugun");
                for (int i = 0; i < gugunArray.length(); i++) {
                    mGugunList.add(gugunArray.getString(i));
                }
                JSONArray complexArray = area.getJSONArray("complex");
                for (int i = 0; i < complexArray.length(); i++) {
                    mComplexNoList.add(complexArray.getJSONObject(i).getString("cp_no"));
                    complexNameList.add(complexArray.getJSONObject(i).getString("cp_name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Setting a new adapter clears earlier choices, so complexes start unchecked and the
        // district check is reset to 전체.
        lv_gugun.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, mGugunList));
        lv_gugun.setItemChecked(0, true);
        lv_complex.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, complexNameList));
    }

    /** 이 탭에서 고른 지역 그룹, 시/도, 구/군, 단지 번호를 SearchMap 에 저장합니다 */
    public void setArea() {
        SearchMap.getInstance().setAreaGroup(mAreaGroup);
        SearchMap.getInstance().setArea(getChecked(lv_area, mAreaList));
        SearchMap.getInstance().setGugun(getChecked(lv_gugun, mGugunList));
        ArrayList<String> complex = new ArrayList<>();
        SparseBooleanArray checked = lv_complex.getCheckedItemPositions();
        // Walks only positions that have a complex number; checked.get returns false for positions
        // never checked.
        for (int i = 0; i < mComplexNoList.size(); i++) {
            if (checked.get(i)) {
                complex.add(mComplexNoList.get(i));
            }
        }
        SearchMap.getInstance().setComplex(complex);
    }

    /** 체크한 항목, 없거나 첫 항목이면 전체 */
    private String getChecked(ListView listView, ArrayList<String> list) {
        // Nothing checked gives -1 (INVALID_POSITION), which also maps to 전체. For example,
        // position 3 of mAreaList returns the third area, since index 0 is 전체.
        int position = listView.getCheckedItemPosition();
        return position > 0 ? list.get(position) : "전체";
    }
}
