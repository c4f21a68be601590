/*
 * Colour picker for the search. It fetches colour groups from the server and flattens them into
 * one list in which each group's header row is followed by its colours. Colours already saved in
 * SearchMap come back checked, and tapping a colour row toggles its flag. The search button stores
 * every checked colour in SearchMap and closes; the back button closes without saving.
 */
package kr.co.tallador.app.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import kr.co.tallador.app.R;
import kr.co.tallador.app.common.BaseActivity;
import kr.co.tallador.app.common.NetDefine;
import kr.co.tallador.app.search.model.SearchColor;
import kr.co.tallador.app.search.model.SearchMap;
import kr.co.tallador.app.task.BaseTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 색상 선택: 색상 그룹(TYPE_HEADER) 아래 색상(TYPE_CONTENT) 을 여러 개 체크합니다.
 */
public class SearchColorActivity extends BaseActivity {
    @BindView(R.id.btn_back) ImageButton btn_back;
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.btn_search) Button btn_search;

    /**
     * Headers and colours in display order. ColorAdapter reads this field on every call rather
     * than holding its own list.
     */
    private ArrayList<SearchColor> mColorList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_color);
        ButterKnife.bind(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        taskSearchColor();
        setListener();
    }

    private void setListener() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only colour rows can be toggled, because update returns before giving a header a
                // click listener. An empty selection saves an empty list.
                ArrayList<SearchColor> colors = new ArrayList<>();
                for (SearchColor color : mColorList) {
                    if (color.isChecked()) {
                        colors.add(color);
                    }
                }
                SearchMap.getInstance().setColors(colors);
                finish();
            }
        });
    }

    /**
     * Sends SEARCH_COLOR with no parameters. On rst_code 0 it builds the flattened list and
     * attaches a new ColorAdapter; other codes and failures leave the screen as it was.
     */
    private void taskSearchColor() {
        new BaseTask(NetDefine.SEARCH_COLOR, new RequestParams(), new BaseTask.Handler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.getInt("rst_code") == 0) {
                        JSONArray groupArray = response.getJSONArray("colorGroup");
                        mColorList = new ArrayList<>();
                        for (int i = 0; i < groupArray.length(); i++) {
                            JSONObject group = groupArray.getJSONObject(i);
                            SearchColor header = new SearchColor();
                            // A header carries only its view type and the group name in bc_name.
                            // It has no colour values.
                            header.setView_type(SearchColor.TYPE_HEADER);
                            header.setBc_name(group.getString("bcg_name"));
                            mColorList.add(header);

                            JSONArray colorArray = group.getJSONArray("color");
                            for (int j = 0; j < colorArray.length(); j++) {
                                JSONObject jsonObject = colorArray.getJSONObject(j);
                                SearchColor color = new SearchColor();
                                color.setBc_no(jsonObject.getString("bc_no"));
                                color.setBc_name(jsonObject.getString("bc_name"));
                                color.setBc_name_color(jsonObject.getString("bc_name_color"));
                                color.setBc_rgb1(jsonObject.getString("bc_rgb1"));
                                color.setBc_rgb2(jsonObject.getString("bc_rgb2"));
                                // Matching is by bc_no rather than by object, so a colour saved
                                // earlier is checked again in the new list. For example, a saved
                                // bc_no "12" checks the fetched colour with bc_no "12".
                                for (SearchColor saved : SearchMap.getInstance().getColors()) {
                                    if (saved.getBc_no().equals(color.getBc_no())) {
                                        color.setChecked(true);
                                    }
                                }
                                mColorList.add(color);
                            }
                        }
                        recycler_view.setAdapter(new ColorAdapter());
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

    public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType decides the layout, so header holders and colour holders are
            // inflated from different item layouts.
            int layout = viewType == SearchColor.TYPE_HEADER ? R.layout.item_search_color_header : R.layout.item_search_color;
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).update(position);
        }

        @Override
        public int getItemCount() {
            return mColorList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mColorList.get(position).getView_type();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            View view_color;
            CheckBox cb_check;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                view_color = itemView.findViewById(R.id.view_color);
                cb_check = itemView.findViewById(R.id.cb_check);
            }

            public void update(final int position) {
                final SearchColor color = mColorList.get(position);
                tv_name.setText(color.getBc_name());
                if (color.getView_type() == SearchColor.TYPE_HEADER) {
                    // Headers show only their name; the colour, text colour and check box below
                    // apply to colour rows.
                    return;
                }
                // bc_rgb2 가 투명이 아니면 bc_rgb2 로 표시
                int rgb2 = Color.parseColor(color.getBc_rgb2());
                // A fully transparent bc_rgb2 (alpha 0, as in "#00000000") falls back to bc_rgb1.
                // For example, bc_rgb2 "#FFFF0000" shows red.
                view_color.setBackgroundColor(Color.alpha(rgb2) != 0 ? rgb2 : Color.parseColor(color.getBc_rgb1()));
                // bc_name_color "1" gives white text; any other value gives black.
                tv_name.setTextColor(color.getBc_name_color().equals("1") ? Color.WHITE : Color.BLACK);
                cb_check.setChecked(color.isChecked());

                // The listener is replaced on every bind, so a recycled holder toggles the colour
                // at its current position. The flag lives in SearchColor, so it survives scrolling
                // and is what the search button reads.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The model is updated first and the check box then mirrors it, so the two
                        // stay in step.
                        color.setChecked(!color.isChecked());
                        cb_check.setChecked(color.isChecked());
                    }
                });
            }
        }
    }
}
