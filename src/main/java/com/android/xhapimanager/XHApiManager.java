/*
 * Wraps a binder proxy to the system service registered as "XH_service" and gives apps one Java
 * method for each remote call. Every method passes its arguments unchanged to the proxy method of
 * the same name and catches RemoteException. Void methods then return silently. Methods with a
 * result return a fixed fallback, so a failed call looks like an ordinary answer. The proxy is
 * looked up once, in the constructor, and shared by all calls on an instance.
 */
package com.android.xhapimanager;

import android.app.IXHManager;
import android.os.RemoteException;
import android.os.ServiceManager;

public class XHApiManager {

	/**
	 * Bound once and never reassigned, so one instance keeps the same proxy even if the service
	 * process restarts.
	 */
	private final IXHManager remoteXhManager;

	/**
	 * Lookup and binding happen here, not on each call, so building an instance costs one
	 * service-manager query.
	 */
	public XHApiManager() {
		remoteXhManager = IXHManager.Stub.asInterface(ServiceManager.getService("XH_service"));
	}
	
	//初始化接口服务
	public void XHServiceInit(){
		// The try/catch shape repeated below: a RemoteException is swallowed, and the caller gets
		// no sign that the service never ran the request.
		try {
			remoteXhManager.XHServiceInit();
		} catch (RemoteException e) {	
		}
	}
	
	// 有线网功能
	public void XHEthernetEnable(boolean enable){
		try {
			remoteXhManager.XHEthernetEnable(enable);
		} catch (RemoteException e) {
		}
	}
	
	public void XHEthernetDhcpIp(){
		try {
			remoteXhManager.XHEthernetDhcpIp();
		} catch (RemoteException e) {
		}
	}
	
	/**
	 * The five strings go over unparsed and in this order, so any format check happens on the
	 * service side, not here.
	 */
	public void XHEthernetStaticIp(String IPAddr,String Mask,String Getway,String DjIP1,String DjIP2){
		try {
			remoteXhManager.XHEthernetStaticIp(IPAddr,Mask,Getway,DjIP1,DjIP2);
		} catch (RemoteException e) {
		}
	}
	
	public boolean XHEthernetState(){
		try {
			return remoteXhManager.XHEthernetState();
		} catch (RemoteException e) {
			// A transport failure reads the same as a real false result from the service.
			return false;
		}
	}
	
	public int XHEthernetDhcpOrStatic(){
		try {
			return remoteXhManager.XHEthernetDhcpOrStatic();
		} catch (RemoteException e) {
			// Failure gives -1, which a caller can tell apart only if the service never returns -1
			// itself.
			return -1;
		}
	}
	
	public String XHEthernetGetIP(){
		try {
			return remoteXhManager.XHEthernetGetIP();
		} catch (RemoteException e) {
			// An empty string stands for failure in this getter and the five string getters after
			// it.
			return "";
		}
	}
	
	public String XHEthernetGetMask(){
		try {
			return remoteXhManager.XHEthernetGetMask();
		} catch (RemoteException e) {
			return "";
		}
	}
	
	public String XHEthernetGetway(){
		try {
			return remoteXhManager.XHEthernetGetway();
		} catch (RemoteException e) {
			return "";
		}
	}
	
	public String XHEthernetGetMac(){
		try {
			return remoteXhManager.XHEthernetGetMac();
		} catch (RemoteException e) {
			return "";
		}
	}
	
	public String XHEthernetGetDSN1(){
		try {
			return remoteXhManager.XHEthernetGetDSN1();
		} catch (RemoteException e) {
			return "";
		}
	}
	
	public String XHEthernetGetDSN2(){
		try {
			return remoteXhManager.XHEthernetGetDSN2();
		} catch (RemoteException e) {
			return "";
		}
	}
	
	//WIFI AP功能
	public void XHOpenWifiAp(String SSID,String PassWord){
		try {
			remoteXhManager.XHOpenWifiAp(SSID,PassWord);
		} catch (RemoteException e) {
		}
	}
	
	public void XHCloseWifiAp(){
		try {
			remoteXhManager.XHCloseWifiAp();
		} catch (RemoteException e) {	
		}
	}
	
