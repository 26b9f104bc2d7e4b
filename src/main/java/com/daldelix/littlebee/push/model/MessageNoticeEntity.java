package com.daldelix.littlebee.push.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One real-time notice from the WebSocket (daily first-photo reward, admin notice, level-up, war
 * reward), handed to HomeDailyTaskDialog under the "entity" extra. The dialog reads it through the
 * getters getId() to isShowImage().
 */
public class MessageNoticeEntity implements Parcelable {
    private String id;
    private String imageUrl;
    private int level;
    private String content;
    private MessageIndex type;
    private String title;
    private boolean showImage;

    public MessageNoticeEntity() {
    }

    protected MessageNoticeEntity(Parcel in) {
        id = in.readString();
        imageUrl = in.readString();
        level = in.readInt();
        content = in.readString();
        type = in.readParcelable(MessageIndex.class.getClassLoader());
        title = in.readString();
        showImage = in.readByte() != 0;
    }

    public static final Creator<MessageNoticeEntity> CREATOR = new Creator<MessageNoticeEntity>() {
        @Override
        public MessageNoticeEntity createFromParcel(Parcel in) {
            return new MessageNoticeEntity(in);
        }

        @Override
        public MessageNoticeEntity[] newArray(int size) {
            return new MessageNoticeEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imageUrl);
        dest.writeInt(level);
        dest.writeString(content);
        dest.writeParcelable(type, flags);
        dest.writeString(title);
        dest.writeByte((byte) (showImage ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The notice id (admin notices), returned to the caller to be marked read. */
    public String getId() {
        return id;
    }

    /** The image URL of a reward notice. */
    public String getImageUrl() {
        return imageUrl;
    }

    /** The new level of a level-up notice. */
    public int getLevel() {
        return level;
    }

    /** The HTML content of an admin notice. */
    public String getContent() {
        return content;
    }

    /** The kind of notice. */
    public MessageIndex getType() {
        return type;
    }

    /** The title of an admin notice. */
    public String getTitle() {
        return title;
    }

    /** Whether the notice is shown as an image. */
    public boolean isShowImage() {
        return showImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(MessageIndex type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }
}
