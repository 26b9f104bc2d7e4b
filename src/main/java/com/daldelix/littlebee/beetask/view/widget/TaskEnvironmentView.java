/*
 * A text label that turns a TaskEnvironmentEntity into one line of fields tagged B:, A:, D: and
 * L:, plus any trailing text from getEndStr. It starts hidden and setEntity shows it. formatValue
 * turns numeric strings into two-decimal text or n/a.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.model.entity.TaskEnvironmentEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TaskEnvironmentView extends AppCompatTextView {
    public TaskEnvironmentView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Hidden until setEntity runs; the text is 10sp, white and centered, with 8dp side padding and
     * 5dp top and bottom padding.
     */
    public void initView() {
        setVisibility(GONE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.bg_trans);
        int paddingV = DensityUtils.dp2px(5);
        setPadding(DensityUtils.dp2px(8), paddingV, DensityUtils.dp2px(8), paddingV);
        setGravity(Gravity.CENTER);
    }

    /**
     * Each field is prefixed with a space, so the text starts with one. For example, pressure
     * "1013.25", altitude "abc", size "0" and light "3" give " B:1013.25 A:n/a D:yes L:3.00".
     */
    public void setEntity(TaskEnvironmentEntity environment) {
        StringBuilder sb = new StringBuilder();
        String pressure = environment.getPressure();
        sb.append(" ").append("B:").append(formatValue(pressure));

        String althtude = environment.getAlthtude();
        sb.append(" ").append("A:").append(formatValue(althtude));

        if (ZeroPadUtils.isNotEmpty(environment.getSize())) {
            String size = environment.getSize();
            // A size above zero reads as no, and zero or below as yes. Non-numeric text is kept
            // only if it is exactly "no" or "yes"; anything else gives n/a.
            String val = "n/a";
            try {
                double temp = Double.parseDouble(size);
                if (temp > 0) {
                    val = "no";
                } else {
                    val = "yes";
                }
            } catch (Exception e) {
                if ("no".equals(size) || "yes".equals(size)) {
                    val = size;
                }
            }

            sb.append(" ").append("D:").append(val);
        } else {
            sb.append(" ").append("D:").append("n/a");
        }

        String ligth = environment.getLight();
        sb.append(" ").append("L:").append(formatValue(ligth));
        if (ZeroPadUtils.isNotEmpty(environment.getEndStr())) {
            sb.append(" ").append(environment.getEndStr());
        }
        String res = sb.toString();
        if (ZeroPadUtils.isNotEmpty(res)) {
            setVisibility(VISIBLE);
            setText(res);
        } else {
            setVisibility(GONE);
        }

    }


    /**
     * Input that ZeroPadUtils.isNotEmpty rejects, or that does not parse, gives n/a. Anything
     * below 0.01, negatives included, gives "0". "NaN" and "Infinity" do parse, but they make the
     * BigDecimal constructor throw, so they also end as n/a.
     */
    public static String formatValue(String val) {
        if (ZeroPadUtils.isNotEmpty(val)) {
            try {
                // The string is parsed as a float, so only about seven significant digits survive
                // before rounding.
                double temp = Float.parseFloat(val);
                if (temp < 0.01) {
                    return "0";
                } else {
                    // The float's shortest decimal form is rounded, so "2.345" gives 2.35 and
                    // "1.005" gives 1.01.
                    BigDecimal bd = new BigDecimal(Float.toString((float) temp));
                    bd = bd.setScale(2, RoundingMode.HALF_UP);
                    return bd.toString();
                }
            } catch (Exception e) {

            }
        }
        return "n/a";
    }

    public TaskEnvironmentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskEnvironmentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
