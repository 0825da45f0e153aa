/*
 * Edits one profile value and returns it as a string under VALUE with RESULT_OK. The caller
 * chooses the mode through TYPE. Mode 0 shows a single-line field prefilled from VALUE and
 * confirmed with done. Mode 1 hides the field and shows a two-item gender list whose tapped
 * position is returned. ButterKnife binds the views before they are configured, and ItemAdapter
 * marks the row matching the incoming value.
 */
package com.pelvarex.launcher.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.adpter.AbsAdapter;
import com.pelvarex.launcher.util.Holder;

import java.util.ArrayList;
import java.util.List;

public class MineProfileEditUI extends AbsActionUI {
    public static final String TYPE = "key:type";

    @Bind(R.id.done)
    TextView mDone;
    @Bind(R.id.edit)
    EditText mEdit;
    @Bind(R.id.list)
    ListView mList;

    private String mTitle;
    private int mType;
    private String mValue;
    private List<String> mGender;

    public static final String VALUE = "key:value";
    public static final String TITLE = "key:title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_profile_edit);
        ButterKnife.bind(this);

        // TYPE defaults to 0 when absent. Values other than 0 and 1 leave the layout as inflated.
        mType = getIntent().getIntExtra(TYPE, 0);
        mValue = getIntent().getStringExtra(VALUE);
        mTitle = getIntent().getStringExtra(TITLE);

        setTitle(mTitle);
        initData();
        switch (mType) {
            case 0:
                mEdit.setSingleLine();
                mEdit.setText(mValue);
                if (!TextUtils.isEmpty(mValue)) {
                    // The cursor moves to the end of the prefilled text. The check avoids calling
                    // length() on a null VALUE.
                    mEdit.setSelection(mValue.length());
                }
                break;

            case 1:
                mEdit.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mList.setVisibility(View.VISIBLE);

                // initData has already filled mGender, so the adapter receives both entries.
                mList.setAdapter(new ItemAdapter(this, mGender));
                break;
        }
    }

    /**
     * 初始化数据
     */
    public void initData() {
        mGender = new ArrayList<String>();
        mGender.add("男");
        mGender.add("女");
    }

    @OnClick(R.id.done)
    void done() {
        // Concatenating with "" turns the Editable into a String. A blank field only shows a toast
        // and keeps the screen open.
        String value = "" + mEdit.getText();
        if (TextUtils.isEmpty(value)) {
            makeToast("请输入" + mTitle);
        } else {
            // The incoming intent is reused as the result, so TYPE and TITLE travel back alongside
            // the new VALUE.
            getIntent().putExtra(VALUE, value);
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @OnItemClick(R.id.list)
    void itemClick(int position) {
        if (mType == 1) {
            // In mode 1 the value is the position as text, so the first row gives "0" and the
            // second gives "1".
            getIntent().putExtra(VALUE, position + "");
        }
        setResult(RESULT_OK, getIntent());
        finish();
    }

    public class ItemAdapter extends AbsAdapter<String> {

        public ItemAdapter(Context context) {
            super(context);
        }

        public ItemAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int newView(int position) {
            return R.layout.list_item_edit;
        }

        @Override
        public void bindView(Holder holder, String model) {
            holder.setText(R.id.item_value, model);
            int position = holder.getPosition();
            if (mType == 1) {
                // In mode 1, mValue holds a position string, so a VALUE of "1" marks the second
                // row. Other modes compare the row text itself.
                if ((position + "").equals(mValue)) {
                    holder.setVisibility(R.id.item_selected, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.item_selected, View.INVISIBLE);
                }
            } else {
                if (model.equals(mValue)) {
                    holder.setVisibility(R.id.item_selected, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.item_selected, View.INVISIBLE);
                }
            }

        }
    }
}
