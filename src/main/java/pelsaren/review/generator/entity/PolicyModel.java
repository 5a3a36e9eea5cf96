/*
 * Minimal policy response shape exposing only privContent; the public fields have no defaults, so
 * absent values stay null.
 */
package pelsaren.review.generator.entity;

public class PolicyModel{

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj{
        public String privContent;
    }

    public static final int SUCCESSCODE=200;
    public static final int ERRORCODE=0;
    public static final int USEREXISTCODE=1;
}
