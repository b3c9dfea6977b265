/*
 * Process-wide singleton that drives the terminal LEDs and beeper for user feedback. A beep loop
 * repeats every 800 ms with all LEDs lit, and an idle loop blinks the blue LED. Both loops share
 * one single-thread scheduled executor, which stopping the idle loop shuts down and clears. Single
 * and double beeps run as RxJava streams on the io scheduler.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan;

import com.dorvovan.oaf.apiv3.device.beeper.Beeper;
import com.dorvovan.oaf.apiv3.device.led.LEDDriver;
import com.dorvovan.oaf.apiv3.device.led.LightModeEnum;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

import sibs.pedsdkandroidlib.framework.utils.Logging;

public class ManagerHardware {

    public static final int MAX_BEEPS = 5;
    /**
     * Set on the first getInstance call; the arguments given on later calls are ignored.
     */
    public static ManagerHardware instance;
    public Beeper beeper;
    public LEDDriver ledDriver;
    private static final int MAX_COUNTER_TO_BEEP = 1;
    /**
     * Counts beeps across all loop runs; nothing shown here resets it.
     */
    public int numberBeeps = 0;
    /**
     * The mode last switched on by setLed. The onoff* and setAllLed methods do not update it.
     */
    public LightModeEnum ledOn;
    public boolean ledBlueOn = false;
    /**
     * Shared by the beep loop and the idle loop, so shutting it down stops both.
     */
    public ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture scheduledFuture;
    public ScheduledFuture scheduledLedFuture;
    private boolean beepLoopStopped;

    private ManagerHardware(LEDDriver ledDriver, Beeper beeper) {
        this.ledDriver = ledDriver;
        this.beeper = beeper;
        ledBlueOn = false;
    }

    public static synchronized ManagerHardware getInstance(LEDDriver ledDriver , Beeper beeper) {
        if (instance == null)
            instance = new ManagerHardware(ledDriver,beeper);
        return instance;
    }

    /**
     * ledOn records the mode last switched on. Every call switches off that mode before
     * switching lightMode on.
     */
    public void setLed(LightModeEnum lightMode) {
        if(ledOn != null) {
            ledDriver.setLed(ledOn, false);
        }
        ledOn = lightMode;
        ledDriver.setLed(lightMode, true);
    }

    /**
     * Each call lights every LED and schedules one task 800 ms later. That task does an 80 ms beep
     * and, while the loop is running and numberBeeps <= 5, calls this method again. From a count
     * of 0, tasks 1 to 6 reschedule and task 7 sees 6 and stops, giving seven beeps about 800 ms
     * apart. The re-entry under the lock works because Java monitors are reentrant.
     */
    public synchronized void startLoopBeepAndLed() {

        beepLoopStopped = false;
        setAllLed(true);
        if(scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        // If the idle loop has shut down the executor, nothing is scheduled and only the LEDs are
        // lit.
        if(!scheduledExecutorService.isShutdown()) {


            scheduledFuture = scheduledExecutorService.schedule(() -> {

                            beeper.beep(80);

                            synchronized (ManagerHardware.this) {
                                if (!beepLoopStopped && scheduledExecutorService != null && numberBeeps <= MAX_BEEPS) {
                                    startLoopBeepAndLed();
                                }
                                numberBeeps++;
                            }
                        }
                        , 800, TimeUnit.MILLISECONDS);
        }

    }

    /**
     * Recreates the executor when it is null or shut down. It only schedules when there is no live
     * idle task, so repeated calls do not stack blinks. Because the schedule uses a fixed delay,
     * the 3000 ms wait starts after each 200 ms blink ends.
     */
    public void startloopIdleLed() {
        if(scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        if (!scheduledExecutorService.isShutdown()) {


            if(scheduledLedFuture == null ||  (scheduledLedFuture != null && (scheduledLedFuture.isCancelled() || scheduledLedFuture.isDone()))) {

                scheduledLedFuture = scheduledExecutorService.scheduleWithFixedDelay(this::_startloopIdleLed, 0, 3000, TimeUnit.MILLISECONDS);
            }
        }

    }

    /**
     * Thread.run() runs the body on the calling thread, so the blink and its 200 ms sleep take
     * place on the executor thread.
     */
    public void _startloopIdleLed() {
      new Thread(() ->{
       try {
           onoffBlueLed(true);
           Thread.sleep(200);
           onoffBlueLed(false);
       } catch (Exception ex) {
           Logging.log("Dorvovan", ex.getMessage());

       }
        }).run();
    }

    /**
     * Does a 300 ms beep on an io thread; errors are dropped.
     */
    public void simpleBeep() {
        Observable.just(null).observeOn(Schedulers.io()).
                subscribe((x) -> {
                            beeper.beep(300);
                        }, (t) -> {
                        }
                );
    }

    /**
     * The interval emits 0 at 300 ms and 1 at 600 ms. takeUntil ends after passing 1, so there are
     * two 50 ms beeps.
     */
    public void doubleBeep() {

        Observable.interval(300, TimeUnit.MILLISECONDS).observeOn(Schedulers.io()).

                takeUntil((counter) -> counter == 1). //Number of time to repeat the sequence
                subscribe((x) -> {

                            beeper.beep(50);
                        }, (t) -> {
                        }

                );
    }

    /**
     * shutdownNow also drops any pending beep-loop task. When the executor is already null, the
     * resulting exception ends up in the empty catch, and the blue LED is still switched off.
     */
    public void stoploopIdleLed() {
        if(scheduledLedFuture != null) {
            scheduledLedFuture.cancel(true);
        }
        try {
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        } catch(Exception ex) {

        }

        onoffBlueLed(false);
    }

    /**
     * Sets the flag first, so a beep task that is already running will not reschedule, then
     * cancels the pending one.
     */
    public synchronized void stopLoopBeepAndLed() {
        beepLoopStopped = true;
        setAllLed(false);
        if(scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
    }

    public void finishBeep() {
    }

    public void finishParty() {
    }

    public void onoffRedLed(boolean enable) {
        ledDriver.setLed(LightModeEnum.RED, enable);
    }

    public void onoffGreenLed(boolean enable) {
        ledDriver.setLed(LightModeEnum.GREEN, enable);
    }

    public void onoffBlueLed(boolean enable) {
        ledDriver.setLed(LightModeEnum.BLUE, enable);
    }

    public void onoffYellowLed(boolean enable) {
        ledDriver.setLed(LightModeEnum.YELLOW, enable);
    }

    /**
     * Sets all four LEDs directly, without touching ledOn.
     */
    public void setAllLed(boolean enable) {
        ledDriver.setLed(LightModeEnum.BLUE, enable);
        ledDriver.setLed(LightModeEnum.YELLOW, enable);
        ledDriver.setLed(LightModeEnum.GREEN, enable);
        ledDriver.setLed(LightModeEnum.RED, enable);
    }
}
