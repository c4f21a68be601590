package kr.co.tallador.app.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 모든 화면의 공통 Activity. 앞에 보이는 화면을 ObserverManager 의 root 로 둡니다.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // The screen that resumed last becomes ObserverManager's root. A subclass that overrides
        // onResume must call super.
        ObserverManager.setRoot(this);
    }
}
