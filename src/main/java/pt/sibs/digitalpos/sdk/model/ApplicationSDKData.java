/*
 * Carries an application's version build and version name as two strings, both null until set.
 */
package pt.sibs.digitalpos.sdk.model;

public class ApplicationSDKData {

    /**
     * Build and name are independent strings; neither setter checks format or null.
     */
    private String applicationVersionBuild;
    private String applicationVersionName;

    public String getApplicationVersionBuild() {
        return applicationVersionBuild;
    }

    public String getApplicationVersionName() {
        return applicationVersionName;
    }

    public void setApplicationVersionBuild(String applicationVersionBuild) {
        this.applicationVersionBuild = applicationVersionBuild;
    }

    public void setApplicationVersionName(String applicationVersionName) {
        this.applicationVersionName = applicationVersionName;
    }
}
