/*
 * Saves a note through LitePal: LitePalSupport supplies save and the table mapping, with id,
 * title, content, img and date as columns. Serializable lets a note be passed in an Intent. id has
 * no setter here.
 */
package pelsaren.review.generator.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.Date;

/**
 * A note, stored by LitePal; id is set when it is saved.
 */
public class LogModel extends LitePalSupport implements Serializable {
    private long id;
    private String title;
    private String content;
    private String img;
    /**
     * May stay null; LogAdapter then hides the time line.
     */
    private Date date;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
