/*
 * Holds one article's image, title, description, series, seo, id, issue number and publication
 * date behind paired setters and getters, with toString dumping every field for logging.
 */
package com.dranelix.api.client.journal.pojo;

/**
 * Represents article details
 */
public class InternalArticleData {

    private InternalArticleDataImage image;

    /**
     * Stored as head but exposed through setTitle and getTitle; Gson, which other classes in this
     * package use, matches fields by name, so any JSON key for this value would be head unless
     * renamed.
     */
    private InternalArticleDataTitle head;

    /**
     * Likewise the description lives in sell and is reached through setDescription and
     * getDescription.
     */
    private InternalArticleDataDescription sell;

    private InternalArticleDataCategory series;

    private InternalArticleDataSubcategory seo;

    /**
     * Boxed, so it holds null until set.
     */
    private Integer id;

    private String issueNumber;

    private String publicationDate;

    public void setImage(InternalArticleDataImage internalArticleDataImage) {
        this.image = internalArticleDataImage;
    }

    public InternalArticleDataImage getImage() {
        return this.image;
    }

    public void setTitle(InternalArticleDataTitle internalArticleDataTitle) {
        this.head = internalArticleDataTitle;
    }

    public InternalArticleDataTitle getTitle() {
        return this.head;
    }

    public void setDescription(InternalArticleDataDescription internalArticleDataDescription) {
        this.sell = internalArticleDataDescription;
    }

    public InternalArticleDataDescription getDescription() {
        return this.sell;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Unboxes the field, so calling this while id is null, before setId or after setId(null),
     * throws NullPointerException.
     */
    public int getId() {
        return this.id;
    }

    public void setSeries(InternalArticleDataCategory series) {
		this.series = series;
	}

    public InternalArticleDataCategory getSeries() {
		return this.series;
	}

    public void setSeo(InternalArticleDataSubcategory seo) {
		this.seo = seo;
	}

    public InternalArticleDataSubcategory getSeo() {
		return this.seo;
	}

    public String getIssueNumber() {
        return issueNumber;
    }

    public void setIssueNumber(String issueNumber) {
        this.issueNumber = issueNumber;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    @Override
    public String toString() {
        // Prints raw field names, so head and sell appear instead of title and description, and
        // the two string fields are wrapped in single quotes.
        final StringBuilder sb = new StringBuilder("InternalArticleData{");
        sb.append("image=").append(image);
        sb.append(", head=").append(head);
        sb.append(", sell=").append(sell);
        sb.append(", series=").append(series);
        sb.append(", seo=").append(seo);
        sb.append(", id=").append(id);
        sb.append(", issueNumber='").append(issueNumber).append('\'');
        sb.append(", publicationDate='").append(publicationDate).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
