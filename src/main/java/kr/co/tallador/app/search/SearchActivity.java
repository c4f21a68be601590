/*
 * Builds the listing search form over the shared SearchMap returned by SearchMap.getInstance(),
 * then turns the chosen filters into a query string for a web list page shown in SubActivity. The
 * action of the starting intent picks one of two modes: ACTION_ING or ACTION_SOLD. Selections made
 * through dialogs are written into SearchMap at once. The price and mileage bars, the text fields
 * and the check boxes stay on screen and are copied into SearchMap only when the search button is
 * pressed. refresh() runs on every resume and rereads SearchMap. setRangeSeekBar() must have
 * filled the index tables before refresh() runs.
 */
package kr.co.tallador.app.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.tallador.app.R;
import kr.co.tallador.app.SubActivity;
import kr.co.tallador.app.common.BaseActivity;
import kr.co.tallador.app.common.ObserverManager;
import kr.co.tallador.app.search.dialog.SearchRotateDialog;
import kr.co.tallador.app.search.dialog.SearchSoldDateDialog;
import kr.co.tallador.app.search.dialog.SearchYearDialog;
import kr.co.tallador.app.search.model.SearchColor;
import kr.co.tallador.app.search.model.SearchMap;
import kr.co.tallador.app.util.MyUtil;
import kr.co.tallador.app.view.seekbar.CrystalRangeSeekbar;
import kr.co.tallador.app.view.seekbar.OnRangeSeekbarChangeListener;

/**
 * A single screen serves both modes. Switching between them with the bottom tabs starts a new
 * instance with the other action and finishes this one, so mAction never changes during the life
 * of an instance.
 */
public class SearchActivity extends BaseActivity {

    /**
     * These are intent action strings, not extras. Other code starts this activity with
     * setAction(ACTION_ING) or setAction(ACTION_SOLD).
     */
    public static final String ACTION_ING = "ACTION_ING";
    public static final String ACTION_SOLD = "ACTION_SOLD";

