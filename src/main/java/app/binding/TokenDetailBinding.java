/*
 * Inflates or wraps the token detail fragment layout and keeps typed references to its fifteen
 * child views under a NestedScrollView root. The three-argument inflate builds the tree detached,
 * attaches it only when asked, and always finishes in bind. bind looks up each child id in the
 * same order as the constructor parameters and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. Otherwise it casts the root and constructs
 * the binding in one call. Fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * 底币详情页面视图绑定类
 */
public final class TokenDetailBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView so getRoot can hand callers the scrolling container without a
     * cast; bind enforces this type through its own cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    /** 底币信息 */
    @NonNull
    public final ConstraintLayout clTokenInfoTokendetail;

    /** 今日收入 */
    @NonNull
    public final LinearLayout llTodayIncome;

    /** 底币来源 */
    @NonNull
    public final LinearLayout llTokenFrom;

    /** 底币信息布局 */
    @NonNull
    public final LinearLayout llTokeninfoTokendetail;

    /** 总兑换 */
    @NonNull
    public final LinearLayout llTotalExchangeTokendetail;

    /** 总收益 */
    @NonNull
    public final LinearLayout llTotalIncomeTokendetail;

    /** 当前底币 */
    @NonNull
    public final AppCompatTextView tvCurrentToken;

    /** 今日收入数量 */
    @NonNull
    public final AppCompatTextView tvTodayIncome;

    /** 今日收入文本 */
    @NonNull
    public final AppCompatTextView tvTodayIncomeTextTokendetail;

    /**
     * Holds the view with id tv_token_now; it is bound and required exactly like the documented
     * fields.
     */
    @NonNull
    public final AppCompatTextView tvTokenNow;

    /** 总兑换文本 */
    @NonNull
    public final AppCompatTextView tvTotalExchangeTextTokendetail;

    /** 总收益数量 */
    @NonNull
    public final AppCompatTextView tvTotalIncome;

    /** 总收益文本 */
    @NonNull
    public final AppCompatTextView tvTotalIncomeTextTokendetail;

    /** 底币使用 */
    @NonNull
    public final AppCompatTextView tvTotalUsed;

    /** 加载遮罩 */
    @NonNull
    public final FrameLayout vLoading;

    /**
     * Private so that instances only come from bind, which makes sure every argument is non-null
     * before calling it.
     */
    private TokenDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout clTokenInfoTokendetail,
            @NonNull LinearLayout llTodayIncome,
            @NonNull LinearLayout llTokenFrom,
            @NonNull LinearLayout llTokeninfoTokendetail,
            @NonNull LinearLayout llTotalExchangeTokendetail,
            @NonNull LinearLayout llTotalIncomeTokendetail,
            @NonNull AppCompatTextView tvCurrentToken,
            @NonNull AppCompatTextView tvTodayIncome,
            @NonNull AppCompatTextView tvTodayIncomeTextTokendetail,
            @NonNull AppCompatTextView tvTokenNow,
            @NonNull AppCompatTextView tvTotalExchangeTextTokendetail,
            @NonNull AppCompatTextView tvTotalIncome,
            @NonNull AppCompatTextView tvTotalIncomeTextTokendetail,
            @NonNull AppCompatTextView tvTotalUsed,
            @NonNull FrameLayout vLoading) {
        // Assignments only store references; no view is modified while binding.
        this.rootView = rootView;
        this.clTokenInfoTokendetail = clTokenInfoTokendetail;
        this.llTodayIncome = llTodayIncome;
        this.llTokenFrom = llTokenFrom;
        this.llTokeninfoTokendetail = llTokeninfoTokendetail;
        this.llTotalExchangeTokendetail = llTotalExchangeTokendetail;
        this.llTotalIncomeTokendetail = llTotalIncomeTokendetail;
        this.tvCurrentToken = tvCurrentToken;
        this.tvTodayIncome = tvTodayIncome;
        this.tvTodayIncomeTextTokendetail = tvTodayIncomeTextTokendetail;
        this.tvTokenNow = tvTokenNow;
        this.tvTotalExchangeTextTokendetail = tvTotalExchangeTextTokendetail;
        this.tvTotalIncome = tvTotalIncome;
        this.tvTotalIncomeTextTokendetail = tvTotalIncomeTextTokendetail;
        this.tvTotalUsed = tvTotalUsed;
        this.vLoading = vLoading;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TokenDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes a null parent and false, so the root gets no parent
        // layout parameters and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TokenDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets the parent shape layout parameters without
        // adding the view. The addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tokendetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TokenDetailBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress. The labeled block lets any
        // failed lookup jump straight to the error path with that id still set.
        int id;
        missingId:
        {
            // These ids use underscore names while the fields are camelCase, so
            // cl_token_info_tokendetail maps to clTokenInfoTokendetail; a renamed id in the layout
            // must be matched here.
            id = R.id.cl_token_info_tokendetail;
            ConstraintLayout clTokenInfoTokendetail = ViewBindings.findChildViewById(rootView, id);
            if (clTokenInfoTokendetail == null) {
                break missingId;
            }

            id = R.id.ll_today_income;
            LinearLayout llTodayIncome = ViewBindings.findChildViewById(rootView, id);
            if (llTodayIncome == null) {
                break missingId;
            }

            id = R.id.ll_token_from;
            LinearLayout llTokenFrom = ViewBindings.findChildViewById(rootView, id);
            if (llTokenFrom == null) {
                break missingId;
            }

            id = R.id.ll_tokeninfo_tokendetail;
            LinearLayout llTokeninfoTokendetail = ViewBindings.findChildViewById(rootView, id);
            if (llTokeninfoTokendetail == null) {
                break missingId;
            }

            id = R.id.ll_total_exchange_tokendetail;
            LinearLayout llTotalExchangeTokendetail = ViewBindings.findChildViewById(rootView, id);
            if (llTotalExchangeTokendetail == null) {
                break missingId;
            }

            id = R.id.ll_total_income_tokendetail;
            LinearLayout llTotalIncomeTokendetail = ViewBindings.findChildViewById(rootView, id);
            if (llTotalIncomeTokendetail == null) {
                break missingId;
            }

            id = R.id.tv_current_token;
            AppCompatTextView tvCurrentToken = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentToken == null) {
                break missingId;
            }

            id = R.id.tv_today_income;
            AppCompatTextView tvTodayIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayIncome == null) {
                break missingId;
            }

            // Lookups continue in fixed order. If, for example, tv_today_income_text_tokendetail
            // and vLoading were both missing, the exception would name
            // tv_today_income_text_tokendetail, since vLoading is never reached.
            id = R.id.tv_today_income_text_tokendetail;
            AppCompatTextView tvTodayIncomeTextTokendetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayIncomeTextTokendetail == null) {
                break missingId;
            }

            id = R.id.tv_token_now;
            AppCompatTextView tvTokenNow = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenNow == null) {
                break missingId;
            }

            id = R.id.tv_total_exchange_text_tokendetail;
            AppCompatTextView tvTotalExchangeTextTokendetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalExchangeTextTokendetail == null) {
                break missingId;
            }

            id = R.id.tv_total_income;
            AppCompatTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalIncome == null) {
                break missingId;
            }

            id = R.id.tv_total_income_text_tokendetail;
            AppCompatTextView tvTotalIncomeTextTokendetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalIncomeTextTokendetail == null) {
                break missingId;
            }

            id = R.id.tv_total_used;
            AppCompatTextView tvTotalUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalUsed == null) {
                break missingId;
            }

            // vLoading is the last lookup, so reaching the return below means all fifteen children
            // were found.
            id = R.id.vLoading;
            FrameLayout vLoading = ViewBindings.findChildViewById(rootView, id);
            if (vLoading == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a NestedScrollView,
            // after all lookups have already succeeded.
            return new TokenDetailBinding((NestedScrollView) rootView, clTokenInfoTokendetail,
                    llTodayIncome, llTokenFrom, llTokeninfoTokendetail, llTotalExchangeTokendetail,
                    llTotalIncomeTokendetail, tvCurrentToken, tvTodayIncome,
                    tvTodayIncomeTextTokendetail, tvTokenNow, tvTotalExchangeTextTokendetail,
                    tvTotalIncome, tvTotalIncomeTextTokendetail, tvTotalUsed, vLoading);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // error message, such as one ending in id/vLoading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
