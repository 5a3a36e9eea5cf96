/*
 * Holds a base address and two relative endpoint paths meant to be appended to it.
 */
package pelsaren.review.generator.entity;

public class ApiConfig {

    public static final String baseUrl = "http://api.example/m/";

    public static final String queryConfigByKey = "api/queryConfigByKey";

    public static final String getPolicyInfo = "api/getPolicyInfo";
}
