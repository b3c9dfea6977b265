/*
 * Holds a list of label strings behind a getter that swaps a null list for a new empty ArrayList,
 * so reads never return null.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import java.util.ArrayList;
import java.util.List;

public class ApplicationLabelList {
    public List<String> appLabelList;

    public List<String> getAppLabelList() {
        if(appLabelList == null) {
            appLabelList = new ArrayList<>();
        }
        return appLabelList;
        }
    public void setAppLabelList(List<String> appLabel) { this.appLabelList = appLabel; }
}
