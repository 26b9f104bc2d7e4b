/*
 * Binds leaderboard rows for a load-more list, with display rules chosen by rankType, a string
 * resource id passed to setRankType before binding. For each UserRankEntity, bindItemViewHolder
 * works out the rank text and loads a round avatar through one application-wide Glide
 * RequestManager. It then colors the rank, highlights the signed-in user's row on some boards, and
 * picks which score field fills the token column. Tapping a row opens that user's personal page
 * when the entry has a user id.
 */
package com.daldelix.littlebee.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.user.model.UserInfoBean;
import com.daldelix.littlebee.user.model.UserRankEntity;
import com.daldelix.littlebee.user.utils.UserNavigator;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter;

import app.session.UserSession;

/**
 * <p>Description:榜单列表</p>
 */
public class UserRankAdapter extends BaseLoadmoreAdapter<UserRankEntity, UserRankAdapter.UserRankViewHolder> {

    /**
     * Holds a string resource id naming the board; 0 matches no case in the switch below, so
     * score_total is shown and no user highlighting is done.
     */
    private int rankType=0;
    /**
     * Crops avatars to a circle at 50x50 and uses the app icon both while loading and when the
     * load fails.
     */
    private RequestOptions requestOptions=RequestOptions.circleCropTransform().override(50,50)
            .placeholder(R.mipmap.app_icon)
            .error(R.mipmap.app_icon)
            ;
    /**
     * Bound to the application instance, so avatar requests follow the application's lifecycle
     * rather than that of any screen showing the list.
     */
    private RequestManager requestManager=Glide.with(BeeApplication.getInstance());

    @Override
    public void bindItemViewHolder(@NonNull final UserRankViewHolder holder, final int position) {
        final UserRankEntity userRankEntity = getItem(position);
        int rank;
        String rankStr = "";
        // A sort of -1 means the entry carries no rank of its own, so the list position is used:
        // position 0 shows "1", position 4 shows "5".
        if(userRankEntity.getSort()==-1){

           rank = position+1;

           rankStr=String.valueOf(rank);

          }else{

            rank = userRankEntity.getSort();

            // On the week, wifi, ad and war boards a sort of 0 means the user is unranked and
            // shows "-"; on other boards 0 is printed as it is.
            boolean isEmpty = (rankType == R.string.user_rank_week_title || rankType == R.string.user_rank_wifi || rankType == R.string.user_rank_ad || rankType == R.string.user_rank_war) && userRankEntity.getSort() == 0;
            if(isEmpty){
                rankStr = "-";
            }else{
                rankStr=String.valueOf(rank);
            }
        }

        holder.rankText.setText(rankStr);

        // The same shared options go with every avatar request from this adapter.
        //用户头像展示
        requestManager.load(UrlConfig.toAbsoluteUrl(userRankEntity.getUser_avatar()))
                .apply(requestOptions)
                .into(holder.avatarImage)
        ;
        //用户标识

        holder.nameText.setText(userRankEntity.getUser_name());
        // Default coloring: ranks up to 2, including 0 from an unranked entry, use colorPrimary;
        // the switch below may recolor this.
        if (rank <= 2) {
            holder.rankText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
        }else{
            holder.rankText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_grey));

        }

        switch (rankType) {
            case R.string.user_rank_ad:
            case R.string.user_rank_war:
            case R.string.user_rank_wifi:
            case R.string.user_rank_week_income:
                // When no user is signed in, the rank color set above stays, and name, model and
                // token colors are not touched.
                UserInfoBean userInfo = UserSession.getUserInfo();
                if(userInfo!=null){
                    // The signed-in user's row is highlighted in colorPrimary across rank, name,
                    // model and token; an entry with a null user id never matches.
                    boolean isUser= userRankEntity.getUser_id()!=null && userRankEntity.getUser_id().equals(userInfo.getUser_id());
                    if(isUser){
                        holder.rankText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
                        holder.nameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
                        holder.modelText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
                        holder.tokenText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
                    }else{
                        // Other rows on these boards use colorPrimary only for ranks 1 to 3, so
                        // rank 0 turns grey here, unlike under the default rule.
                        if (rank <= 3&&rank>0) {
                            holder.rankText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
                        }else{
                            holder.rankText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_grey));
                        }
                        holder.nameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_171717));
                        holder.modelText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_171717));
                        holder.tokenText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_grey));
                    }
                }

                String score = userRankEntity.getScore_total();

                // Only the war board shows a score of exactly "0" as "-".
                boolean isEmpty = rankType == R.string.user_rank_war && "0".equals(score);

                if(isEmpty){
                    score ="-";
                }
                holder.tokenText.setText(score);


                break;
            // Each remaining board shows its own field: used_score for the week board,
            // change_score for yesterday's, and score_total otherwise.
            case R.string.user_rank_week_title:
                holder.tokenText.setText(userRankEntity.getUsed_score());
                break;
            case R.string.user_rank_yestoday_title:
                holder.tokenText.setText(userRankEntity.getChange_score());
                break;
            default:
                holder.tokenText.setText(userRankEntity.getScore_total());
                break;
        }

        holder.modelText.setText(userRankEntity.getDevice_model());

        holder.itemView.setOnClickListener(v -> onItemClick(userRankEntity,holder,v));

    }

    @Override
    public UserRankViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_rank_item, parent, false);
        return new UserRankViewHolder(view);
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    /**
     * Static, so it holds no adapter reference; taps on entries whose user id fails
     * ZeroPadUtils.isNotEmpty do nothing.
     */
    private static void onItemClick(UserRankEntity userRankEntity,UserRankViewHolder holder,View view){
        if (ZeroPadUtils.isNotEmpty(userRankEntity.getUser_id())) {
            UserNavigator.openPersonal(holder.itemView.getContext(),userRankEntity.getUser_id());
        }
    }

    public class UserRankViewHolder extends RecyclerView.ViewHolder {
        public UserRankViewHolder(View v) {
            super(v);
            rankText = v.findViewById(R.id.tv_rank_number);
            tokenText = v.findViewById(R.id.tvToken);
            avatarImage = v.findViewById(R.id.iv_user_icon);
            nameText = v.findViewById(R.id.tv_user_name);
            modelText = v.findViewById(R.id.tv_phone_model);

        }

        public TextView rankText;
        public TextView tokenText;
        public ImageView avatarImage;
        public TextView nameText;
        public TextView modelText;
    }
}
