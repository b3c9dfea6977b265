/*
 * Starts a package install, removal or data clear through PackageOperations, then blocks until the
 * matching system broadcast arrives or five minutes pass. The constructor registers the receiver
 * at once, and only waitForResult unregisters it, so every instance must be run through call or
 * waitForResult. The inner receiver writes result and counts down the latch that the waiting
 * thread awaits.
 */
package com.dorvovan.oaf.apiv3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class PackageChangeWaiter implements Callable {

    private Context context;
    private CountDownLatch latch;
    private String packageName;
    private int eventType;
    /**
     * Stays false if no matching broadcast arrives before the timeout.
     */
    private Boolean result = false;
    private BroadcastReceiver receiver;

    public PackageChangeWaiter(Context context, String packageName, int eventType) {
        this.context = context;
        this.packageName = packageName;
        this.eventType = eventType;
        IntentFilter intentFilter = new IntentFilter();
        // 0: 安装/替换, 1: 卸载, 2: 清除数据
        switch (eventType) {
            case 0:
                intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
                intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
                break;
            case 1:
                intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                break;
            case 2:
                intentFilter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);
                break;
        }
        latch = new CountDownLatch(1);
        // Package broadcasts carry a package: data URI, and a filter without this scheme would not
        // match them.
        intentFilter.addDataScheme("package");
        receiver = new PackageEventReceiver();
        // Registered before any operation starts, so a broadcast sent quickly after the operation
        // is not missed.
        context.registerReceiver(receiver, intentFilter);
    }

    @Override
    public Object call() throws Exception {
        return waitForResult();
    }

    /**
     * 等待包事件
     *
     * @return 成功返回 true
     */
    public Boolean waitForResult() {
        try {
            switch (eventType) {
                case 0:
                    PackageOperations.runInstallOperation(context, packageName);
                    break;
                case 1:
                    PackageOperations.runRemovalOperation(context, packageName);
                    break;
                case 2:
                    PackageOperations.runClearDataOperation(context, packageName);
                    break;
            }

            // Whether the latch opened or the wait timed out, the outcome is carried only by
            // result.
            latch.await(5, TimeUnit.MINUTES);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after a timeout or an exception as well, so the receiver is always released here.
        context.unregisterReceiver(receiver);
        return result;
    }

    /**
     * 包事件接收器
     */
    public class PackageEventReceiver extends BroadcastReceiver {
        private PackageEventReceiver() {
        }

        @Override
        public void onReceive(Context paramContext, Intent intent)
        {
            String action = intent.getAction();
            // For install or replace, broadcasts about other packages are ignored and the wait
            // continues.
            if ((Intent.ACTION_PACKAGE_ADDED.equals(action)) || (Intent.ACTION_PACKAGE_REPLACED.equals(action))) {
                String packageName = intent.getData().getEncodedSchemeSpecificPart();
                if (PackageChangeWaiter.this.packageName.equals(packageName)) {
                    result = true;
                    latch.countDown();
                }
            }
            // For removal or data clear, the first such broadcast for any package ends the wait.
            // result is true only if its package matches; another app's removal ends it with
            // false.
            if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                String packageName = intent.getData().getEncodedSchemeSpecificPart();
                result = PackageChangeWaiter.this.packageName.equals(packageName);
                latch.countDown();
            }
            if (Intent.ACTION_PACKAGE_DATA_CLEARED.equals(action)) {
                String packageName = intent.getData().getEncodedSchemeSpecificPart();
                result = PackageChangeWaiter.this.packageName.equals(packageName);
                latch.countDown();
            }
        }
    }
}
