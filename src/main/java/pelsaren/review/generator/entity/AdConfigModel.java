/*
 * Plain holder for a config response: a status code and message, a string-to-string map payload,
 * and two integer flags, all read and written through getters and setters.
 */
package pelsaren.review.generator.entity;

import java.util.Map;

public class AdConfigModel {

    private int code;
    private String msg;
    private Map<String, String> obj;
    private int vacation;
    private int closeAd;



    /**
     * Status values a caller can compare against getCode(); the code field itself is never checked
     * against them here.
     */
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
