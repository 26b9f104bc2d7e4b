/*
 * A quantity stepper made of a minus button, an editable number field and a plus button. Clicks
 * and typed text both update amount and notify OnAmountChangeListener, and steps that are blocked
 * call onError instead. setGoods_storage loads the limits and resets the amount to the minimum.
 * Nothing happens on a button click until setEnable(true) has been called.
 */
package com.daldelix.littlebee.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.shop.model.ShopGoodsUseful;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private long amount = 1;
    /**
     * Although the name suggests a count, onClick compares this value against the total price
     * (unitPrice × amount), just like usefulLimit.
     */
    private long maxAmount = 1;
    private long topLimit = 0;
    private long usedLimit = 0;
    private long unitPrice = 0;
    private long usefulLimit = 0;
    private long minAmount = 1;
    /**
     * Starts out false, so every click raises onError until setEnable(true) is called.
     */
    private boolean isEnable = false;

    private EditText amountEditText;
    private Button decreaseButton;
    private Button increaseButton;

    private OnAmountChangeListener listener;

    private static final String TAG = "AmountView";

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        amountEditText = findViewById(R.id.etAmount);
        decreaseButton = findViewById(R.id.btnDecrease);
        increaseButton = findViewById(R.id.btnIncrease);

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        amountEditText.addTextChangedListener(this);

        // Indexes 0 to 3 of the styleable are read as button text size, button width, amount text
        // size and edit width. With an explicit 150 px button width on a 1080 px screen where 60
        // dp is 180 px, the default edit width is 1080 − 180 − 300 = 600.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int buttonWidth = ta.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        int editWidth = ta.getDimensionPixelSize(3, DensityUtils.screenWidth - DensityUtils.dpToPx(60) - buttonWidth * 2);
        int amountSize = ta.getDimensionPixelSize(2, 0);
        int buttonSize = ta.getDimensionPixelSize(0, 0);
        ta.recycle();

        // Both buttons share one LayoutParams with the resolved width and full height.
        LayoutParams layoutParams = new LayoutParams(buttonWidth,
                LayoutParams.MATCH_PARENT);

        decreaseButton.setLayoutParams(layoutParams);
        increaseButton.setLayoutParams(layoutParams);

        if (buttonSize != 0) {
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonSize);
        }
        layoutParams = new LayoutParams(editWidth,
                LayoutParams.MATCH_PARENT);
        amountEditText.setLayoutParams(layoutParams);

        if (amountSize != 0) {
            amountEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountSize);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field sets amount to 0 and does not notify the listener. A typed value below
        // the minimum is replaced through setText, which runs this method again with the minimum,
        // and that run notifies. parseLong has no catch here.
        if (s.toString().isEmpty()) {
            amount = 0;
        }else {
            amount = Long.parseLong(s.toString());
            if (amount < minAmount) {
                setText(minAmount);
            }else {
                if (listener != null) {
                    listener.onAmountChanged(this, amount);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!isEnable) {
            showError("");
            return;
        }

        int id = v.getId();

        // Decrease stops at minAmount, and a click at the minimum reports onError instead.
        if (id == R.id.btnDecrease) {
            if (amount > minAmount) {
                amount = amount - 1;
                setText(amount);
                if (listener != null) {
                    listener.onAmountChanged(this, amount);
                }
            } else {
                showError("");
            }
        } else if (id == R.id.btnIncrease) {

            // Price is unitPrice × the amount after the increment, e.g. 10 × 4 = 40 when amount is 3.
            float price = unitPrice * (amount + 1);

            // Both limits are checked against the total price. With unitPrice 10, amount 3,
            // usefulLimit 50 and maxAmount 35, the price is 40: it passes the first check but
            // fails the second, so onError fires and the amount stays 3.
            if (price <= usefulLimit && price <= maxAmount) {
                amount = amount + 1;
                setText(amount);
                if (listener != null) {
                    listener.onAmountChanged(this, amount);
                }
            }else {
                showError("");
            }
        }
        // Runs after every enabled click, including blocked steps, so the field stops editing when
        // a button is used.
        amountEditText.clearFocus();
    }

    private void showError(String error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Changing the text fires afterTextChanged, which also notifies the listener for any value at
     * or above minAmount. The cursor is then moved to the end of the new text.
     */
    private void setText(long value) {
        String text = String.valueOf(value);
        amountEditText.setText(text);

        amountEditText.setSelection(text.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }



    public interface OnAmountChangeListener {
        void onAmountChanged(View view, long amount);
        void onError(String message);
    }

    /**
     * Also controls whether the field can take focus by touch, so typing is blocked along with the
     * clicks.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
        this.amountEditText.setFocusableInTouchMode(enable);
    }

    /**
     * Replaces every limit from the goods record, then sets the amount to min_number and shows it.
     */
    public void setGoods_storage(ShopGoodsUseful goods_storage) {
        minAmount = goods_storage.getMin_number();

        maxAmount = goods_storage.getAccount_useful();
        usedLimit = goods_storage.getUsed_limit();
        topLimit = goods_storage.getTop_limit();
        unitPrice = goods_storage.getUnit_price();
        usefulLimit = goods_storage.getUseful_limit();
        amount = minAmount;
        setText(amount);
    }

    /**
     * Reads the displayed text rather than the amount field. Empty text returns 0.
     */
    public long getAmount() {
        String amountStr = amountEditText.getText().toString().trim();
        if (ZeroPadUtils.isNotEmpty(amountStr)) {
            return Long.parseLong(amountStr);
        }
        return 0L;
    }
}
