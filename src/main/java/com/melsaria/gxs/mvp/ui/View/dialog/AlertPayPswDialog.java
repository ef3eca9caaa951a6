/*
 * Shows a six-digit payment password entry with its own on-screen number pad instead of the system
 * keyboard. The constructor inflates the layout, binds six digit boxes, fills the twelve-cell key
 * list and wires the keypad, the completion watcher and the close button. Key taps write digits
 * into the boxes in order, with currentIndex as the cursor. A watcher on the sixth box joins all
 * six digits and reports them through OnPasswordInputClick.finish, and clearPwd resets the boxes
 * and the cursor for another attempt. The close button only notifies the callback and leaves
 * dismissing to it.
 */
package com.melsaria.gxs.mvp.ui.View.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AlertPayPswDialog extends Dialog {

    private Context mContext;
    private GridView gridView;
    // 关闭按钮
    private LinearLayout vClose;
    private String messageNegative;
    private String messagePositive;
    private String messageSub;
    private String message;
    // 输入密码的位数
    private int currentIndex = -1;
    // 六个TextView
    private TextView[] tvList;
    private TextView vPayMoney;
    private TextView vRemainders;
    /**
     * Twelve key maps indexed by grid position, each holding its label under the key "name".
     */
    private ArrayList<Map<String, String>> valueList;
    private String strPassword;
    private OnPasswordInputClick onPasswordInput;

    /**
     * Renders each key cell from valueList; a recycled cell reuses the views looked up once and
     * kept in its ViewHolder tag.
     */
    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_pay_gride, null);
                viewHolder = new ViewHolder();
                viewHolder.btnKey = (TextView) convertView.findViewById(R.id.btn_keys);
                viewHolder.btnImage = (ImageView) convertView.findViewById(R.id.btn_image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Visibility is reset first so that a recycled cell does not keep the delete icon
            // shown for position 11.
            viewHolder.btnKey.setVisibility(View.VISIBLE);
            viewHolder.btnImage.setVisibility(View.GONE);
            viewHolder.btnKey.setText(valueList.get(position).get("name"));
            //将第10个按钮置为不可 点击并修改状态
            if (position == 9) {
                viewHolder.btnKey.setBackgroundResource(R.drawable.selector_white_gride);
                viewHolder.btnKey.setEnabled(false);
            }
            // Position 11 is the backspace key: its label is empty and the delete icon is shown
            // over it.
            if (position == 11) {
                viewHolder.btnKey.setBackgroundResource(R.drawable.selector_white_gride);
                viewHolder.btnImage.setVisibility(View.VISIBLE);
                viewHolder.btnImage.setImageResource(R.drawable.icon_pay_delete);
            }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return valueList.get(position);
        }

        @Override
        public int getCount() {
            return valueList.size();
        }
    };

    private final class ViewHolder {

        public TextView btnKey;
        public ImageView btnImage;
    }

    private AlertPayPswDialog(Context context, int theme) {
        super(context, theme);
    }

    public AlertPayPswDialog(Context context) {
        // The view is built once here, so setPayMoney, setRemainders and the callback setter can
        // all be called before show.
        super(context, R.style.selectorDialog);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.alert_dialog3, null);
        gridView = (GridView) view.findViewById(R.id.ad_keybord);
        vClose = (LinearLayout) view.findViewById(R.id.ad_close);
        vPayMoney = (TextView) view.findViewById(R.id.ad_money);
        vRemainders = (TextView) view.findViewById(R.id.ad_remainders);
        setCanceledOnTouchOutside(false);
        valueList = new ArrayList<Map<String, String>>();
        // The boxes must be bound before setOnFinishInput runs, because it attaches its watcher to
        // tvList[5].
        tvList = new TextView[6];
        tvList[0] = (TextView) view.findViewById(R.id.tv_pass1);
        tvList[1] = (TextView) view.findViewById(R.id.tv_pass2);
        tvList[2] = (TextView) view.findViewById(R.id.tv_pass3);
        tvList[3] = (TextView) view.findViewById(R.id.tv_pass4);
        tvList[4] = (TextView) view.findViewById(R.id.tv_pass5);
        tvList[5] = (TextView) view.findViewById(R.id.tv_pass6);
        setView();
        setOnFinishInput();
        setOnClick();
        setContentView(view);
    }

    private void setOnClick() {
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPasswordInput != null) {
                    onPasswordInput.close(AlertPayPswDialog.this);
                }
            }
        });
    }

    @Override
    public void show() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params);

        // 使对话框后面的界面变暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);

        super.show();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }


    private void setView() {
        Map<String, String> map;
        // Builds positions 0 to 11 as a phone-style pad: i from 1 to 9 gives the digits at
        // positions 0 to 8, i 10 gives the blank position 9, i 11 gives "0" at position 10, and i
        // 12 gives the blank backspace cell at position 11.
        for (int i = 1; i < 13; i++) {
            map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 12) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            }
            valueList.add(map);
        }
        gridView.setAdapter(adapter);
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 9 is excluded because it is the blank disabled cell; position 10 is the
                // zero key.
                if (position < 11 && position != 9) {  //点击数字按钮
                    // The pre-increment moves the cursor and then writes. For example, from -1,
                    // pressing "7" sets currentIndex to 0 and box 0 to "7". At 5, further digits
                    // are ignored.
                    if (currentIndex >= -1 && currentIndex < 5) {

                        tvList[++currentIndex].setText(valueList.get(position)
                                .get("name"));
                    }
                } else {
                    if (position == 11) { //点击退格键
                        // Holds only when currentIndex is at least 0. The current box is cleared
                        // and then the cursor steps back, so at 2 box 2 is emptied and
                        // currentIndex becomes 1. At -1 nothing happens.
                        if (currentIndex - 1 >= -1) {
                            tvList[currentIndex--].setText("");
                        }
                    }
                }
            }
        };
        gridView.setOnItemClickListener(itemClickListener);
    }

    private void setOnFinishInput() {
        // Completion is detected on the sixth box rather than in the click handler, so it fires as
        // soon as that box receives a digit.
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length 1 means a digit was just written. Clearing the box by backspace or
                // clearPwd gives length 0 and reports nothing. With digits 1 to 6 entered, the
                // joined password is "123456".
                if (editable.toString().length() == 1) {
                    strPassword = "";
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    if (onPasswordInput != null) {
                        onPasswordInput.finish(strPassword, AlertPayPswDialog.this);
                    }
                }
            }
        });
    }

    /**
     * A null amount leaves the previously shown text in place.
     */
    public void setPayMoney(String money) {
        if (money != null) {
            vPayMoney.setText(money);
        }
    }

    public void setRemainders(String remainders) {
        if (vRemainders != null) {
            // Shows the balance inside the available-balance label, closed with a full-width
            // parenthesis.
            vRemainders.setText("可用余额 (" + remainders + "）");
        }
    }

    /**
     * Resetting currentIndex to -1 makes the next digit land in the first box again; emptying the
     * sixth box here does not trigger finish.
     */
    public void clearPwd() {
        for (int i = 0; i < tvList.length; i++) {
            tvList[i].setText("");
        }
        currentIndex = -1;
        if (strPassword != null) {
            strPassword = "";
        }
    }

    public void setOnPasswordInputClick(OnPasswordInputClick onPasswordInput) {
        this.onPasswordInput = onPasswordInput;
    }

    public interface OnPasswordInputClick {
        public abstract void close(AlertPayPswDialog dialog);

        public abstract void finish(String psw, AlertPayPswDialog dialog);
    }
}