	public int XHGetWifiApStatus(){
		try {
			return remoteXhManager.XHGetWifiApStatus();
		} catch (RemoteException e) {
			// Failure gives 11 rather than -1, so callers of this method need their own failure
			// check.
			return 11;
		}
	}
	
	//GPIO控制功能
	public int XHReadGpioValue(int number){
		try {
			return remoteXhManager.XHReadGpioValue(number);
		} catch (RemoteException e) {
			// Failure gives -1, for any GPIO number.
			return -1;
		}
	}
	
	public void XHSetGpioValue(int number,int value){
		try {
			remoteXhManager.XHSetGpioValue(number,value);
		} catch (RemoteException e) {		
		}
	}
	
	public void XHShowOrHideStatusBar(boolean show){
		try {
			remoteXhManager.XHShowOrHideStatusBar(show);
		} catch (RemoteException e) {		
		}
	}
	
	public void XHLocalSystemUpdating(){
		try {
			remoteXhManager.XHLocalSystemUpdating();
		} catch (RemoteException e) {		
		}
	}
	
	public void XHWatchDogEnable(boolean enable){
		try {
			remoteXhManager.XHWatchDogEnable(enable);
		} catch (RemoteException e) {		
		}
	}
	
	public void XHWatchDogFeed(){
		try {
			remoteXhManager.XHWatchDogFeed();
		} catch (RemoteException e) {		
		}
	}
	
	public void XHOpenOrCloseLCD(boolean open){
		try {
			remoteXhManager.XHOpenOrCloseLCD(open);
		} catch (RemoteException e) {	
		}
	}
	
	/**
	 * The package name and file name are both forwarded as given, and install errors are not
	 * reported back through this method.
	 */
	public void XHInstallOnBackground(String packageName, String ApkFileName){
		try {
			remoteXhManager.XHInstallOnBackground(packageName,ApkFileName);
		} catch (RemoteException e) {		
		}
	}
	
	public void XHUninstallOnBackground(String packageName){
		try {
			remoteXhManager.XHUninstallOnBackground(packageName);
		} catch (RemoteException e) {	
		}
	}
	
	public void XHSetSystemDate(String date){
		try {
			remoteXhManager.XHSetSystemDate(date);
		} catch (RemoteException e) {	
		}
	}
	
	public void XHReboot(){
		try {
			remoteXhManager.XHReboot();
		} catch (RemoteException e) {		
		}
	}
	
	public void XHShutDown(){
		try {
			remoteXhManager.XHShutDown();
		} catch (RemoteException e) {		
		}
	}
	
	public void XHSetProperty(String key,String value){
		try {
			remoteXhManager.XHSetProperty(key,value);
		} catch (RemoteException e) {
		}
	}
	
	public String XHGetProperty(String key){
		try {
			return remoteXhManager.XHGetProperty(key);
		} catch (RemoteException e) {
			// Failure gives the string "-1", not the empty string used by the Ethernet getters.
			return "-1";
		}
	}
	
	public void XHAudioOpenOrClose(boolean open,int type){
		try {
			remoteXhManager.XHAudioOpenOrClose(open,type);
		} catch (RemoteException e) {
		}
	}
	
	public void XHWeigand26Send(String userID){
		try {
			remoteXhManager.XHWeigand26Send(userID);
		} catch (RemoteException e) {
		}
	}
	
	public void XHWeigand34Send(String userID){
		try {
			remoteXhManager.XHWeigand34Send(userID);
		} catch (RemoteException e) {		
		}
	}
	
	public void XHSleepOrResume(boolean sleep){
		try {
			remoteXhManager.XHSleepOrResume(sleep);
		} catch (RemoteException e) {
		}
	}
	
	/**
	 * Both time strings and the flag go in one remote call, so the service sees them together.
	 */
	public void XHSetPowerOffOnTime(String onTime, String offTime,boolean on){
		try {
			remoteXhManager.XHSetPowerOffOnTime(onTime,offTime,on);
		} catch (RemoteException e) {
		}
	}
	
	public String XHGetAppPasswd(){
		try {
			return remoteXhManager.XHGetAppPasswd();
		} catch (RemoteException e) {
			// Failure gives "-1", the same fallback as XHGetProperty.
			return "-1";
		}
	}
}
