package com.studio.sfkr.healthier.common.net.support.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * Holds a content item's details and can cross a Parcel. The outer object, Author and
 * AuthorExtraProperties each write and read their own fields, and the outer object nests the other
 * two plus a list of Tags. A full copy therefore runs outer writeToParcel, then Tags, Author and
 * AuthorExtraProperties, and comes back through the matching Parcel constructors. Only fields
 * declared here travel: success, unAuthorizedRequest and error inherited from BaseResponse are not
 * written, so a copy read from a Parcel has them false and null.
 */
public class VideoDetailsResponce extends BaseResponse implements Parcelable {
    private String id;
    private String title;
    private String content;
    private String introduction;
    private String coverImageUrl;
    private List<Tags> tags;
    private Author author;
    private AuthorExtraProperties authorExtraProperties;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public Author getAuthor() {
        return author;
    }

    public AuthorExtraProperties getAuthorExtraProperties() {
        return authorExtraProperties;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument one, so this keeps new
     * VideoDetailsResponce() compiling.
     */
    public VideoDetailsResponce() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, the tag list, the author,
     * then the extra properties. A null list written by writeTypedList comes back null from
     * createTypedArrayList, and a null author or extra properties comes back null from
     * readParcelable.
     */
    protected VideoDetailsResponce(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.introduction = in.readString();
        this.coverImageUrl = in.readString();
        this.tags = in.createTypedArrayList(Tags.CREATOR);
        this.author = in.readParcelable(Author.class.getClassLoader());
        this.authorExtraProperties = in.readParcelable(AuthorExtraProperties.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is passed on to the nested writeParcelable calls, so they see the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.introduction);
        dest.writeString(this.coverImageUrl);
        // writeTypedList writes each Tags through Tags.writeToParcel without a class name, which
        // is why the reader must name Tags.CREATOR.
        dest.writeTypedList(this.tags);
        // writeParcelable records the class name ahead of the object, so readParcelable needs a
        // class loader that can find it; Author's own loader is passed for that.
        dest.writeParcelable(this.author, flags);
        dest.writeParcelable(this.authorExtraProperties, flags);
    }

    public static final Creator<VideoDetailsResponce> CREATOR = new Creator<VideoDetailsResponce>() {
        @Override
        public VideoDetailsResponce createFromParcel(Parcel source) {
            return new VideoDetailsResponce(source);
        }

        @Override
        public VideoDetailsResponce[] newArray(int size) {
            return new VideoDetailsResponce[size];
        }
    };

    /**
     * Author with id, name and head image URL, parcelled as three strings in that order.
     */
    public static class Author implements Parcelable {
        private String authorId;
        private String name;
        private String headImageUrl;

        public String getAuthorId() {
            return authorId;
        }

        public String getName() {
            return name;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public Author() {
        }

        protected Author(Parcel in) {
            this.authorId = in.readString();
            this.name = in.readString();
            this.headImageUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.authorId);
            dest.writeString(this.name);
            dest.writeString(this.headImageUrl);
        }

        public static final Creator<Author> CREATOR = new Creator<Author>() {
            @Override
            public Author createFromParcel(Parcel source) {
                return new Author(source);
            }

            @Override
            public Author[] newArray(int size) {
                return new Author[size];
            }
        };
    }

    /**
     * Holds one int level, parcelled as a single int; it is 0 when unset.
     */
    public static class AuthorExtraProperties implements Parcelable {
        private int level;

        public int getLevel() {
            return level;
        }

        public AuthorExtraProperties() {
        }

        protected AuthorExtraProperties(Parcel in) {
            this.level = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.level);
        }

        public static final Creator<AuthorExtraProperties> CREATOR = new Creator<AuthorExtraProperties>() {
            @Override
            public AuthorExtraProperties createFromParcel(Parcel source) {
                return new AuthorExtraProperties(source);
            }

            @Override
            public AuthorExtraProperties[] newArray(int size) {
                return new AuthorExtraProperties[size];
            }
        };
    }
}
