package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

import java.util.List;

/**
 *  Contains the times at which pending operations are cancelled.
 */

public class CancellationScheduleTimeResponse1 {

    public List<String> scheduleTime;
}
