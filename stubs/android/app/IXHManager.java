// Stands in for the vendor board service's AIDL interface android.app.IXHManager (binder
// "XH_service"), written from XHApiManager's calls. Stub.asInterface finds a local Stub registered
// under that name (the host registers the board stand-in standin.door.MianxinController); with no
// binder it gives null, as the real one does.
package android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IXHManager extends IInterface {
    void XHServiceInit() throws RemoteException;
    void XHEthernetEnable(boolean enable) throws RemoteException;
    void XHEthernetDhcpIp() throws RemoteException;
    void XHEthernetStaticIp(String IPAddr, String Mask, String Getway, String DjIP1, String DjIP2) throws RemoteException;
    boolean XHEthernetState() throws RemoteException;
    int XHEthernetDhcpOrStatic() throws RemoteException;
    String XHEthernetGetIP() throws RemoteException;
    String XHEthernetGetMask() throws RemoteException;
    String XHEthernetGetway() throws RemoteException;
    String XHEthernetGetMac() throws RemoteException;
    String XHEthernetGetDSN1() throws RemoteException;
    String XHEthernetGetDSN2() throws RemoteException;
    void XHOpenWifiAp(String SSID, String PassWord) throws RemoteException;
    void XHCloseWifiAp() throws RemoteException;
    int XHGetWifiApStatus() throws RemoteException;
    int XHReadGpioValue(int number) throws RemoteException;
    void XHSetGpioValue(int number, int value) throws RemoteException;
    void XHShowOrHideStatusBar(boolean show) throws RemoteException;
    void XHLocalSystemUpdating() throws RemoteException;
    void XHWatchDogEnable(boolean enable) throws RemoteException;
    void XHWatchDogFeed() throws RemoteException;
    void XHOpenOrCloseLCD(boolean open) throws RemoteException;
    void XHInstallOnBackground(String packageName, String ApkFileName) throws RemoteException;
    void XHUninstallOnBackground(String packageName) throws RemoteException;
    void XHSetSystemDate(String date) throws RemoteException;
    void XHReboot() throws RemoteException;
    void XHShutDown() throws RemoteException;
    void XHSetProperty(String key, String value) throws RemoteException;
    String XHGetProperty(String key) throws RemoteException;
    void XHAudioOpenOrClose(boolean open, int type) throws RemoteException;
    void XHWeigand26Send(String userID) throws RemoteException;
    void XHWeigand34Send(String userID) throws RemoteException;
    void XHSleepOrResume(boolean sleep) throws RemoteException;
    void XHSetPowerOffOnTime(String onTime, String offTime, boolean on) throws RemoteException;
    String XHGetAppPasswd() throws RemoteException;

    abstract class Stub extends Binder implements IXHManager {
        private static final String DESCRIPTOR = "android.app.IXHManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IXHManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            return (IXHManager) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
