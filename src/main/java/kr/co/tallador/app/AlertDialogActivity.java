/*
 * Shows a push notification as a dialog that cannot be cancelled, with a close button and a
 * confirm button. The subject and message arrive URL-encoded and are decoded before display.
 * Confirming opens SubActivity with the notification's code and its five values, and either button
 * finishes this activity.
 */
package kr.co.tallador.app;

import android.content.Intent;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import kr.co.tallador.app.common.BaseActivity;
import kr.co.tallador.app.dialog.BasicDialog;

/**
 * 푸시 팝업: 알림 제목과 내용을 보여주고, 확인을 누르면 알림의 값으로 웹 화면을 엽니다.
 */
public class AlertDialogActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();

        BasicDialog dialog = new BasicDialog(new BasicDialog.DialogListener() {
            @Override
            public void onSelect(int button) {
                // Only the right button, labelled 확인, forwards the notification. The left one only
                // closes, and the center slot is empty, so it stays hidden.
                if (button == BasicDialog.BUTTON_RIGHT) {
                    Intent intent = new Intent(AlertDialogActivity.this, SubActivity.class);
                    for (int i = 1; i <= 5; i++) {
                        intent.putExtra("v" + i, extras.getString("notiV" + i));
                    }
                    intent.putExtra("code", extras.getString("notiCode"));
                    // "Y" makes SubActivity build its web root URL from these code and v1 to v5
                    // values.
                    intent.putExtra("notiOn", "Y");
                    startActivity(intent);
                }
                finish();
            }
        });
        dialog.setTexts(decode(extras.getString("notiSubject")), decode(extras.getString("notiMessage")), "", "닫기", "", "확인");
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "dialog");
    }

    /**
     * If UTF-8 decoding were unsupported, the raw text is shown unchanged.
     */
    private String decode(String text) {
        try {
            return URLDecoder.decode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
