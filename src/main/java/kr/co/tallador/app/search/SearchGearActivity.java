/*
 * Single-choice picker for one search value, the gearbox here. Subclasses reuse the screen by
 * overriding the layout and the SearchMap getter and setter, as the fuel picker does. The stored
 * value is the checked radio button's text itself, so saved strings and labels must match exactly.
 */
package kr.co.tallador.app.search;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.tallador.app.R;
import kr.co.tallador.app.common.BaseActivity;
import kr.co.tallador.app.search.model.SearchMap;

/**
 * 변속기 선택. 저장된 값이 체크되고(없으면 전체), 검색을 누르면 체크한 항목의 글자를 저장합니다.
 */
public class SearchGearActivity extends BaseActivity {
    @BindView(R.id.btn_back) ImageButton btn_back;
    @BindView(R.id.rb_00) RadioButton rb_00;
    @BindView(R.id.rb_01) RadioButton rb_01;
    @BindView(R.id.rb_02) RadioButton rb_02;
    @BindView(R.id.rb_03) RadioButton rb_03;
    @BindView(R.id.rb_04) RadioButton rb_04;
    @BindView(R.id.btn_search) Button btn_search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);

        init();
        setListener();
    }

    protected int getLayout() {
        return R.layout.activity_search_gear;
    }

    protected String getValue() {
        return SearchMap.getInstance().getGearbox();
    }

    protected void setValue(String value) {
        SearchMap.getInstance().setGearbox(value);
    }

    private void init() {
        // Every child of rb_00's parent is cast to RadioButton, so that group may hold only radio
        // buttons. rb_00 is checked first as the default, and a button whose text equals the saved
        // value then takes the check. A null or unmatched saved value leaves rb_00 checked.
        RadioGroup group = (RadioGroup) rb_00.getParent();
        rb_00.setChecked(true);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) group.getChildAt(i);
            if (radioButton.getText().toString().equals(getValue())) {
                radioButton.setChecked(true);
            }
        }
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
                // init always checks a button, and tapping a radio button never unchecks it, so
                // getCheckedRadioButtonId names an existing button here.
                RadioGroup group = (RadioGroup) rb_00.getParent();
                RadioButton checked = findViewById(group.getCheckedRadioButtonId());
                setValue(checked.getText().toString());
                finish();
            }
        });
    }
}
