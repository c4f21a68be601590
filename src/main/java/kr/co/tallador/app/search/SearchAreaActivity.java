/*
 * Shows the server's area groups as tabs and applies the area picked on the visible tab. onCreate
 * binds views, init starts the SEARCH_ZONE request and setListener wires both buttons; a
 * successful response adds one SearchAreaFragment per group after a fixed first tab "전체". The
 * search button asks the current tab's fragment to apply its area, then closes the screen.
 */
package kr.co.tallador.app.search;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import kr.co.tallador.app.R;
import kr.co.tallador.app.adapter.ViewPageAdapter;
import kr.co.tallador.app.common.BaseActivity;
import kr.co.tallador.app.common.NetDefine;
import kr.co.tallador.app.search.model.Area;
import kr.co.tallador.app.task.BaseTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAreaActivity extends BaseActivity {

    /**
     * One Area per pager page in tab order; it is filled only after the adapter exists, so a
     * non-empty list means the adapter is set.
     */
    private ArrayList<Area> mAreaList = new ArrayList<>();
    private ViewPageAdapter mViewPageAdapter;
    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.btn_search)
    Button btn_search;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_area );
        // Binding must come before init and setListener, which use the pager and buttons.
        ButterKnife.bind(this);
        init();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void init()
    {
        taskSearchZone();
    }

    private void setListener()
    {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the response arrives, or if it failed or returned a non-zero rst_code,
                // the list is empty and the button does nothing.
                if(mAreaList.size() > 0){
                    int position = view_pager.getCurrentItem();
                    ((SearchAreaFragment)mViewPageAdapter.getItem(position)).setArea();
                    finish();
                }
            }
        });
    }

    private void taskSearchZone()
    {
        RequestParams params = new RequestParams();
        new BaseTask(NetDefine.SEARCH_ZONE, params, new BaseTask.Handler() {
            @Override
            public void onSuccess(JSONObject result) {
                try{
                    // Only rst_code 0 builds tabs; any other code leaves the pager empty.
                    if(result.getInt("rst_code") == 0){

                        mViewPageAdapter = new ViewPageAdapter(getSupportFragmentManager());
                        Area areaTotal = new Area("전체");
                        mAreaList.add(areaTotal);
                        mViewPageAdapter.addFragment(SearchAreaFragment.newInstance(areaTotal.getName()),areaTotal.getName());

                        JSONArray jArray = result.getJSONArray("areaGroup");
                        // Tabs follow the array order after the first one; an areaGroup of three
                        // names gives four pages.
                        for(int i = 0; i < jArray.length(); i++){
                            Area area = new Area(jArray.getString(i));
                            mAreaList.add(area);
                            mViewPageAdapter.addFragment(SearchAreaFragment.newInstance(area.getName()),area.getName());
                        }

                        // The limit equals the page count, 4 in the example above, so no tab's
                        // fragment is destroyed when it goes off screen.
                        view_pager.setOffscreenPageLimit(mViewPageAdapter.getCount());
                        view_pager.setAdapter(mViewPageAdapter);
                        tab_layout.setupWithViewPager(view_pager);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int statusCode) {

            }
        }).start();
    }
}
