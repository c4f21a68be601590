/*
 * Lets the user pick a search filter in three linked steps: maker, then model, then series and its
 * detail grade. Each list is fetched from the server by a BaseTask and parsed into the fragment's
 * lists, which the three inner adapters read directly. The current choice lives in mMaker, mModel
 * and mSeries; choosing a higher level clears the lower ones and fetches the next list. On the
 * first load, entries matching the values already held in the SearchMap singleton are preselected,
 * so maker, model and series requests chain on their own. Picking a series, or a detail from the
 * dialog it opens, writes the whole choice into SearchMap and finishes the activity.
 */
package kr.co.tallador.app.search;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kr.co.tallador.app.R;
import kr.co.tallador.app.common.NetDefine;
import kr.co.tallador.app.common.ObserverManager;
import kr.co.tallador.app.search.dialog.SDetailDialog;
import kr.co.tallador.app.search.model.Maker;
import kr.co.tallador.app.search.model.Model;
import kr.co.tallador.app.search.model.SDetail;
import kr.co.tallador.app.search.model.SearchMap;
import kr.co.tallador.app.search.model.Series;
import kr.co.tallador.app.task.BaseTask;
import kr.co.tallador.app.util.MyUtil;
import kr.co.tallador.app.util.PicassoManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchMakerFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the cho value that init reads back.
     */
    private static final String CHO = "CHO";

    @BindView(R.id.recycler_maker)
    RecyclerView recycler_maker;

    @BindView(R.id.recycler_model)
    RecyclerView recycler_model;

    @BindView(R.id.recycler_rating)
    RecyclerView recycler_rating;

    /**
     * Hidden until a model list arrives; MakerAdapter rows switch to the compact logo-only layout
     * and dim unselected makers while this is visible.
     */
    @BindView(R.id.layout_model_rating)
    LinearLayout layout_model_rating;

    /**
     * Hidden again on each model load and shown on each series load; ModelAdapter rows use its
     * visibility to choose between the full and the compact layout.
     */
    @BindView(R.id.layout_rating)
    RelativeLayout layout_rating;

    /**
     * All three adapters are rebuilt on each successful response instead of being reused.
     */
    private MakerAdapter mMakerAdapter;
    private ModelAdapter mModelAdapter;
    private SeriesAdapter mSeriesAdapter;

    /**
     * Starts at 1 and is replaced by the argument in init; it is sent with the maker and model
     * requests and written into SearchMap when a choice is confirmed.
     */
    private int mCho = 1;
    /**
     * mMaker, mModel and mSeries stay null until a SearchMap match or a click; a click at one
     * level nulls the levels below it, so stale lower choices are never kept.
     */
    private Maker mMaker;
    private Model mModel;
    private Series mSeries;

    /**
     * Each response assigns a new list to the field instead of clearing the old one; the adapters
     * look up the field on every call, so they always read the latest list.
     */
    private ArrayList<Maker> mMakerList = new ArrayList<>();
    private ArrayList<Model> mModelList = new ArrayList<>();
    private ArrayList<Series> mSeriesList = new ArrayList<>();

    /**
     * The cho value travels in the arguments bundle, so it survives the fragment being recreated
     * and is read in init.
     */
    public static SearchMakerFragment newInstance(int cho) {
        SearchMakerFragment f = new SearchMakerFragment();
        Bundle b = new Bundle();
        b.putInt(CHO, cho);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_maker, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init, because the response callbacks touch the bound recyclers
        // and layouts.
        ButterKnife.bind(this, view);
        ViewGroup layout_maker = view.findViewById(R.id.layout_maker_parent);
        // Turning on CHANGING transitions animates size changes of the children, such as the maker
        // list shrinking to 64dp when the model panel opens.
        layout_maker.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        ViewGroup layout_model = view.findViewById(R.id.layout_model_parent);
        layout_model.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        init();
        setListener();
    }

    private void init() {
        // Without arguments no request is sent, and the maker list stays empty.
        if (getArguments() != null) {
            mCho = getArguments().getInt(CHO);
            taskSearchMaker();
        }
    }


    /**
     * Requests makers for mCho; the model and series requests only start from here or from a
     * click, so this is the entry point of the chain.
     */
    private void taskSearchMaker() {
        RequestParams params = new RequestParams();
        params.put("cho", mCho);

        new BaseTask(NetDefine.SEARCH_MAKER, params, new BaseTask.Handler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Only rst_code 0 is handled; any other code, like onFailed, leaves the screen
                    // unchanged.
                    if (response.getInt("rst_code") == 0) {
                        JSONArray jsonArray = response.getJSONArray("bm");
                        mMakerList = new ArrayList<>();
                        int index = 0;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Maker maker = new Maker();
                            maker.setBmno(jsonObject.getString("bm_no"));
                            maker.setTitle(jsonObject.getString("bm_name"));
                            maker.setImage(jsonObject.getString("bm_logoImage"));
                            mMakerList.add(maker);
                            // Preselects the maker whose bm_no equals the one stored in SearchMap;
                            // if several match, the last one wins. For example, if the stored
                            // bm_no equals the third entry's, index becomes 2 and the list scrolls
                            // there.
                            if (SearchMap.getInstance().getBm_no().equals(maker.getBmno())) {
                                mMaker = maker;
                                index = i;
                            }
                        }
                        recycler_maker.setLayoutManager(new LinearLayoutManager(getActivity()));
                        mMakerAdapter = new MakerAdapter();
                        recycler_maker.setAdapter(mMakerAdapter);
                        // Only a preselected maker continues the chain; otherwise the user has to
                        // tap a maker to load its models.
                        if (mMaker != null) {
                            recycler_maker.getLayoutManager().scrollToPosition(index);
                            taskSearchModel();
                        }
                    }
                } catch (JSONException e) {
                    // A missing key stops parsing midway; mMakerList then holds only the entries
                    // parsed so far, and no adapter is attached.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int statusCode) {

            }
        }).start();


    }

    /**
     * Requires mMaker to be set, since its bm_no is sent; this holds because it is only called
     * after a preselect match or a maker click.
     */
    private void taskSearchModel() {
        RequestParams params = new RequestParams();
        params.put("bm_no", mMaker.getBmno());
        params.put("cho", mCho);

        new BaseTask(NetDefine.SEARCH_MODEL, params, new BaseTask.Handler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.getInt("rst_code") == 0) {
                        JSONArray jsonArray = response.getJSONArray("bo");
                        mModelList = new ArrayList<>();
                        int index = 0;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Model model = new Model();
                            model.setBono(jsonObject.getString("bo_no"));
                            model.setTitle(jsonObject.getString("bo_name"));
                            model.setImage(jsonObject.getString("bo_faceImage"));
                            model.setSdate(jsonObject.getString("bo_startDate"));
                            model.setEdate(jsonObject.getString("bo_endDate"));
                            mModelList.add(model);
                            // The same matching as for makers, against the bo_no stored in
                            // SearchMap; index gives the row to scroll to.
                            if (SearchMap.getInstance().getBo_no().equals(model.getBono())) {
                                mModel = model;
                                index = i;
                            }
                        }

                        // Narrows the maker list to 64dp so that the model panel can slide in
                        // beside it; the size comes from dp, so it stays the same across screen
                        // densities.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyUtil.dpToPx(64, ObserverManager.getContext()), LinearLayout.LayoutParams.MATCH_PARENT);
                        recycler_maker.setLayoutParams(params);
                        layout_model_rating.setVisibility(View.VISIBLE);
                        layout_model_rating.startAnimation(AnimationUtils.loadAnimation(ObserverManager.getContext(), R.anim.slide_right_to_left_fade));
                        // Hides any series panel left over from a previous model, so that series
                        // never show for a model other than the selected one.
                        layout_rating.setVisibility(View.GONE);
                        recycler_model.setLayoutManager(new LinearLayoutManager(getActivity()));
                        mModelAdapter = new ModelAdapter();
                        recycler_model.setAdapter(mModelAdapter);
                        // Maker rows depend on the model panel's visibility and on mMaker, so they
                        // must be rebound to switch to the compact, dimmed view.
                        mMakerAdapter.notifyDataSetChanged();

                        if (mModel != null) {
                            recycler_model.getLayoutManager().scrollToPosition(index);
                            taskSearchSeries();
                        }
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

    /**
     * Requires mModel to be set, because its bo_no is the only parameter.
     */
    private void taskSearchSeries() {
        RequestParams params = new RequestParams();
        params.put("bo_no", mModel.getBono());

        new BaseTask(NetDefine.SEARCH_SERIES, params, new BaseTask.Handler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.getInt("rst_code") == 0) {
                        JSONArray jsonArray = response.getJSONArray("bs");
                        mSeriesList = new ArrayList<>();
                        Series seriesAll = new Series();
                        // A synthetic "전체" entry with no bs_no goes first, so a server series at
                        // loop index i sits at list position i + 1.
                        seriesAll.setTitle("전체");
                        mSeriesList.add(seriesAll);
                        int index = 1;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Series series = new Series();
                            series.setBsno(jsonObject.getString("bs_no"));
                            series.setTitle(jsonObject.getString("bs_name"));

                            // Each series carries its own detail list, parsed from the nested "bd"
                            // array, which the detail dialog shows later.
                            JSONArray jsonDetailArray = jsonObject.getJSONArray("bd");

                            // Every detail list likewise starts with a "전체" entry that has no
                            // bd_no.
                            SDetail sDetailAll = new SDetail();
                            sDetailAll.setTitle("전체");
                            series.getsDetails().add(sDetailAll);

                            for(int j = 0; j < jsonDetailArray.length(); j++){
                                JSONObject jsonDetailObject = jsonDetailArray.getJSONObject(j);

                                SDetail sDetail = new SDetail();
                                sDetail.setBdno(jsonDetailObject.getString("bd_no"));
                                sDetail.setTitle(jsonDetailObject.getString("bd_name"));
                                // An empty detail name is replaced by "등급없음", so no row shows
                                // blank text.
                                if(sDetail.getTitle().equals("")){
                                    sDetail.setTitle("등급없음");
                                }
                                series.getsDetails().add(sDetail);
                            }

                            mSeriesList.add(series);
                            if (SearchMap.getInstance().getBs_no().equals(series.getBsno())) {
                                mSeries = series;
                                // The offset of 1 accounts for the prepended entry: a match at i =
                                // 0 scrolls to position 1.
                                index = i + 1;
                            }
                        }

                        recycler_rating.setLayoutManager(new LinearLayoutManager(getActivity()));
                        mSeriesAdapter = new SeriesAdapter();
                        recycler_rating.setAdapter(mSeriesAdapter);
                        layout_rating.setVisibility(View.VISIBLE);
                        layout_rating.startAnimation(AnimationUtils.loadAnimation(ObserverManager.getContext(), R.anim.slide_right_to_left_fade));
                        // Model rows depend on the series panel's visibility, so they must be
                        // rebound to drop their images, stack their text and dim the unselected
                        // models.
                        mModelAdapter.notifyDataSetChanged();

                        if (mSeries != null) {
                            recycler_rating.getLayoutManager().scrollToPosition(index);
                        }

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

    private void setListener() {

    }


    /**
     * Draws mMakerList with a single view type; each row reads the fragment's state when it is
     * bound, so the fragment calls notifyDataSetChanged when that state changes.
     */
    public class MakerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maker, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).update(position);
        }

        @Override
        public int getItemCount() {
            return mMakerList.size();
        }

        @Override public int getItemViewType(int position) {
            return 0;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.layout_left)
            LinearLayout layout_left;

            @BindView(R.id.iv_left_image)
            ImageView iv_left_image;

            @BindView(R.id.layout_center)
            LinearLayout layout_center;

            @BindView(R.id.iv_center_image)
            ImageView iv_center_image;

            @BindView(R.id.tv_left_title)
            TextView tv_left_title;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Chooses the look from two facts: whether this row is the selected maker, and whether
             * the model panel is open. The selected row gets a grey background. While the model
             * panel is open, other rows fade to 0.3 and only the centred logo shows; otherwise the
             * title and logo show at full opacity. img_nologo replaces any logo that fails to
             * load.
             */
            public void update(final int position) {

                if(mMaker != null && mMakerList.get(position).getBmno().equals(mMaker.getBmno())){
                    itemView.setBackgroundColor(Color.parseColor("#F5F6F7"));
                }else{
                    itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }

                if(layout_model_rating.getVisibility() == View.VISIBLE){
                    if(mMaker != null && mMakerList.get(position).getBmno().equals(mMaker.getBmno())){
                        itemView.setAlpha(1.0f);
                    }else{
                        itemView.setAlpha(0.3f);
                    }
                }else{
                    itemView.setAlpha(1.0f);
                }

                if(layout_model_rating.getVisibility() == View.VISIBLE){
                    layout_center.setVisibility(View.VISIBLE);
                    layout_left.setVisibility(View.GONE);

                    Picasso.get().load(PicassoManager.getImageUrl(mMakerList.get(position).getImage()))
                            .error(R.drawable.img_nologo)
                            .into(iv_center_image);
                }else{
                    layout_center.setVisibility(View.GONE);
                    layout_left.setVisibility(View.VISIBLE);
                    tv_left_title.setText(mMakerList.get(position).getTitle());

                    Picasso.get().load(PicassoManager.getImageUrl(mMakerList.get(position).getImage()))
                            .error(R.drawable.img_nologo)
                            .into(iv_left_image);
                }

                // position is the one captured at bind time. The click resets the model and series
                // choices and fetches the models for the new maker, which reopens the model panel.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMaker = mMakerList.get(position);
                        mModel = null;
                        mSeries = null;
                        taskSearchModel();
                    }
                });
            }

        }

    }

    /**
     * Draws mModelList; rows change layout once the series panel is open.
     */
    public class ModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).update(position);
        }

        @Override
        public int getItemCount() {
            return mModelList.size();
        }

        @Override public int getItemViewType(int position) {
            return 0;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_image)
            ImageView iv_image;

            @BindView(R.id.layout_text)
            LinearLayout layout_text;

            @BindView(R.id.tv_title)
            TextView tv_title;

            @BindView(R.id.tv_date)
            TextView tv_date;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void update(final int position) {
                tv_title.setText(mModelList.get(position).getTitle());
                // Shows the model's start and end dates, each formatted by MyUtil.getYearMonthDot
                // and joined with "~".
                tv_date.setText(MyUtil.getYearMonthDot(mModelList.get(position).getSdate()) + "~" + MyUtil.getYearMonthDot(mModelList.get(position).getEdate()));

                // Disabling the selected row stops a disabled view from taking the click, so the
                // model already shown cannot be fetched again until another model is chosen.
                if(mModel != null && mModelList.get(position).getBono().equals(mModel.getBono())){
                    itemView.setEnabled(false);
                }else{
                    itemView.setEnabled(true);
                }

                // With the series panel open, enabled rows (the unselected models) fade to 0.3 and
                // the disabled selected row stays fully opaque.
                if(layout_rating.getVisibility() == View.VISIBLE){
                    if(itemView.isEnabled()){
                        itemView.setAlpha(0.3f);
                    }else{
                        itemView.setAlpha(1.0f);
                    }

                }else{
                    itemView.setAlpha(1.0f);
                }



                // The compact mode stacks the title over the date and drops the image; the full
                // mode puts them side by side and loads the face image.
                if(layout_rating.getVisibility() == View.VISIBLE){
                    layout_text.setOrientation(LinearLayout.VERTICAL);
                    iv_image.setVisibility(View.GONE);
                }else{
                    layout_text.setOrientation(LinearLayout.HORIZONTAL);
                    iv_image.setVisibility(View.VISIBLE);
                    Picasso.get().load(PicassoManager.getImageUrl(mModelList.get(position).getImage()))
                            .error(R.drawable.img_nologo)
                            .into(iv_image);
                }

                // Clears only the series choice, because the maker stays the same, and then
                // reloads the series panel.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mModel = mModelList.get(position);
                        mSeries = null;
                        taskSearchSeries();
                    }
                });
            }

        }

    }

    /**
     * Draws mSeriesList, including the leading "전체" entry; tapping a row either confirms the
     * choice or opens the detail dialog.
     */
    public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).update(position);
        }

        @Override
        public int getItemCount() {
            return mSeriesList.size();
        }

        @Override public int getItemViewType(int position) {
            return 0;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_title)
            TextView tv_title;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void update(final int position) {
                tv_title.setText(mSeriesList.get(position).getTitle());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSeries = mSeriesList.get(position);
                        // The check compares titles, so any row titled "전체" takes this path. It
                        // saves the maker and model with an empty bs_no and an empty detail, so
                        // the search covers every series of the model.
                        if(mSeries.getTitle().equals("전체")){
                            SearchMap.getInstance().setCho(String.valueOf(mCho));
                            SearchMap.getInstance().setBm_no(mMaker.getBmno());
                            SearchMap.getInstance().setBm_name(mMaker.getTitle());
                            SearchMap.getInstance().setBo_no(mModel.getBono());
                            SearchMap.getInstance().setBo_name(mModel.getTitle());
                            SearchMap.getInstance().setBo_s_date(mModel.getSdate());
                            SearchMap.getInstance().setBo_e_date(mModel.getEdate());
                            SearchMap.getInstance().setBs_no("");
                            SearchMap.getInstance().setBs_name(mSeries.getTitle());
                            SearchMap.getInstance().setBd_no("");
                            SearchMap.getInstance().setBd_name("");
                            // Both confirm paths empty the start and end year filters held in
                            // SearchMap.
                            SearchMap.getInstance().setSearchSY("");
                            SearchMap.getInstance().setSearchEY("");
                            // Ends the hosting activity once SearchMap holds the full choice; the
                            // same happens after a detail is picked below.
                            getActivity().finish();
                        }else {
                            // For a real series, the user picks a grade from its detail list
                            // first; nothing is saved until onSelect runs.
                            SDetailDialog dialog = new SDetailDialog(new SDetailDialog.DialogListener() {
                                @Override
                                public void onSelect(SDetail sDetail) {
                                    SearchMap.getInstance().setCho(String.valueOf(mCho));
                                    SearchMap.getInstance().setBm_no(mMaker.getBmno());
                                    SearchMap.getInstance().setBm_name(mMaker.getTitle());
                                    SearchMap.getInstance().setBo_no(mModel.getBono());
                                    SearchMap.getInstance().setBo_name(mModel.getTitle());
                                    SearchMap.getInstance().setBo_s_date(mModel.getSdate());
                                    SearchMap.getInstance().setBo_e_date(mModel.getEdate());
                                    SearchMap.getInstance().setBs_no(mSeries.getBsno());
                                    SearchMap.getInstance().setBs_name(mSeries.getTitle());

                                    SearchMap.getInstance().setBd_no(sDetail.getBdno());
                                    SearchMap.getInstance().setBd_name(sDetail.getTitle());
                                    // The "전체" detail saves its bd_no as given, while its name is
                                    // stored empty, not as the label.
                                    if(sDetail.getTitle().equals("전체")){
                                        SearchMap.getInstance().setBd_name("");
                                    }
                                    SearchMap.getInstance().setSearchSY("");
                                    SearchMap.getInstance().setSearchEY("");
                                    getActivity().finish();

                                    Log.e("SDetailDialog", sDetail.getBdno() + ":" + sDetail.getTitle());
                                }
                            });
                            // The dialog gets this series' own detail list, which the series
                            // response filled with "전체" first.
                            dialog.setList(mSeries.getsDetails());
                            dialog.show(getActivity().getFragmentManager(), "dialog");
                        }
                    }
                });
            }

        }

    }


}
