/*
 * Shows a list of SDetail titles in a dialog and hands the tapped item to a DialogListener before
 * closing. The caller builds the dialog with a listener and passes the items through setList
 * before showing it, because onCreateView sizes the list and the adapter reads mList directly.
 * Taps on the dialog's root view dismiss it without a selection.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.tallador.app.R;
import kr.co.tallador.app.common.ObserverManager;
import kr.co.tallador.app.search.model.SDetail;

/**
 * The listener arrives through a constructor argument, so it is lost whenever the framework
 * rebuilds the dialog; the lint suppression permits the non-default constructor.
 */
@SuppressLint("ValidFragment")
public class SDetailDialog extends DialogFragment {
    @BindView(R.id.layout_dialog) LinearLayout layout_dialog;
    @BindView(R.id.recycler_view) RecyclerView recycler_view;

    /**
     * Starts empty and is replaced, not copied, by setList. The adapter and the height calculation
     * both read whatever list is held here.
     */
    private ArrayList<SDetail> mList;
    private DialogListener listener;
    private ListAdapter mRecyclerAdapter;

    public interface DialogListener {
        public void onSelect(SDetail sDetail);
    }

    // 화면이 다시 만들어질 때 프레임워크가 부릅니다: 리스너가 없어 onCreate 에서 닫습니다
    public SDetailDialog() {
        this(null);
    }

    public SDetailDialog(DialogListener listener) {
        this.mList = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 상,하단 삭제 스타일
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        // A recreated instance has no listener, and closing it here keeps item taps from reaching
        // a null listener.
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
        View view = inflater.inflate(R.layout.dialog_sdetail, container);
        ButterKnife.bind(this, view);

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerAdapter = new ListAdapter();
        recycler_view.setAdapter(mRecyclerAdapter);

        int height = 0;
        // With more than six items the list is capped at dialog_max_height. Otherwise it gets one
        // dialog_content_height per item, so 4 items get four rows of height and an empty list
        // gets height 0.
        if(mList.size() > 6) {
            height = ObserverManager.getContext().getResources().getDimensionPixelOffset(R.dimen.dialog_max_height);
        }else {
            height = ObserverManager.getContext().getResources().getDimensionPixelOffset(R.dimen.dialog_content_height) * mList.size();
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        recycler_view.setLayoutParams(params);

        // The listener sits on the inflated root, so taps that miss every list row close the
        // dialog with no selection.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Call this before the dialog is shown. The height is computed once in onCreateView, and
     * nothing here notifies the adapter of a later change.
     */
    public void setList(ArrayList<SDetail> list) {
        this.mList = list;
    }

    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder)holder).update(position);
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;

            public ViewHolder(View itemView) {
                super(itemView);
                this.tv_name = itemView.findViewById(R.id.tv_name);
            }

            public ViewHolder(ViewGroup parent) {
                this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_sdetail, parent, false));
            }

            /**
             * Re-binding a recycled holder replaces its click listener, so each row's listener
             * holds the position it was last bound to.
             */
            public void update(int position) {
                tv_name.setText(mList.get(position).getTitle());
                setListener(position);
            }

            private void setListener(final int position) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener runs before dismiss, so the caller receives the item while
                        // the dialog is still open.
                        listener.onSelect(mList.get(position));
                        dismiss();
                    }
                });
            }
        }
    }
}
