/*
 * Maps host config codes to base URLs. In getBaseUrl, codes 0, 2 and 3 name fixed hosts, 1
 * resolves to whatever the default code maps to, and any other code yields an empty string.
 * getFixedBaseUrl has no case for 1, so it returns the empty string there. Both results pass
 * through local.
 */
package com.ma32767.custom.net;

public class ApiUrls {
    private final static String mainUrlPrimary = "https://api-one.example";
    private final static String mainUrlSecondary = "https://api-one.example";
    private final static String mdUrlPrimary = "http://api-two.example";
    private final static String mdUrlSecondary = "http://api-two.example";
    private final static String mtUrlPrimary = "http://api-three.example";
    private final static String mtUrlSecondary = "http://api-three.example";

    /**
     * The system property sino.api, when set, points every host at that server (the stub server on
     * this machine); without it the hosts stay as above.
     */
    private static String local(String baseUrl) {
        String local = System.getProperty("sino.api");
        // e.g. with sino.api set, getBaseUrl(2) returns the property value, while an unknown code
        // still returns the empty string.
        return local == null || baseUrl.isEmpty() ? baseUrl : local;
    }

    public static String getBaseUrl(int configCode) {
        String baseUrl = "";
        switch (configCode) {
            case 0:
                baseUrl = mainUrlPrimary;
                break;
            case 1:
                // resolves to the URL of the default host
                baseUrl = getBaseUrl(ApiHost.getDefaultCode());
                break;
            case 2:
                baseUrl = mdUrlPrimary;
                break;
            case 3:
                baseUrl = mtUrlPrimary;
                break;
            default:
                break;
        }
        return local(baseUrl);
    }

    public static String getFixedBaseUrl(int configCode) {
        String baseUrl = "";
        switch (configCode) {
            case 0:
                baseUrl = mainUrlPrimary;
                break;
            case 2:
                baseUrl = mdUrlPrimary;
                break;
            case 3:
                baseUrl = mtUrlPrimary;
                break;
            default:
                break;
        }
        return local(baseUrl);
    }
}
