/*
 * Builds fixed article lists for display. Each entry carries only a relative text-file path, while
 * image, title, description and time are empty strings, so only the path carries data as built
 * here. getData and getData2 each build a fresh list of 30 entries on every call, one from the a1
 * folder and one from b2. Callers may therefore sort or change a returned list without affecting
 * later calls.
 */
package pelsaren.review.generator.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so an entry can travel whole wherever Java serialization is used, such as an Intent
 * extra or Bundle; all fields are public Strings, which keeps the object serializable.
 */
public class ArticleModel implements Serializable {
    public String img;
    public String title;
    public String des;
    public String time;
    /**
     * Relative path numbered t1 to t30 within the a1 or b2 folder; list index plus one equals the
     * number in the name, e.g. index 4 holds a1/t5.txt.
     */
    public String filePath;

    /**
     * Always returns 0, so every article reports the same item type.
     */
    public int getItemType() {
        return 0;
    }

    /**
     * Stores each argument exactly as given, with no trimming or null checks.
     */
    public ArticleModel(String img, String title, String des, String time, String filePath) {
        this.img = img;
        this.title = title;
        this.des = des;
        this.time = time;
        this.filePath = filePath;
    }

    /**
     * Returns a new ArrayList of 30 articles whose paths run a1/t1.txt through a1/t30.txt in
     * order; the other four fields of each entry are empty strings.
     */
    public static List<ArticleModel> getData() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("", "", "", "", "a1/t1.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t2.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t3.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t4.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t5.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t6.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t7.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t8.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t9.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t10.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t11.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t12.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t13.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t14.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t15.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t16.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t17.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t18.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t19.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t20.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t21.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t22.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t23.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t24.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t25.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t26.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t27.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t28.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t29.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t30.txt"));
        return list;
    }
    /**
     * Same shape as getData but over the b2 folder, b2/t1.txt through b2/t30.txt; the two lists
     * share no objects, so changing an entry in one leaves the other untouched.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("", "", "", "", "b2/t1.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t2.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t3.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t4.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t5.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t6.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t7.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t8.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t9.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t10.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t11.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t12.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t13.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t14.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t15.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t16.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t17.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t18.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t19.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t20.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t21.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t22.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t23.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t24.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t25.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t26.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t27.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t28.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t29.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t30.txt"));
        return list;
    }
}
