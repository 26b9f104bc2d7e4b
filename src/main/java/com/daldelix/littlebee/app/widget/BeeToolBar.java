/*
 * Title bar that inflates its own layout through a view binding. It routes the base class's title,
 * navigation icon, back click and loading calls into views of that layout. The inherited title is
 * kept empty while the text goes to the centered title view. The right side offers either a text
 * area (rightView, optionally with a tag icon) or an image button (rightIcon), and
 * setRightViewClick attaches the listener to whichever of the two is visible.
 */
package com.daldelix.littlebee.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import androidx.annotation.DrawableRes;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.R;

import app.binding.BeeToolbarBinding;

public class BeeToolBar extends BaseTitleView {
    /**
     * Public so that screens can reach the views of the inflated layout directly.
     */
    public BeeToolbarBinding binding;

    public BeeToolBar(Context context) {
        super(context);
        initView();
    }

    public BeeToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BeeToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // Inflates with this view as parent, so the layout's views become children of the toolbar.
        binding = BeeToolbarBinding.inflate(LayoutInflater.from(getContext()), this);
        setNavigationContentDescription("ivbackbtn");
        setTitleMarginStart(0);
        setTitleMarginEnd(0);
        // A null can't match the int override below, so this call goes to another overload and
        // doesn't touch the bound back view.
        setNavigationIcon(null);
        setMinimumHeight(DensityUtils.dp2px(50));
        setContentInsetsAbsolute(0, 0);
        setPopupTheme(R.style.ToolbarTheme);
        setTitleMarginEnd(0);
        setTitle("");
        setBackgroundResource(R.drawable.bottom_line);
        // Fixed height of 50 dp, matching the minimum height set above.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(50)));

    }

    @Override
    public void showLoading(boolean visable, int textResId) {
        if (visable) {
            binding.loadingLayout.setVisibility(VISIBLE);
            // A resource id of 0 or less keeps the previous text, so the loading row can be shown
            // with its current caption.
            if (textResId > 0) {
                binding.loadingText.setText(textResId);
            }
        } else {
            binding.loadingLayout.setVisibility(GONE);
        }

    }

    @Override
    public void showLoading(boolean visable, String text) {
        if (visable) {
            binding.loadingLayout.setVisibility(VISIBLE);
            // Text that isNotEmpty rejects likewise keeps the previous caption.
            if (ZeroPadUtils.isNotEmpty(text)) {
                binding.loadingText.setText(text);
            }
        } else {
            binding.loadingLayout.setVisibility(GONE);
        }

    }

    public void showRightText(int text_res, int rightImg) {
        binding.rightTitle.setText(text_res);
        binding.rightIcon.setImageResource(rightImg);
        // Shows the text area with its tag icon and hides rightIcon, so the image passed here is
        // loaded into the hidden icon and stays unseen until rightIcon is shown again.
        binding.titleTagIcon.setVisibility(VISIBLE);
        binding.rightIcon.setVisibility(GONE);
        binding.rightView.setVisibility(VISIBLE);
    }

    public void showRightImageWithText(String string, int rightImg) {
        binding.rightTitle.setText(string);
        binding.rightIcon.setImageResource(rightImg);
        binding.titleTagIcon.setVisibility(VISIBLE);
        // Unlike showRightText, this leaves rightIcon's visibility as it was.
        binding.rightView.setVisibility(VISIBLE);
    }

    public void showRightImage(int rightImg) {
        // An id of 0 keeps the current image but still shows the icon; rightView is hidden, so a
        // later setRightViewClick binds to the icon.
        if (rightImg != 0) {
            binding.rightIcon.setImageResource(rightImg);
        }
        binding.rightIcon.setVisibility(VISIBLE);
        binding.rightView.setVisibility(GONE);
    }

    public void applyDefaultStyle() {
        // Resolves to the int override below, so the ring arrow goes onto the bound back view.
        setNavigationIcon(R.drawable.ic_back_ring);
        setBackgroundColor(Color.parseColor("#F5F6FA"));
    }

    public void setBackOnclick(OnClickListener clickListener) {
        binding.backIcon.setOnClickListener(clickListener);
    }


    public void setIvRightBtn(int rightImg) {
        binding.rightIcon.setImageResource(rightImg);
        binding.rightIcon.setVisibility(VISIBLE);
    }


    public void setRightText(String text) {
        binding.rightTitle.setText(text);
        binding.rightView.setVisibility(VISIBLE);
        // Text only: both the tag icon and rightIcon are hidden.
        binding.titleTagIcon.setVisibility(GONE);
        binding.rightIcon.setVisibility(GONE);
    }

    public void setRightTextDrawable(int drawable_res) {
        Drawable draw = ContextCompat.getDrawable(getContext(), drawable_res);
        // setCompoundDrawables draws only within bounds that are already set, so the drawable
        // first gets its minimum width and height as bounds.
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        binding.rightTitle.setCompoundDrawables(draw, null, null, null);
        // Clears the text so the drawable stands alone at the start of the right area.
        binding.rightTitle.setText("");
        binding.rightView.setVisibility(VISIBLE);
    }

    public void setRightViewClick(OnClickListener listener) {
        // rightView takes priority when visible. Otherwise rightIcon must be visible; with neither
        // shown, the call throws NullPointerException saying that no visible button was found.
        if (binding.rightView.getVisibility() == VISIBLE) {
            binding.rightView.setOnClickListener(listener);
        } else {
            if (binding.rightIcon.getVisibility() != VISIBLE) {
                throw new NullPointerException("未发现可见的按钮");
            }
            binding.rightIcon.setOnClickListener(listener);
        }
    }

    public void setRightColor(int color) {
        binding.rightTitle.setTextColor(color);
    }

    public ImageView getIvRightBtn() {
        return binding.rightIcon;
    }

    @Override
    public void setNavigationIcon(@DrawableRes int resId) {
        binding.backIcon.setImageResource(resId);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        binding.backIcon.setOnClickListener(listener);
    }

    // 父类标题置空，标题显示在自定义的标题视图中
    @Override
    public void setTitle(int resId) {
        super.setTitle("");
        setTitleText(resId);
    }

    @Override
    public void setTitleText(String titleText) {
        // Empty titles are ignored, so the last non-empty title stays.
        if (ZeroPadUtils.isNotEmpty(titleText)) {
            binding.centerTitle.setText(titleText);
        }
    }

    public void setTitle(String titleText) {
        super.setTitle("");
        setTitleText(titleText);
    }

    public void setTitleText(int titleId) {
        // Ids of 0 or less are skipped, so setTitle(0) leaves the current title.
        if (titleId > 0) {
            setTitleText(getResources().getString(titleId));
        }
    }

    public void setTitleSuper(String title) {
        // Goes through setTitle(String), where setTitleText ignores the empty text. The centered
        // title therefore keeps its text while the inherited title shows the given one.
        setTitle("");
        super.setTitle(title);
    }

    public void setRightText(int textResId) {
        // The resource is read at once, so an unknown id throws Resources.NotFoundException.
        setRightText(getResources().getString(textResId));
    }



}
