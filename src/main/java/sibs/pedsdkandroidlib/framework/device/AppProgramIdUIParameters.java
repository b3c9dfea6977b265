/*
 * Holds one set of per-program values: a numeric program ID, its string value and three dynamic
 * contactless limits. Every field is public and also has a plain getter and setter, so a value can
 * be read or written either way with the same result, and no accessor checks or converts anything.
 */
package sibs.pedsdkandroidlib.framework.device;

public class AppProgramIdUIParameters {
    public Integer appProgramIDNumber;
    public String appProgramIDValue;
    /**
     * The three limits are boxed Integers, so null means not set, and unboxing one into an int
     * while it is null throws NullPointerException.
     */
    public Integer dynamicContactlessCVMLimit;
    public Integer dynamicContactlessFloorLimit;
    public Integer dynamicContactlessLimit;

    public Integer getAppProgramIDNumber() {
        return appProgramIDNumber;
    }

    public String getAppProgramIDValue() {
        return appProgramIDValue;
    }

    public Integer getDynamicContactlessCVMLimit() {
        return dynamicContactlessCVMLimit;
    }

    public Integer getDynamicContactlessFloorLimit() {
        return dynamicContactlessFloorLimit;
    }

    public Integer getDynamicContactlessLimit() {
        return dynamicContactlessLimit;
    }

    public void setAppProgramIDNumber(Integer appProgramIDNumber) {
        this.appProgramIDNumber = appProgramIDNumber;
    }

    public void setAppProgramIDValue(String appProgramIDValue) {
        this.appProgramIDValue = appProgramIDValue;
    }

    public void setDynamicContactlessCVMLimit(Integer dynamicContactlessCVMLimit) {
        this.dynamicContactlessCVMLimit = dynamicContactlessCVMLimit;
    }

    public void setDynamicContactlessFloorLimit(Integer dynamicContactlessFloorLimit) {
        this.dynamicContactlessFloorLimit = dynamicContactlessFloorLimit;
    }

    public void setDynamicContactlessLimit(Integer dynamicContactlessLimit) {
        this.dynamicContactlessLimit = dynamicContactlessLimit;
    }
}
