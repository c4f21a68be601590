/*
 * Launcher entry that immediately opens SearchActivity with ACTION_ING and then finishes, so it
 * does not remain in the back stack.
 */
package kr.co.tallador.app;

import android.content.Intent;
import android.os.Bundle;

import kr.co.tallador.app.common.BaseActivity;
import kr.co.tallador.app.search.SearchActivity;

/**
 * 앱 시작 화면: 매물조회 화면을 엽니다.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SearchActivity.class).setAction(SearchActivity.ACTION_ING));
        finish();
    }
}
