/*
 * Base for the app's dialogs: it drops the title, applies the MyDialog style with a translucent
 * status bar, and adds itself through its own transaction so that showing it does not throw after
 * state is saved.
 */
package kr.co.tallador.app.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.WindowManager;

import kr.co.tallador.app.R;

public class BaseDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, in onCreate, because onCreateDialog reads it when it
        // builds the Dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            //beginTransaction 후 commit 하기 전에 add 를 해준다.
            transaction.add(this, tag).addToBackStack(null);
            // commitAllowingStateLoss does not throw when the host has already saved its state;
            // any IllegalStateException from the transaction is only printed.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
