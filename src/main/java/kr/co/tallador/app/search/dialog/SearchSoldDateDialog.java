/*
 * Shows a year-and-month picker for one end of a sold-date range and reports the choice through
 * DialogListener. onCreateView fixes both picker ranges, preloads the stored start or end value
 * from the SearchMap singleton according to mType, and wires the confirm button. On confirm, the
 * picked date is checked against the stored value of the opposite end, read as "YYYY.MM". A
 * violation shows a toast and keeps the dialog open; otherwise the year and a zero-padded month go
 * to the listener before the dialog closes. setType has to be called before the view is created,
 * because the preload reads mType there.
 */
package kr.co.tallador.app.search.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shawnlin.numberpicker.NumberPicker;

import kr.co.tallador.app.R;
import kr.co.tallador.app.common.ObserverManager;
import kr.co.tallador.app.search.model.SearchMap;
import kr.co.tallador.app.util.MyUtil;

@SuppressLint("ValidFragment")
public class SearchSoldDateDialog extends DialogFragment {

    /**
     * Bound by ButterKnife.bind in onCreateView; they stay null until then, so nothing may touch
     * them earlier.
     */
    @BindView(R.id.root_view) RelativeLayout root_view;
    @BindView(R.id.layout_dialog) LinearLayout layout_dialog;
    @BindView(R.id.np_year) NumberPicker np_year;
    @BindView(R.id.np_month) NumberPicker np_month;
    @BindView(R.id.btn_confirm) Button btn_confirm;

    /**
     * 다이얼로그 리스너 클래스
     */
    public interface DialogListener {
        void onSelect(String year, String month);
    }

    public static final int TYPE_START = 0;
    public static final int TYPE_END = 1;

    /**
     * Chooses which stored value is preloaded and which end the confirm check compares against;
     * values other than TYPE_START and TYPE_END skip both.
     */
    private int mType = TYPE_START;
    private DialogListener listener;

    /**
     * Year range of np_year; nothing in this class changes them, so the picker spans 1950 up to
     * the year after the current one, as read when the dialog object is built.
     */
    private int mStartYear = 1950;
    private int mEndYear = MyUtil.getCurrentYear() + 1;

    // 화면이 다시 만들어질 때 프레임워크가 부릅니다: 리스너가 없어 onCreate 에서 닫습니다
    public SearchSoldDateDialog() {
        this(null);
    }

    public SearchSoldDateDialog(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Runs before onCreateDialog, so the no-title style set here is in place when the dialog is
     * built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Lets the dialog window draw under the status bar.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search_year, container);
        ButterKnife.bind(this, view);

        // 연도 설정
        np_year.setMinValue(mStartYear);
        // Wrapping is turned off so scrolling stops at the ends instead of jumping from the last
        // year back to 1950.
        np_year.setMaxValue(mEndYear);
        np_year.setWrapSelectorWheel(false);

        // 월 설정
        np_month.setMinValue(1);
        np_month.setMaxValue(12);
        np_month.setWrapSelectorWheel(false);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mType == TYPE_START) {
                    // 종료년도 값이 있을때
                    if(SearchMap.getInstance().getSearchSoldEY().length() == 7) {
                        // A stored end value is only compared when it is exactly seven characters,
                        // read as "YYYY.MM": for "2015.03", picking 2016, or 2015 with month 4, is
                        // refused, while 2015 with month 3 passes, so equal dates are allowed.
                        String[] value = SearchMap.getInstance().getSearchSoldEY().split("\\.");
                        if(np_year.getValue() > Integer.parseInt(value[0])) {
                            Toast.makeText(ObserverManager.getContext(), "시작년도는 종료년도보다 작아야합니다", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else if(np_year.getValue() == Integer.parseInt(value[0])) {
                            if(np_month.getValue() > Integer.parseInt(value[1])) {
                                Toast.makeText(ObserverManager.getContext(), "시작년도는 종료년도보다 작아야합니다", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }
                else if (mType == TYPE_END) {
                    // 시작년도 값이 있을때
                    if(SearchMap.getInstance().getSearchSoldSY().length() == 7) {
                        // Mirror of the start check: with a stored start of "2015.03", an end of
                        // 2014, or 2015 with month 2, is refused, and 2015.03 itself passes.
                        String[] value = SearchMap.getInstance().getSearchSoldSY().split("\\.");
                        if(np_year.getValue() < Integer.parseInt(value[0])) {
                            Toast.makeText(ObserverManager.getContext(), "종료년도는 시작년도보다 커야합니다", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else if(np_year.getValue() == Integer.parseInt(value[0])) {
                            if(np_month.getValue() < Integer.parseInt(value[1])) {
                                Toast.makeText(ObserverManager.getContext(), "종료년도는 시작년도보다 커야합니다", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }

                // Pads single-digit months so the month is always two characters, e.g. 3 becomes
                // "03" while 12 stays "12", matching the "YYYY.MM" shape the checks parse.
                String tMonth = String.valueOf(np_month.getValue());
                if(tMonth.length() == 1) {
                    tMonth = "0" + tMonth;
                }

                // The listener is called before dismiss, so the caller gets the value before the
                // dialog closes.
                listener.onSelect(String.valueOf(np_year.getValue()), tMonth);
                dismiss();
            }
        });
        // A tap on the full-screen backdrop closes the dialog without reporting anything.
        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The empty listener makes the panel clickable, so taps inside it are consumed there and
        // do not reach root_view's dismiss.
        layout_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The starting year is the smaller of mEndYear and the current year, so the wheel opens on
        // this year rather than on the extra future year.
        if(mEndYear < MyUtil.getCurrentYear()) {
            np_year.setValue(mEndYear);
        }
        else {
            np_year.setValue(MyUtil.getCurrentYear());
        }

        if(mType == TYPE_START) {
            // 초기 설정
            np_month.setValue(1);
            // 저장된 값이 있다면 해당 값으로 변경
            if(SearchMap.getInstance().getSearchSoldSY().length() > 0) {
                // Any non-empty stored start value replaces the defaults: "2015.03" splits into
                // "2015" and "03", giving year 2015 and month 3.
                String[] value = SearchMap.getInstance().getSearchSoldSY().split("\\.");
                np_year.setValue(Integer.parseInt(value[0]));
                np_month.setValue(Integer.parseInt(value[1]));
            }
        }

        if(mType == TYPE_END) {
            // 초기 설정
            np_month.setValue(12);
            // 저장된 값이 있다면 해당 값으로 변경
            if(SearchMap.getInstance().getSearchSoldEY().length() > 0) {
                // Same for the end value; without one, the end picker opens on December of the
                // starting year.
                String[] value = SearchMap.getInstance().getSearchSoldEY().split("\\.");
                np_year.setValue(Integer.parseInt(value[0]));
                np_month.setValue(Integer.parseInt(value[1]));
            }
        }

        return view;
    }

    /**
     * 시작연도, 종료연도 선택을 위한 타입 셋팅
     * @param type : 0 - 시작연도, 1 - 종료연도
     */
    public void setType(int type) {
        // Must be set before the view is created, since onCreateView reads mType once to choose
        // the preload.
        mType = type;
    }

}