    /**
     * Defaults to ACTION_ING when the starting intent carries no action. Any non-null action other
     * than ACTION_SOLD is treated as the ING mode by every check below.
     */
    private String mAction = ACTION_ING;
    /**
     * Maps seekbar index to price. The bar works in positions 0..size-1, and this list turns a
     * position into the amount shown with the 만원 suffix and sent to the server. For example, index
     * 30 gives 3000.
     */
    private ArrayList<Integer> mPriceList = new ArrayList<>();
    /**
     * Maps seekbar index to mileage in km, in the same way as mPriceList. For example, index 20
     * gives 200000.
     */
    private ArrayList<Integer> mKmList = new ArrayList<>();
    // 가격, 주행거리, 입력칸, 옵션은 검색 전까지 화면의 값이 우선 (처음과 초기화 때만 불러옵니다)
    private boolean mInputLoaded = false;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.btn_back)
    ImageButton btn_back;

    @BindView(R.id.layout_menu_area)
    LinearLayout layout_menu_area;
    @BindView(R.id.layout_menu_maker)
    LinearLayout layout_menu_maker;
    @BindView(R.id.layout_menu_model)
    LinearLayout layout_menu_model;
    @BindView(R.id.layout_menu_series)
    LinearLayout layout_menu_series;
    @BindView(R.id.layout_menu_fuel)
    LinearLayout layout_menu_fuel;
    @BindView(R.id.layout_menu_gear)
    LinearLayout layout_menu_gear;
    @BindView(R.id.layout_menu_color)
    LinearLayout layout_menu_color;
    @BindView(R.id.layout_menu_sold_date)
    LinearLayout layout_menu_sold_date;
    @BindView(R.id.layout_menu_rotate)
    LinearLayout layout_menu_rotate;

    @BindView(R.id.tv_menu_area_value)
    TextView tv_menu_area_value;
    @BindView(R.id.tv_menu_maker_value)
    TextView tv_menu_maker_value;
    @BindView(R.id.tv_menu_model_value)
    TextView tv_menu_model_value;
    @BindView(R.id.tv_menu_series_value)
    TextView tv_menu_series_value;
    @BindView(R.id.btn_menu_year_start)
    Button btn_menu_year_start;
    @BindView(R.id.btn_menu_year_end)
    Button btn_menu_year_end;
    @BindView(R.id.tv_menu_price_value)
    TextView tv_menu_price_value;
    @BindView(R.id.sb_menu_price)
    CrystalRangeSeekbar sb_menu_price;
    @BindView(R.id.tv_menu_km_value)
    TextView tv_menu_km_value;
    @BindView(R.id.sb_menu_km)
    CrystalRangeSeekbar sb_menu_km;
    @BindView(R.id.tv_menu_fuel_value)
    TextView tv_menu_fuel_value;
    @BindView(R.id.tv_menu_gear_value)
    TextView tv_menu_gear_value;
    @BindView(R.id.tv_menu_color_value)
    TextView tv_menu_color_value;
    @BindView(R.id.btn_menu_sold_date_start)
    Button btn_menu_sold_date_start;
    @BindView(R.id.btn_menu_sold_date_end)
    Button btn_menu_sold_date_end;
    @BindView(R.id.btn_menu_rotate_start)
    Button btn_menu_rotate_start;
    @BindView(R.id.btn_menu_rotate_end)
    Button btn_menu_rotate_end;

    @BindView(R.id.edt_menu_car_number)
    EditText edt_menu_car_number;
    @BindView(R.id.edt_menu_car_name)
    EditText edt_menu_car_name;
    @BindView(R.id.edt_menu_user_name)
    EditText edt_menu_user_name;
    @BindView(R.id.edt_menu_company)
    EditText edt_menu_company;
    @BindView(R.id.edt_menu_phone)
    EditText edt_menu_phone;

    @BindView(R.id.cb_menu_option_01)
    CheckBox cb_menu_option_01;
    @BindView(R.id.cb_menu_option_02)
    CheckBox cb_menu_option_02;
    @BindView(R.id.cb_menu_option_03)
    CheckBox cb_menu_option_03;
    @BindView(R.id.cb_menu_option_etc_01)
    CheckBox cb_menu_option_etc_01;
    @BindView(R.id.cb_menu_option_etc_02)
    CheckBox cb_menu_option_etc_02;
    @BindView(R.id.cb_menu_option_etc_03)
    CheckBox cb_menu_option_etc_03;
    @BindView(R.id.cb_menu_option_etc_04)
    CheckBox cb_menu_option_etc_04;
    @BindView(R.id.layout_menu_option_etc_01)
    LinearLayout layout_menu_option_etc_01;
    @BindView(R.id.layout_menu_option_etc_02)
    LinearLayout layout_menu_option_etc_02;
    @BindView(R.id.layout_menu_option_etc_03)
    LinearLayout layout_menu_option_etc_03;
    @BindView(R.id.layout_menu_option_etc_04)
    LinearLayout layout_menu_option_etc_04;

    @BindView(R.id.btn_init)
    Button btn_init;
    @BindView(R.id.btn_search)
    Button btn_search;

    @BindView(R.id.layout_nav_01)
    LinearLayout layout_nav_01;
    @BindView(R.id.layout_nav_02)
    LinearLayout layout_nav_02;
    @BindView(R.id.layout_nav_03)
    LinearLayout layout_nav_03;
    @BindView(R.id.layout_nav_04)
    LinearLayout layout_nav_04;
    @BindView(R.id.layout_nav_05)
    LinearLayout layout_nav_05;

    @BindView(R.id.iv_nav_02)
    ImageView iv_nav_02;
    @BindView(R.id.tv_nav_02)
    TextView tv_nav_02;
    @BindView(R.id.iv_nav_03)
    ImageView iv_nav_03;
    @BindView(R.id.tv_nav_03)
    TextView tv_nav_03;


    /**
     * ButterKnife.bind must come before init(), because setRangeSeekBar() configures the bound
     * seekbars. init() itself must finish before onResume calls refresh(), which reads the index
     * lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        init();

        setListener();
    }

    /**
     * Refreshing on every resume means that whatever SearchMap holds when the user comes back from
     * a selection screen opened below is shown in the menu labels.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * The mode is read once here; refresh() and startWebView() only consult mAction afterwards.
     */
    private void init() {

        if (getIntent().getAction() != null) {
            mAction = getIntent().getAction();
        }

        setRangeSeekBar();
    }

    /**
     * Has two phases. Labels that mirror SearchMap are rewritten every time; the seekbars, text
     * fields and check boxes are loaded from SearchMap only once, until mInputLoaded is cleared
     * again by the reset button.
     */
    private void refresh() {

        // Sold mode shows the sold-date and turnover rows, titles the toolbar "팔린매물" and
        // highlights tab 03. ING mode hides those rows, titles it "매물조회" and highlights tab 02.
        // Tab highlighting swaps the icon and uses #25c6ff for the active text and #777777 for the
        // inactive one.
        if (mAction.equals(ACTION_SOLD)) {
            tv_toolbar_title.setText("팔린매물");
            layout_menu_sold_date.setVisibility(View.VISIBLE);
            layout_menu_rotate.setVisibility(View.VISIBLE);
            iv_nav_02.setImageDrawable(ObserverManager.getContext().getResources().getDrawable(R.drawable.nav02_off));
            tv_nav_02.setTextColor(Color.parseColor("#777777"));
            iv_nav_03.setImageDrawable(ObserverManager.getContext().getResources().getDrawable(R.drawable.nav02));
            tv_nav_03.setTextColor(Color.parseColor("#25c6ff"));
        } else {
            tv_toolbar_title.setText("매물조회");
            layout_menu_sold_date.setVisibility(View.GONE);
            layout_menu_rotate.setVisibility(View.GONE);
            iv_nav_02.setImageDrawable(ObserverManager.getContext().getResources().getDrawable(R.drawable.nav02));
            tv_nav_02.setTextColor(Color.parseColor("#25c6ff"));
            iv_nav_03.setImageDrawable(ObserverManager.getContext().getResources().getDrawable(R.drawable.nav02_off));
            tv_nav_03.setTextColor(Color.parseColor("#777777"));
        }

        // An empty area group leaves only "area gugun"; otherwise all three parts are joined with
        // single spaces.
        if (SearchMap.getInstance().getAreaGroup().equals("")) {
            tv_menu_area_value.setText(SearchMap.getInstance().getArea() + " " + SearchMap.getInstance().getGugun());
        } else {
            tv_menu_area_value.setText(SearchMap.getInstance().getAreaGroup() + " " + SearchMap.getInstance().getArea() + " " + SearchMap.getInstance().getGugun());
        }
        // When complexes are chosen, their count is appended with a "개단지" suffix, and the whole
        // label gets a leading space. For example, three complexes give " <area text> 3개단지".
        if (SearchMap.getInstance().getComplex().size() > 0) {
            tv_menu_area_value.setText(" " + tv_menu_area_value.getText().toString() + " " + SearchMap.getInstance().getComplex().size() + "개단지");
        }
        tv_menu_maker_value.setText(SearchMap.getInstance().getBm_name());
        setModelDate();
        tv_menu_series_value.setText(SearchMap.getInstance().getBs_name() + " " + SearchMap.getInstance().getBd_name());
        tv_menu_fuel_value.setText(SearchMap.getInstance().getFuel());
        tv_menu_gear_value.setText(SearchMap.getInstance().getGearbox());
        // The label is cleared first, then each colour's bc_name is appended followed by a space,
        // so two colours read "A B " with a trailing space. No colours leaves it empty.
        tv_menu_color_value.setText("");
        for (SearchColor color : SearchMap.getInstance().getColors()) {
            tv_menu_color_value.setText(tv_menu_color_value.getText().toString() + color.getBc_name() + " ");
        }
        // Each of the six range buttons shows its stored SearchMap string, or "전체" when that
        // string is empty. Year and sold-date strings are stored as "year.month".
        if (SearchMap.getInstance().getSearchSY().length() > 0) {
            btn_menu_year_start.setText(SearchMap.getInstance().getSearchSY());
        } else {
            btn_menu_year_start.setText("전체");
        }
        if (SearchMap.getInstance().getSearchEY().length() > 0) {
            btn_menu_year_end.setText(SearchMap.getInstance().getSearchEY());
        } else {
            btn_menu_year_end.setText("전체");
        }
        if (SearchMap.getInstance().getSearchSoldSY().length() > 0) {
            btn_menu_sold_date_start.setText(SearchMap.getInstance().getSearchSoldSY());
        } else {
            btn_menu_sold_date_start.setText("전체");
        }
        if (SearchMap.getInstance().getSearchSoldEY().length() > 0) {
            btn_menu_sold_date_end.setText(SearchMap.getInstance().getSearchSoldEY());
        } else {
            btn_menu_sold_date_end.setText("전체");
        }
        if (SearchMap.getInstance().getSearchSR().length() > 0) {
            btn_menu_rotate_start.setText(SearchMap.getInstance().getSearchSR());
        } else {
            btn_menu_rotate_start.setText("전체");
        }
        if (SearchMap.getInstance().getSearchER().length() > 0) {
            btn_menu_rotate_end.setText(SearchMap.getInstance().getSearchER());
        } else {
            btn_menu_rotate_end.setText("전체");
        }

        // After the first load, this guard keeps later resumes from overwriting values the user
        // has edited on screen but not yet submitted. Only btn_init resets the flag.
        if (mInputLoaded) {
            return;
        }
        mInputLoaded = true;

        // A non-empty start price means the search button stored both bounds together, so the end
        // price is parsed alongside it. The loop searches the table for the indexes whose values
        // equal the stored numbers. A stored number that matches no entry leaves that thumb's
        // start value as it was.
        if (SearchMap.getInstance().getSearchSPrice().length() > 0) {
            // The boxed Integer from the list is compared with the int from parseInt, so it is
            // unboxed and compared by value, not by reference.
            for (int i = 0; i < mPriceList.size(); i++) {
                if (mPriceList.get(i) == Integer.parseInt(SearchMap.getInstance().getSearchSPrice())) {
                    sb_menu_price.setMinStartValue(i);
                }
                if (mPriceList.get(i) == Integer.parseInt(SearchMap.getInstance().getSearchEPrice())) {
                    sb_menu_price.setMaxStartValue(i);
                }
            }
            sb_menu_price.apply();
            tv_menu_price_value.setText(String.format("%,d", mPriceList.get(sb_menu_price.getSelectedMinValue().intValue())) + "~" + String.format("%,d", mPriceList.get(sb_menu_price.getSelectedMaxValue().intValue())) + "만원");
        } else {
            // With no stored price, both thumbs go to the ends, positions 0 and 47 of the 48-entry
            // table, and the label shows "전체~전체".
            sb_menu_price.setMinStartValue(0);
            sb_menu_price.setMaxStartValue(mPriceList.size() - 1);
            sb_menu_price.apply();
            tv_menu_price_value.setText("전체~전체");
        }

        // Same index lookup as for price, using mKmList. For example, stored bounds "10000" and
        // "250000" put the thumbs at positions 1 and 21.
        if (SearchMap.getInstance().getSearchSMileage().length() > 0) {
            for (int i = 0; i < mKmList.size(); i++) {
                if (mKmList.get(i) == Integer.parseInt(SearchMap.getInstance().getSearchSMileage())) {
                    sb_menu_km.setMinStartValue(i);
                }
                if (mKmList.get(i) == Integer.parseInt(SearchMap.getInstance().getSearchEMileage())) {
                    sb_menu_km.setMaxStartValue(i);
                }
            }
            sb_menu_km.apply();
            tv_menu_km_value.setText(String.format("%,d", mKmList.get(sb_menu_km.getSelectedMinValue().intValue())) + "~" + String.format("%,d", mKmList.get(sb_menu_km.getSelectedMaxValue().intValue())) + "km");
        } else {
            sb_menu_km.setMinStartValue(0);
            sb_menu_km.setMaxStartValue(mKmList.size() - 1);
            sb_menu_km.apply();
            tv_menu_km_value.setText("전체~전체");
        }

        // The text fields are loaded from SearchMap only on first load or after a reset; edits
        // live only in the views until the search button trims them and writes them back.
        edt_menu_car_number.setText(SearchMap.getInstance().getC_carNum());
        edt_menu_car_name.setText(SearchMap.getInstance().getC_regName());
        edt_menu_user_name.setText(SearchMap.getInstance().getC_dealerName());
        edt_menu_company.setText(SearchMap.getInstance().getC_sangsaName());
        edt_menu_phone.setText(SearchMap.getInstance().getC_dealerHp());

        // Each option flag is the string "1" when set; any other value, including "", leaves the
        // box unchecked. The search button writes "1" or "" back.
        if (SearchMap.getInstance().getOptFlag1().equals("1")) {
            cb_menu_option_01.setChecked(true);
        } else {
            cb_menu_option_01.setChecked(false);
        }
        if (SearchMap.getInstance().getOptFlag2().equals("1")) {
            cb_menu_option_02.setChecked(true);
        } else {
            cb_menu_option_02.setChecked(false);
        }
        if (SearchMap.getInstance().getOptFlag3().equals("1")) {
            cb_menu_option_03.setChecked(true);
        } else {
            cb_menu_option_03.setChecked(false);
        }
        if (SearchMap.getInstance().getExtFlag3().equals("1")) {
            cb_menu_option_etc_01.setChecked(true);
        } else {
            cb_menu_option_etc_01.setChecked(false);
        }
        if (SearchMap.getInstance().getExtFlag4().equals("1")) {
            cb_menu_option_etc_02.setChecked(true);
        } else {
            cb_menu_option_etc_02.setChecked(false);
        }
        if (SearchMap.getInstance().getExtFlag5().equals("1")) {
            cb_menu_option_etc_03.setChecked(true);
        } else {
            cb_menu_option_etc_03.setChecked(false);
        }
        if (SearchMap.getInstance().getExtFlag6().equals("1")) {
            cb_menu_option_etc_04.setChecked(true);
        } else {
            cb_menu_option_etc_04.setChecked(false);
        }
    }

    private void setListener() {

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The year dialogs write to SearchMap at once when a value is picked. Unlike price or
        // mileage, the selection survives without pressing search.
        btn_menu_year_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener stores the pick as year + "." + month and shows the stored value,
                // so the button label and SearchMap always hold the same string.
                SearchYearDialog searchYearDialog = new SearchYearDialog(new SearchYearDialog.DialogListener() {
                    @Override
                    public void onSelect(String year, String month) {
                        SearchMap.getInstance().setSearchSY(year + "." + month);
                        btn_menu_year_start.setText(SearchMap.getInstance().getSearchSY());
                    }
                });
                // When a model with dates is chosen, the year part of its bo_s_date and bo_e_date
                // is handed to the dialog. Without those dates the dialog keeps its own defaults.
                if (SearchMap.getInstance().getBo_s_date().length() > 0) {
                    searchYearDialog.setStartYear(Integer.parseInt(MyUtil.getYear(SearchMap.getInstance().getBo_s_date())));
                }
                if (SearchMap.getInstance().getBo_e_date().length() > 0) {
                    searchYearDialog.setEndYear(Integer.parseInt(MyUtil.getYear(SearchMap.getInstance().getBo_e_date())));
                }
                searchYearDialog.setType(SearchYearDialog.TYPE_START);
                searchYearDialog.show(getFragmentManager(), "dialog");
            }
        });

        btn_menu_year_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchYearDialog searchYearDialog = new SearchYearDialog(new SearchYearDialog.DialogListener() {
                    @Override
                    public void onSelect(String year, String month) {
                        SearchMap.getInstance().setSearchEY(year + "." + month);
                        btn_menu_year_end.setText(SearchMap.getInstance().getSearchEY());
                    }
                });
                if (SearchMap.getInstance().getBo_s_date().length() > 0) {
                    searchYearDialog.setStartYear(Integer.parseInt(MyUtil.getYear(SearchMap.getInstance().getBo_s_date())));
                }
                if (SearchMap.getInstance().getBo_e_date().length() > 0) {
                    searchYearDialog.setEndYear(Integer.parseInt(MyUtil.getYear(SearchMap.getInstance().getBo_e_date())));
                }
                searchYearDialog.setType(SearchYearDialog.TYPE_END);
                searchYearDialog.show(getFragmentManager(), "dialog");
            }
        });

        // The sold-date pickers store "year.month" in the same way. startWebView later rewrites it
        // as a full date.
        btn_menu_sold_date_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchSoldDateDialog searchSoldDateDialog = new SearchSoldDateDialog(new SearchSoldDateDialog.DialogListener() {
                    @Override
                    public void onSelect(String year, String month) {
                        SearchMap.getInstance().setSearchSoldSY(year + "." + month);
                        btn_menu_sold_date_start.setText(SearchMap.getInstance().getSearchSoldSY());
                    }
                });
                searchSoldDateDialog.setType(SearchSoldDateDialog.TYPE_START);
                searchSoldDateDialog.show(getFragmentManager(), "dialog");
            }
        });
        btn_menu_sold_date_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchSoldDateDialog searchSoldDateDialog = new SearchSoldDateDialog(new SearchSoldDateDialog.DialogListener() {
                    @Override
                    public void onSelect(String year, String month) {
                        SearchMap.getInstance().setSearchSoldEY(year + "." + month);
                        btn_menu_sold_date_end.setText(SearchMap.getInstance().getSearchSoldEY());
                    }
                });
                searchSoldDateDialog.setType(SearchSoldDateDialog.TYPE_END);
                searchSoldDateDialog.show(getFragmentManager(), "dialog");
            }
        });

        // Turnover-day pickers: the dialog returns a day count as a string.
        btn_menu_rotate_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchRotateDialog searchRotateDialog = new SearchRotateDialog(new SearchRotateDialog.DialogListener() {
                    @Override
                    public void onSelect(String days) {
                        // "0" is treated as no limit: it is stored as "" so startWebView omits
                        // searchSR, and the button shows "전체". Other values display with a "일"
                        // suffix, for example "30" shows "30일".
                        if (days.equals("0")) {
                            SearchMap.getInstance().setSearchSR("");
                            btn_menu_rotate_start.setText("전체");
                        } else {
                            SearchMap.getInstance().setSearchSR(days);
                            btn_menu_rotate_start.setText(SearchMap.getInstance().getSearchSR() + "일");
                        }
                    }
                });
                searchRotateDialog.setType(SearchRotateDialog.TYPE_START);
                searchRotateDialog.show(getFragmentManager(), "dialog");
            }
        });

        btn_menu_rotate_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchRotateDialog searchRotateDialog = new SearchRotateDialog(new SearchRotateDialog.DialogListener() {
                    @Override
                    public void onSelect(String days) {
                        if (days.equals("0")) {
                            SearchMap.getInstance().setSearchER("");
                            btn_menu_rotate_end.setText("전체");
                        } else {
                            SearchMap.getInstance().setSearchER(days);
                            btn_menu_rotate_end.setText(SearchMap.getInstance().getSearchER() + "일");
                        }
                    }
                });
                searchRotateDialog.setType(SearchRotateDialog.TYPE_END);
                searchRotateDialog.show(getFragmentManager(), "dialog");
            }
        });

        // Each selection screen is opened with FLAG_ACTIVITY_NO_USER_ACTION, which on Android
        // suppresses onUserLeaveHint for this activity. The result comes back through SearchMap
        // when onResume refreshes.
        layout_menu_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), SearchAreaActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            }
        });
        layout_menu_maker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), SearchMakerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            }
        });
        // The model and series rows open the same SearchMakerActivity as the maker row.
        layout_menu_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), SearchMakerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            }
        });
        layout_menu_series.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), SearchMakerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            }
        });

        // Seekbar values are indexes into mPriceList. The label is rebuilt from the table, not
        // from the raw numbers. This affects only the label; SearchMap is written on search.
        sb_menu_price.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                // Both thumbs at the extreme positions mean no price filter, shown as "전체~전체". Any
                // other pair shows formatted amounts. For example, indexes 30 and 34 give
                // "3,000~5,000만원".
                if (minValue.intValue() == 0 && maxValue.intValue() == mPriceList.size() - 1) {
                    tv_menu_price_value.setText("전체~전체");
                } else {
                    tv_menu_price_value.setText(String.format("%,d", mPriceList.get(minValue.intValue())) + "~" + String.format("%,d", mPriceList.get(maxValue.intValue())) + "만원");
                }
            }
        });

        sb_menu_km.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                if (minValue.intValue() == 0 && maxValue.intValue() == mKmList.size() - 1) {
                    tv_menu_km_value.setText("전체~전체");
                } else {
                    tv_menu_km_value.setText(String.format("%,d", mKmList.get(minValue.intValue())) + "~" + String.format("%,d", mKmList.get(maxValue.intValue())) + "km");
                }
            }
        });

        layout_menu_fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), SearchFuelActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            }
        });
        layout_menu_gear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), SearchGearActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            }
        });
        layout_menu_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), SearchColorActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            }
        });
        // The extra option rows are made tappable as a whole: tapping a row flips its check box.
        // The three plain options have no such row handler.
        layout_menu_option_etc_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_menu_option_etc_01.setChecked(!cb_menu_option_etc_01.isChecked());
            }
        });
        layout_menu_option_etc_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_menu_option_etc_02.setChecked(!cb_menu_option_etc_02.isChecked());
            }
        });
        layout_menu_option_etc_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_menu_option_etc_03.setChecked(!cb_menu_option_etc_03.isChecked());
            }
        });
        layout_menu_option_etc_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_menu_option_etc_04.setChecked(!cb_menu_option_etc_04.isChecked());
            }
        });

        // Reset order matters. SearchMap is cleared first, then mInputLoaded is dropped so that
        // refresh() reloads the seekbars, fields and check boxes from the cleared values instead
        // of keeping the on-screen ones.
        btn_init.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchMap.getInstance().init();
                // Without clearing this flag, refresh() would stop at its guard and leave the old
                // on-screen inputs in place.
                mInputLoaded = false;
                refresh();
                Toast.makeText(ObserverManager.getContext(), "초기화했습니다", Toast.LENGTH_SHORT).show();
            }
        });

        // Copies every on-screen-only input into SearchMap, then builds and opens the result URL.
        // Because the values are written here, a later resume or a reopened screen sees them as
        // saved.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A full-range selection stores both bounds as "", which startWebView reads as no
                // filter. Otherwise both table values are stored as decimal strings. For example,
                // indexes 30 and 34 store "3000" and "5000".
                if (sb_menu_price.getSelectedMinValue().intValue() == 0 && sb_menu_price.getSelectedMaxValue().intValue() == mPriceList.size() - 1) {
                    SearchMap.getInstance().setSearchSPrice("");
                    SearchMap.getInstance().setSearchEPrice("");
                } else {
                    SearchMap.getInstance().setSearchSPrice(mPriceList.get(sb_menu_price.getSelectedMinValue().intValue()) + "");
                    SearchMap.getInstance().setSearchEPrice(mPriceList.get(sb_menu_price.getSelectedMaxValue().intValue()) + "");
                }
                if (sb_menu_km.getSelectedMinValue().intValue() == 0 && sb_menu_km.getSelectedMaxValue().intValue() == mKmList.size() - 1) {
                    SearchMap.getInstance().setSearchSMileage("");
                    SearchMap.getInstance().setSearchEMileage("");
                } else {
                    SearchMap.getInstance().setSearchSMileage(mKmList.get(sb_menu_km.getSelectedMinValue().intValue()) + "");
                    SearchMap.getInstance().setSearchEMileage(mKmList.get(sb_menu_km.getSelectedMaxValue().intValue()) + "");
                }

                // Text is trimmed before storing, so input that is only spaces becomes "" and is
                // left out of the query.
                SearchMap.getInstance().setC_carNum(edt_menu_car_number.getText().toString().trim());
                SearchMap.getInstance().setC_regName(edt_menu_car_name.getText().toString().trim());
                SearchMap.getInstance().setC_dealerName(edt_menu_user_name.getText().toString().trim());
                SearchMap.getInstance().setC_sangsaName(edt_menu_company.getText().toString().trim());
                SearchMap.getInstance().setC_dealerHp(edt_menu_phone.getText().toString().trim());

                // Check box states are stored as "1" or "", the same encoding refresh() reads back
                // and startWebView tests.
                if (cb_menu_option_01.isChecked()) {
                    SearchMap.getInstance().setOptFlag1("1");
                } else {
                    SearchMap.getInstance().setOptFlag1("");
                }
                if (cb_menu_option_02.isChecked()) {
                    SearchMap.getInstance().setOptFlag2("1");
                } else {
                    SearchMap.getInstance().setOptFlag2("");
                }
                if (cb_menu_option_03.isChecked()) {
                    SearchMap.getInstance().setOptFlag3("1");
                } else {
                    SearchMap.getInstance().setOptFlag3("");
                }
                if (cb_menu_option_etc_01.isChecked()) {
                    SearchMap.getInstance().setExtFlag3("1");
                } else {
                    SearchMap.getInstance().setExtFlag3("");
                }
                if (cb_menu_option_etc_02.isChecked()) {
                    SearchMap.getInstance().setExtFlag4("1");
                } else {
                    SearchMap.getInstance().setExtFlag4("");
                }
                if (cb_menu_option_etc_03.isChecked()) {
                    SearchMap.getInstance().setExtFlag5("1");
                } else {
                    SearchMap.getInstance().setExtFlag5("");
                }
                if (cb_menu_option_etc_04.isChecked()) {
                    SearchMap.getInstance().setExtFlag6("1");
                } else {
                    SearchMap.getInstance().setExtFlag6("");
                }
                // The URL is built from SearchMap after all the writes above, so it reflects
                // exactly what is on screen now.
                startWebView();
            }
        });

        // The first tab simply closes this screen.
        layout_nav_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapping the tab of the current mode does nothing. Tapping the other mode's tab restarts
        // the screen with that action. The new instance reads the same SearchMap, so the filters
        // carry over.
        layout_nav_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only in sold mode does tab 02 switch to ING mode. Tab 03 below mirrors this for
                // the other direction.
                if (mAction.equals(ACTION_SOLD)) {
                    startActivity(new Intent(getBaseContext(), SearchActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION).setAction(ACTION_ING));
                    finish();
                }
            }
        });
        layout_nav_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAction.equals(ACTION_ING)) {
                    startActivity(new Intent(getBaseContext(), SearchActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION).setAction(ACTION_SOLD));
                    finish();
                }
            }
        });

        // Tabs 04 and 05 open SubActivity on a page under the mobile_root string resource, passed
        // as the "mUrl" extra, and close this screen.
        layout_nav_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchActivity.this, SubActivity.class);
                intent.putExtra("mUrl", getResources().getString(R.string.mobile_root) + "/tool/tool.html");
                startActivity(intent);
                finish();
            }
        });

        layout_nav_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchActivity.this, SubActivity.class);
                intent.putExtra("mUrl", getResources().getString(R.string.mobile_root) + "/mypage/mypage.html");
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Fills the index-to-value tables and sizes both bars to them, so a thumb position is always a
     * valid list index. Called once from init().
     */
    private void setRangeSeekBar() {
        int i = 0;
        int j = 0;
        // Price steps widen as the amount grows. There are 100-unit steps below 3000, 500 up to
        // 5000, 1000 up to 10000 and 5000 after that. This gives 0..2900 (30 entries), 3000..4500
        // (4), 5000..9000 (5) and 10000..50000 (9), which is 48 entries in all, indexes 0..47.
        while (i <= 50000) { //가격 0 ~ 50,000
            mPriceList.add(i);
            if (i >= 3000 && i < 5000) {
                j = 500;
            } else if (i >= 5000 && i < 10000) {
                j = 1000;
            } else if (i >= 10000) {
                j = 5000;
            } else {
                j = 100;
            }
            i += j;
        }
        i = 0;
        j = 0;
        // Mileage steps by 10000 below 200000, then by 50000. This gives 0..190000 (20 entries)
        // and 200000..500000 (7), which is 27 entries, indexes 0..26.
        while (i <= 500000) { //km 0 ~ 500,000
            mKmList.add(i);
            if (i >= 200000) {
                j = 50000;
            } else {
                j = 10000;
            }
            i += j;
        }
        // A step of 1 over 0..size-1 makes each thumb stop only on table indexes; changing either
        // list's length changes these maximums automatically.
        sb_menu_price.setSteps(1);
        sb_menu_price.setMinValue(0);
        sb_menu_price.setMaxValue(mPriceList.size() - 1);

        sb_menu_km.setSteps(1);
        sb_menu_km.setMinValue(0);
        sb_menu_km.setMaxValue(mKmList.size() - 1);
    }

    /**
     * With no model name, the label is cleared. Otherwise it shows "name (start~end)", with both
     * dates formatted by MyUtil.getYearMonthDot.
     */
    private void setModelDate() {
        if (SearchMap.getInstance().getBo_name().equals("")) {
            tv_menu_model_value.setText("");
        } else {
            String text = SearchMap.getInstance().getBo_name() + " (" + MyUtil.getYearMonthDot(SearchMap.getInstance().getBo_s_date()) + "~" + MyUtil.getYearMonthDot(SearchMap.getInstance().getBo_e_date()) + ")";
            Spannable spannable = new SpannableStringBuilder(text);
            // The spans start at name length + 1, which skips the separating space and begins at
            // "(". Only the date part is greyed and set to 14dp, converted to pixels. For example,
            // a four-character name puts the span start at index 5.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#9E9E9E")), SearchMap.getInstance().getBo_name().length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(MyUtil.dpToPx(14, ObserverManager.getContext())), SearchMap.getInstance().getBo_name().length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_menu_model_value.setText(spannable);
        }
    }

    /**
     * Reads filters only from SearchMap, never from the views, so it relies on the search button
     * having copied the on-screen inputs first.
     */
    private void startWebView() {
        // The string starts as "?" and each filter is appended with a leading "&", giving
        // "?&name=value..." when filters exist. With no filters the query is just "?".
        String param = "?";

        // For area, gugun, fuel and gearbox, both "" and "전체" mean no filter. Korean text values
        // are passed through MyUtil.getUtf8ToEucKr before being appended.
        if (!SearchMap.getInstance().getAreaGroup().equals("전체") && !SearchMap.getInstance().getAreaGroup().equals("")) {
            param += "&areaGroup=" + MyUtil.getUtf8ToEucKr(SearchMap.getInstance().getAreaGroup());
        }
        if (!SearchMap.getInstance().getArea().equals("전체") && !SearchMap.getInstance().getArea().equals("")) {
            param += "&area=" + MyUtil.getUtf8ToEucKr(SearchMap.getInstance().getArea());
        }
        if (!SearchMap.getInstance().getGugun().equals("전체") && !SearchMap.getInstance().getGugun().equals("")) {
            param += "&gugun=" + MyUtil.getUtf8ToEucKr(SearchMap.getInstance().getGugun());
        }
        // Complex IDs are joined with a comma after each one, trailing comma included. For
        // example, "a" and "b" give "a,b,". The parameter is skipped when none are chosen.
        String complex = "";
        for (String str : SearchMap.getInstance().getComplex()) {
            complex += str + ",";
        }
        if (!complex.equals("")) {
            param += "&complex=" + complex;
        }
        // Identifier-like values such as cho, bm_no, bo_no, bs_no and bd_no, along with the year
        // and turnover values, are appended as they are, without the encoding call.
        if (!SearchMap.getInstance().getCho().equals("")) {
            param += "&cho=" + SearchMap.getInstance().getCho();
        }
        if (!SearchMap.getInstance().getBm_no().equals("")) {
            param += "&bm_no=" + SearchMap.getInstance().getBm_no();
        }
        if (!SearchMap.getInstance().getBo_no().equals("")) {
            param += "&bo_no=" + SearchMap.getInstance().getBo_no();
        }
        if (!SearchMap.getInstance().getBs_no().equals("")) {
            param += "&bs_no=" + SearchMap.getInstance().getBs_no();
        }
        if (!SearchMap.getInstance().getBd_no().equals("")) {
            param += "&bd_no=" + SearchMap.getInstance().getBd_no();
        }
        if (!SearchMap.getInstance().getSearchSY().equals("")) {
            param += "&searchSY=" + SearchMap.getInstance().getSearchSY();
        }
        if (!SearchMap.getInstance().getSearchEY().equals("")) {
            param += "&searchEY=" + SearchMap.getInstance().getSearchEY();
        }
        if (!SearchMap.getInstance().getSearchSoldSY().equals("")) {
            // The stored "year.month" is turned into the first day of that month: dots become
            // dashes and "-01" is appended.
            String searchSoldSY = SearchMap.getInstance().getSearchSoldSY().replaceAll("\\.", "-") + "-01";
            param += "&searchSoldSY=" + searchSoldSY;
        }
        if (!SearchMap.getInstance().getSearchSoldEY().equals("")) {
            // The end month is widened the same way, but with "-31" as the day, whatever the
            // month.
            String searchSoldEY = SearchMap.getInstance().getSearchSoldEY().replaceAll("\\.", "-") + "-31";
            param += "&searchSoldEY=" + searchSoldEY;
        }
        if (!SearchMap.getInstance().getSearchSR().equals("")) {
            param += "&searchSR=" + SearchMap.getInstance().getSearchSR();
        }
        if (!SearchMap.getInstance().getSearchER().equals("")) {
            param += "&searchER=" + SearchMap.getInstance().getSearchER();
        }
        // Start and end are sent as a pair only when the start is set; the search button always
        // sets or clears both together.
        if (!SearchMap.getInstance().getSearchSPrice().equals("")) {
            param += "&searchSPrice=" + SearchMap.getInstance().getSearchSPrice();
            param += "&searchEPrice=" + SearchMap.getInstance().getSearchEPrice();
        }
        if (!SearchMap.getInstance().getSearchSMileage().equals("")) {
            param += "&searchSMileage=" + SearchMap.getInstance().getSearchSMileage();
            param += "&searchEMileage=" + SearchMap.getInstance().getSearchEMileage();
        }
        if (!SearchMap.getInstance().getFuel().equals("전체") && !SearchMap.getInstance().getFuel().equals("")) {
            param += "&fuel=" + MyUtil.getUtf8ToEucKr(SearchMap.getInstance().getFuel());
        }
        if (!SearchMap.getInstance().getGearbox().equals("전체") && !SearchMap.getInstance().getGearbox().equals("")) {
            param += "&gearbox=" + MyUtil.getUtf8ToEucKr(SearchMap.getInstance().getGearbox());
        }
        // Colours are sent by their bc_no, not their display name, each followed by a comma, for
        // example "3,7,".
        String colors = "";
        for (SearchColor str : SearchMap.getInstance().getColors()) {
            colors += str.getBc_no() + ",";
        }
        if (!colors.equals("")) {
            param += "&colors=" + colors;
        }
        // These five text filters come from the trimmed field input and are encoded with
        // MyUtil.getUtf8ToEucKr because they may contain Korean text.
        if (!SearchMap.getInstance().getC_carNum().equals("")) {
            param += "&c_carNum=" + MyUtil.getUtf8ToEucKr(SearchMap.getInstance().getC_carNum());
        }
        if (!SearchMap.getInstance().getC_regName().equals("")) {
            param += "&c_regName=" + MyUtil.getUtf8ToEucKr(SearchMap.getInstance().getC_regName());
        }
        if (!SearchMap.getInstance().getC_dealerName().equals("")) {
            param += "&c_dealerName=" + MyUtil.getUtf8ToEucKr(SearchMap.getInstance().getC_dealerName());
        }
        if (!SearchMap.getInstance().getC_sangsaName().equals("")) {
            param += "&c_sangsaName=" + MyUtil.getUtf8ToEucKr(SearchMap.getInstance().getC_sangsaName());
        }
        if (!SearchMap.getInstance().getC_dealerHp().equals("")) {
            param += "&c_dealerHp=" + MyUtil.getUtf8ToEucKr(SearchMap.getInstance().getC_dealerHp());
        }

        // Only flags equal to "1" add a parameter, always with the value 1; cleared flags add
        // nothing.
        if (SearchMap.getInstance().getOptFlag1().equals("1")) {
            param += "&optFlag1=1";
        }
        if (SearchMap.getInstance().getOptFlag2().equals("1")) {
            param += "&optFlag2=1";
        }
        if (SearchMap.getInstance().getOptFlag3().equals("1")) {
            param += "&optFlag3=1";
        }
        if (SearchMap.getInstance().getExtFlag3().equals("1")) {
            param += "&extFlag3=1";
        }
        if (SearchMap.getInstance().getExtFlag4().equals("1")) {
            param += "&extFlag4=1";
        }
        if (SearchMap.getInstance().getExtFlag5().equals("1")) {
            param += "&extFlag5=1";
        }
        if (SearchMap.getInstance().getExtFlag6().equals("1")) {
            param += "&extFlag6=1";
        }
        Log.e("SearchActivity", param);
        String url = getResources().getString(R.string.mobile_root);
        // The mode picks the list page: the sold list for ACTION_SOLD, the normal list otherwise.
        // The query string is appended to it.
        if (mAction.equals(ACTION_SOLD)) {
            url += "/market/car_list_sold.html" + param;
        } else {
            url += "/market/car_list.html" + param;
        }
        // This screen is not finished, so going back from the result page returns to the form with
        // its current inputs.
        Intent intent = new Intent(this, SubActivity.class);
        intent.putExtra("mUrl", url);
        startActivity(intent);
    }
}
