/*
 * Offers ten fixed day counts, from 0 up to 365, and passes the tapped one as a string to a
 * DialogListener, then closes. setType decides whether the pick is checked as a start or an end
 * value against the opposite bound stored in the SearchMap singleton. An invalid pick shows a
 * toast and keeps the dialog open. Tapping root_view outside the panel dismisses the dialog
 * without a choice.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.tallador.app.R;
import kr.co.tallador.app.common.ObserverManager;
import kr.co.tallador.app.search.model.SearchMap;

@SuppressLint("ValidFragment")
public class SearchRotateDialog extends DialogFragment {
    @BindView(R.id.root_view) RelativeLayout root_view;
    @BindView(R.id.layout_dialog) LinearLayout layout_dialog;
    @BindView(R.id.tv_00) TextView tv_00;
    @BindView(R.id.tv_01) TextView tv_01;
    @BindView(R.id.tv_02) TextView tv_02;
    @BindView(R.id.tv_03) TextView tv_03;
    @BindView(R.id.tv_04) TextView tv_04;
    @BindView(R.id.tv_05) TextView tv_05;
    @BindView(R.id.tv_06) TextView tv_06;
    @BindView(R.id.tv_07) TextView tv_07;
    @BindView(R.id.tv_08) TextView tv_08;
    @BindView(R.id.tv_09) TextView tv_09;

    /**
     * These are the values for setType. TYPE_START checks the pick against the stored end, and
     * TYPE_END checks it against the stored start.
     */
    public static final int TYPE_START = 0;
    public static final int TYPE_END = 1;

    private DialogListener listener;
    /**
     * Defaults to TYPE_START, so a caller that never calls setType gets the start-value checks.
     */
    private int mType = TYPE_START;

    public interface DialogListener {
        public void onSelect(String rotate);
    }

    // 화면이 다시 만들어질 때 프레임워크가 부릅니다: 리스너가 없어 onCreate 에서 닫습니다
    public SearchRotateDialog() {
        this(null);
    }

    public SearchRotateDialog(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 상,하단 삭제 스타일
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        // Without a listener, as after recreation through the no-argument constructor, the dialog
        // closes here so that setComplete never calls a null listener.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search_rotate, container);
        ButterKnife.bind(this, view);

        // Each option passes a fixed day count: tv_00 through tv_09 map to 0, 1, 3, 7, 15, 30, 60,
        // 120, 180 and 365. The text each view shows comes from the layout.
        tv_00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setComplete(0);
            }
        });

        tv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setComplete(1);
            }
        });
        tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setComplete(3);
            }
        });
        tv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setComplete(7);
            }
        });
        tv_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setComplete(15);
            }
        });
        tv_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setComplete(30);
            }
        });
        tv_06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setComplete(60);
            }
        });
        tv_07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setComplete(120);
            }
        });
        tv_08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setComplete(180);
            }
        });
        tv_09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setComplete(365);
            }
        });
        // A tap on root_view that no child consumes closes the dialog without a selection.
        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Swallows clicks so that taps inside the dialog do not reach root_view
        layout_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }

    /**
     * Validates days against the opposite bound, then reports the value and closes. A rejected
     * pick returns early with a toast and no callback.
     */
    private void setComplete(int days) {
        if(mType == TYPE_START) {
            // The check is skipped when the stored end is empty or days is 0, so 0 is always
            // accepted. For example, with an end of "30", tapping 60 shows the toast, while 15 or
            // 30 passes because equal values are allowed.
            if(SearchMap.getInstance().getSearchER().length() > 0 && days != 0) {
                if(days > Integer.parseInt(SearchMap.getInstance().getSearchER())) {
                    Toast.makeText(ObserverManager.getContext(), "시작일은 종료일보다 작아야합니다", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }else if(mType == TYPE_END) {
            // This mirrors the start check. With a start of "7", tapping 3 is rejected and 7 or
            // more passes; an empty start or a days of 0 skips the check.
            if(SearchMap.getInstance().getSearchSR().length() > 0 && days != 0) {
                if(days < Integer.parseInt(SearchMap.getInstance().getSearchSR())) {
                    Toast.makeText(ObserverManager.getContext(), "종료일은 시작일보다 커야합니다", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // The day count goes out as its decimal string, so 120 becomes "120", and the listener
        // runs before dismiss.
        listener.onSelect(String.valueOf(days));
        dismiss();
    }

    /**
     * Call this before the user picks a value, since setComplete reads mType on every tap.
     */
    public void setType(int type) {
        this.mType = type;
    }
}
