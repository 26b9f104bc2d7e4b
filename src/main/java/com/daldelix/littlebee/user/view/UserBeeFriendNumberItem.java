/*
 * A vertical, horizontally centered LinearLayout that inflates a layout holding a label, a number
 * and a token text view. Every constructor runs init, which finds the three views that the setters
 * use. When XML attributes are present, init applies the label text and the token visibility from
 * them.
 */
package com.daldelix.littlebee.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;

public class UserBeeFriendNumberItem extends LinearLayout {
    private TextView tableName;
    private TextView numberView;
    private TextView tokenView;

    public UserBeeFriendNumberItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public UserBeeFriendNumberItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public UserBeeFriendNumberItem(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.mine_bee_friend_numberitem, this);
        tableName = findViewById(R.id.tvTableName);
        numberView = findViewById(R.id.tvNumber);
        tokenView = findViewById(R.id.tvToken);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);
        if (attrs != null) {
            // Attributes are read by index, with 0 as the label text and 1 as the token
            // visibility, so reordering the styleable's attributes changes what each index reads.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UserBeeFriendNumberItem);
            String tableNametxt = typedArray.getString(0);
            // Empty text leaves the label that the inflated layout defines.
            if (ZeroPadUtils.isNotEmpty(tableNametxt))
                tableName.setText(tableNametxt);
            // The default is false, so an XML use without this attribute hides the token view. The
            // code-only constructor skips this block and keeps the layout's own visibility.
            boolean tokenVisiable = typedArray.getBoolean(1, false);
            if (tokenVisiable) {
                tokenView.setVisibility(VISIBLE);
            } else {
                tokenView.setVisibility(GONE);
            }
            // Returns the TypedArray to the framework; it must not be read after this call.
            typedArray.recycle();
        }
    }

    public void setTableName(String tableNameText) {
        tableName.setText(tableNameText);
    }

    public void setTvNumber(String tvNumberText) {
        numberView.setText(tvNumberText);
    }

    public void setTvToken(String tvTokenText) {
        tokenView.setText(tvTokenText);
    }

    public void setTokenVisible(boolean visible) {
        if (visible) {
            tokenView.setVisibility(VISIBLE);
        } else {
            tokenView.setVisibility(GONE);
        }
    }
}
