/*
 * Holds a row's title, image, content, description and type strings; Serializable lets it travel
 * inside an Intent. Only title, img and content have getters, so des and type can be set but not
 * read back through this class.
 */
package pelsaren.review.generator.entity;

import java.io.Serializable;

/**
 * One row of datamodel or xsmodel; passed to DbDetailActivity as the "model" extra.
 */
public class DataModel implements Serializable {
    private String title;
    private String img;
    private String content;
    private String des;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setType(String type) {
        this.type = type;
    }
}
