package com.pos.mpos;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import paymenthost.HostServer;
import paymenthost.Transactions;

/**
 * The start: runs the app as Android would, under Robolectric (the manifest's Application, then
 * MainActivity, with the payment host stand-in up), then reads channel calls from standard input,
 * one a line ("method" or "method {json arguments}"), and prints each reply. With system property
 * hal.package ("pt.sibs.android.hal2" or "pt.sibs.android.hall") the terminal has that HAL service
 * app.
 */
public final class Start {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class Session {

        @Test
        public void run() throws Exception {
            Transactions.register();
            HostServer.start();
            if (System.getProperty("hal.package") != null) {
                HalTerminal.install(System.getProperty("hal.package"));
            }
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                int space = line.indexOf(' ');
                String method = space < 0 ? line : line.substring(0, space);
                Object arguments = space < 0 ? null : DartSide.arguments(line.substring(space + 1));
                try {
                    System.out.println(DartSide.call(activity, method, arguments, 30_000));
                } catch (RuntimeException e) {
                    System.out.println("(no reply: the app threw " + e + ")");
                }
            }
        }
    }
}
