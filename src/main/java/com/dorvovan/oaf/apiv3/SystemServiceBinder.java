/*
 * Keeps one process-wide binding to a remote system service and hands out sub-service binders
 * through it. init stores the application context and starts the bind. The connection callbacks
 * publish or clear systemInterface under lock and wake any waiters. A disconnect schedules a
 * rebind five seconds later on the main looper. getPosInterface blocks in getBinder until a
 * connection exists, so init must have been called beforehand.
 */
package com.dorvovan.oaf.apiv3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dorvovan.common.LogUtils;

import com.dorvovan.oaf.apiv3.PosServiceAidl.PosInterface;
import com.dorvovan.oaf.apiv3.SystemServiceAidl.SystemInterface;

/**
 * 系统服务绑定
 */
public class SystemServiceBinder {

    private Context context;
    private SystemInterface systemInterface;
    private final Object lock = new Object();
    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    private static SystemServiceBinder instance;

    public static SystemServiceBinder getInstance() {
        synchronized (SystemServiceBinder.class) {
            if (instance == null) {
                instance = new SystemServiceBinder();
            }
        }

        return instance;
    }

    private SystemServiceBinder() {
    }

    public void init(Context context) {
        // Holding the application context keeps the binding from depending on a short-lived
        // component.
        this.context = context.getApplicationContext();
        try {
            // A failed bind is only logged, and systemInterface stays null, so getBinder callers
            // keep waiting.
            bindSystemService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            LogUtils.info("system service onServiceConnected : {}", componentName);

            // Assigning and notifying under the same lock that getBinder waits on means a waiter
            // cannot miss the update between its null check and wait.
            synchronized (lock) {
                systemInterface = SystemInterface.SystemInterfaceStub.asInterface(service);
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtils.info("onServiceDisconnected -> {}", componentName);

            // Clearing the reference makes later getBinder calls block until reconnection instead
            // of using the dead interface.
            synchronized (lock) {
                systemInterface = null;
                lock.notifyAll();
            }

            LogUtils.info("re-bind system service");

            // The rebind runs after 5000 ms. If that attempt fails it is only logged, and no
            // further retry is scheduled from here.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        bindSystemService();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 5 * 1000);
        }
    };

    private void bindSystemService() {
        LogUtils.debug("start bind system service");

        Intent posService = new Intent();
        posService.setComponent(new ComponentName(
                "com.xgd.possystemservice",
                "com.xgd.smartpos.systemservice.SystemInterfaceService"));

        // A false return becomes a RuntimeException, which init or the retry runnable catches and
        // prints.
        if (!context.bindService(posService, connection, Context.BIND_AUTO_CREATE)) {
            LogUtils.error("bind system service fail");
            throw new RuntimeException("bind system service fail");
        }
    }

    /**
     * 获取 POS 服务接口
     */
    public PosInterface getPosInterface() {
        try {
            // Returns null when the remote call throws RemoteException or the wait is interrupted.
            return PosInterface.PosInterfaceStub.asInterface(getBinder(2));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取系统服务
     *
     * @param serviceType 服务类型
     * @return 远程服务
     */
    private IBinder getBinder(int serviceType) throws RemoteException {
        // Waits with no timeout until connected; an interrupt ends the wait with null.
        // ServiceConnection callbacks arrive on the main thread, so calling this on the main
        // thread before the connection exists would never return.
        SystemInterface current;
        synchronized (lock) {
            while (systemInterface == null) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            // The reference is copied under the lock so the remote call below runs with the lock
            // released and does not hold up the connection callbacks.
            current = systemInterface;
        }

        return current.getBinder(serviceType);
    }
}
