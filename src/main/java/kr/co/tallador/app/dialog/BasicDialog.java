/*
 * Dialog fragment with six text slots: title, content, sub-content and three buttons. setTexts
 * fills the slots before show, and any slot with null or empty text is hidden. Clicking a visible
 * button reports its index (0 left, 1 center, 2 right) to the listener given at construction, then
 * dismisses the dialog. When the framework recreates the dialog through the no-argument
 * constructor there is no listener, so onCreate dismisses it at once.
 */
package kr.co.tallador.app.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.tallador.app.R;

/**
 * 제목, 내용, 부가 내용과 버튼 세 개의 기본 다이얼로그. 글자가 없는 뷰는 숨깁니다.
 */
@SuppressLint("ValidFragment")
public class BasicDialog extends BaseDialog {
    @BindView(R.id.layout_dialog) LinearLayout layout_dialog;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_content) TextView tv_content;
    @BindView(R.id.tv_content_sub) TextView tv_content_sub;
    @BindView(R.id.btn_left) TextView btn_left;
    @BindView(R.id.btn_center) TextView btn_center;
    @BindView(R.id.btn_right) TextView btn_right;

    public static final int BUTTON_LEFT = 0;
    public static final int BUTTON_CENTER = 1;
    public static final int BUTTON_RIGHT = 2;

    public interface DialogListener {
        void onSelect(int button);
    }

    private DialogListener listener;
    /**
     * Ordered like the views array in onCreateView. Until setTexts is called all six entries are
     * null, so every view would be hidden.
     */
    private String[] mTexts = new String[6];

    // 화면이 다시 만들어질 때 프레임워크가 부릅니다: 리스너가 없어 onCreate 에서 닫습니다
    public BasicDialog() {
        this(null);
    }

    public BasicDialog(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    public void setTexts(String title, String content, String contentSub, String left, String center, String right) {
        mTexts = new String[]{title, content, contentSub, left, center, right};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_basic, container);
        ButterKnife.bind(this, view);

        TextView[] views = {tv_title, tv_content, tv_content_sub, btn_left, btn_center, btn_right};
        for (int i = 0; i < views.length; i++) {
            views[i].setText(mTexts[i]);
            views[i].setVisibility(TextUtils.isEmpty(mTexts[i]) ? View.GONE : View.VISIBLE);
        }
        // views[3] to views[5] are the buttons, so i maps to BUTTON_LEFT + i. For example, i = 2
        // wires btn_right to BUTTON_RIGHT.
        for (int i = 0; i < 3; i++) {
            final int button = BUTTON_LEFT + i;
            views[3 + i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect(button);
                    dismiss();
                }
            });
        }
        return view;
    }
}
