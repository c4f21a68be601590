/*
 * Shows the maker-search screen. Three SearchMakerFragment pages, created with arguments 1, 2 and
 * 3, sit in a ViewPager tied to a TabLayout, and the starting tab follows the cho value held in
 * the SearchMap singleton. onCreate sets the layout and binds the views before it runs init and
 * then setListener, because both of those use the bound fields.
 */
package kr.co.tallador.app.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import kr.co.tallador.app.R;
import kr.co.tallador.app.adapter.ViewPageAdapter;
import kr.co.tallador.app.common.BaseActivity;
import kr.co.tallador.app.search.model.SearchMap;

public class SearchMakerActivity extends BaseActivity {
    @BindView(R.id.btn_back) ImageButton btn_back;
    @BindView(R.id.tab_layout) TabLayout tab_layout;
    @BindView(R.id.view_pager) ViewPager view_pager;

    private ViewPageAdapter mViewPageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_maker);

        ButterKnife.bind(this);

        init();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {
        mViewPageAdapter = new ViewPageAdapter(getSupportFragmentManager());
        mViewPageAdapter.addFragment(SearchMakerFragment.newInstance(1), "국산차");
        mViewPageAdapter.addFragment(SearchMakerFragment.newInstance(2), "수입차");
        mViewPageAdapter.addFragment(SearchMakerFragment.newInstance(3), "화물/특장/버스");

        // The limit equals the page count (3), so every page stays loaded while the user swipes
        // instead of being rebuilt.
        view_pager.setOffscreenPageLimit(mViewPageAdapter.getCount());
        view_pager.setAdapter(mViewPageAdapter);
        tab_layout.setupWithViewPager(view_pager);

        // This runs after setupWithViewPager, which creates the tabs. A cho of "2" selects index 1
        // and "3" selects index 2; any other value leaves the first tab shown.
        if(SearchMap.getInstance().getCho().equals("2")) {
            tab_layout.getTabAt(1).select();
        }else if(SearchMap.getInstance().getCho().equals("3")) {
            tab_layout.getTabAt(2).select();
        }
    }

    private void setListener() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
