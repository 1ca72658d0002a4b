/*
 * Hosts the Unity player as the only content view and forwards lifecycle, focus, configuration and
 * input events to it. It also sets up purchases, UMeng analytics and the Migu SDK. The static
 * mActivity is set in onCreate and read by other classes to reach this activity. A purchase goes
 * out through Order to GamePurchase, and its result comes back in onBillingFinish, which relays it
 * to the Unity object UICommunicator. Many public methods only return fixed values.
 */
package com.solnebex.MoerAdventure;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.Funny.Ed_ShowActive;
import com.Funny.TelephoneUtils;
import com.Funny.UMeng_SDK;
import com.Zenbevio.IAP.GamePurchase;
import com.Zenbevio.IAP.IPurchase;
import com.unity3d.player.UnityPlayer;

import ed.sdk.SDK_Migu;

public class UnityPlayerActivity extends Activity implements IPurchase {
    /**
     * Assigned in onCreate; every lifecycle and input override below dereferences it without a
     * null check.
     */
    protected UnityPlayer mUnityPlayer;
    /**
     * Static, so it holds whichever instance ran onCreate last, and other classes read it without
     * a reference to the activity.
     */
    public static Activity mActivity;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window feature requests after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
		
        getWindow().setFormat(PixelFormat.RGBX_8888);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Set before GamePurchase initialisation and SDK_Migu.OnCreate, so any code that reads
		// mActivity during those calls already sees this activity.
		mActivity=this;
        mUnityPlayer = new UnityPlayer(this);
        // The setting defaults to true when absent, so the status bar is hidden unless Unity's
        // settings turn it off.
        if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
                getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        Log.e("liny","UnityPlayerActivity onCreate");
        // Registers this activity, which implements IPurchase, with the purchase singleton, then
        // initialises it; the two calls run in this order.
        GamePurchase.Instance().RegisterContext(this);
        GamePurchase.Instance().Init(this);

        //友盟
        UMeng_SDK.init(this);

        //获取手机基本信息
        PhoneBasicInformation();

        SDK_Migu.OnCreate(mActivity);
    }

    public void GameActGift(int Id, int num)
    {
        // The payload is "Id:num"; for example, Id 3 and num 2 send "3:2".
        UnityPlayer.UnitySendMessage("UICommunicator", "ActivityGift",Id+":"+num);
    }

    @Override
    public void OnInitFinish(int state) {

    }

    public void Order(int orderType){
        Log.e("liny","Order orderType="+orderType);
        GamePurchase.Instance().order(orderType);
    }

    @Override
    public void onBillingFinish(int code, String label, String trade_id) {
        Log.e("liny","onBillingFinish code="+code+" payCode="+label+" tradeId="+trade_id);
        // Only label and trade_id reach Unity, joined by "@", so "A1" and "T9" become "A1@T9";
        // code is only logged.
        UnityPlayer.UnitySendMessage("UICommunicator", "OnBillingFinish",label+"@"+trade_id);
    }

    @Override
    protected void onDestroy () {
        // Purchase teardown runs before the Unity player quits and before the superclass is
        // destroyed.
        GamePurchase.Instance().onDestroy();
        mUnityPlayer.quit();
        super.onDestroy();
    }
	
    @Override protected void onResume() {
        super.onResume();
		UMeng_SDK.OnResume(this);
        mUnityPlayer.resume();
        GamePurchase.Instance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
		UMeng_SDK.OnPause(this);
        mUnityPlayer.pause();
        GamePurchase.Instance().onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events go straight to Unity here; the others take normal dispatch,
        // which reaches the onKeyDown and onKeyUp overrides below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
                return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

    //获取手机基本信息
    public void PhoneBasicInformation() {
        try {
            // Sends one comma-joined string with five fields: IMEI, IMSI, MAC address, version
            // code and channel id. If any helper throws, the Throwable is swallowed and nothing is
            // sent.
            UnityPlayer.UnitySendMessage("UICommunicator", "PhoneBaseInformation", TelephoneUtils.getIMEI(this)+","+TelephoneUtils.getIMSI(this)+","+Ed_ShowActive.getMacAddress(this)+","+VersionCode()+","+TelephoneUtils.getChannelID(this,"channelId"));
        } catch (Throwable t) {
        }
    }

    //获取游戏名称
    public String GameName(){
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    //获取当前手机号码
    public String GetLocalPhoneNum(){
        String LocalPhone="";
        try {
            // On any exception the method returns the empty string; otherwise it returns whatever
            // getLine1Number gives back.
            LocalPhone = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getLine1Number();
        } catch (Throwable t) {
        }
        Log.e("liny", "GetLocalPhoneNum LocalPhone=" + LocalPhone);
        return LocalPhone;
    }


    //警告界面提示语
    public int ShowTip(){
        return 1;
    }

    //注册声明
    public String StateMent(){
        return "";
    }

    public int TouShu(){
        return 0;
    }

    //开发商电话
    public String PhoneNumTip(){
        return "4001234567";
    }

    //渠道号
    public int ChannelVersion(){return 0;}

    //设置版本名
    public String Version(){
        // "1.0.0" is returned only when the package lookup throws NameNotFoundException.
        String name = "1.0.0";
        try {
            name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    //设置版本号
    public String VersionCode()
    {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //Returns a unique integer version number for the application.
        return String.valueOf(info.versionCode);

    }

    //开发者
    public String DevelopersTip(){
        return "示例游戏工作室";
    }

    //首次开始游戏
    public void FirstGameStart(){
        try {
            // Sends an empty payload; any Throwable from the send is ignored.
            UnityPlayer.UnitySendMessage("UICommunicator", "SetBuyInfo_Start", "");
        } catch (Throwable t) {
        }
    }

    //购买确认
    public int Buy(){
        return 1;
    }

    public float GiftDelayTime(){
        // Logs the call and always returns 0.0f.
        Log.i("EDLOG-MEZY","GiftDelayTime");
        return 0.0f;
    }

    public int BigOrSmallGift(){
        // Logs the call and always returns 0.
        Log.i("EDLOG-MEZY","BigOrSmallGift");
        return 0;
    }

    public int RawPlayerGift() {
        return 1;
    }

    public int AboutInfoShow() {
        return 1;
    }

    public int AboutInfoSimple(){return 1;}

    public int GameAct(){
        return 0;
    }


    public int GameActStart(){
        Log.e("liny","GameActStart");
        return 1;
    }

    public int MoreGame(){
        return 0;
    }


    public int MoreGameStart(){
        return 1;
    }

    public int EGameSpe()
    {
        return 0;
    }

    public int DropC(){
        return 0;
    }

    public int OpenMusic(){
        return 1;
    }

    public int QuitGameCtr(){
        return 1;
    }

    public int TouShuQQUI(){
        try {
            // Opens an ACTION_VIEW intent built from the number in TouShuQQNumber; if no app
            // handles it, the exception is swallowed. The method returns 0 either way.
            Intent intent =new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + TouShuQQNumber()));
            startActivity(intent);
        } catch (Throwable t) {
        }
        return 0;
    }

    //投诉电话
    public int TouShuPhoneUI(){
        try {
            // ACTION_CALL needs the CALL_PHONE permission; without it, or with no dialer, the
            // exception is swallowed and 0 is still returned.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + TouShuPhoneNumber()));
            startActivity(intent);
        } catch (Throwable t) {
        }
        return 0;
    }

    //投诉qq邮箱
    public String TouShuQQEmail(){
        return "support@mail.example";
    }

    //投诉qq号码
    public String TouShuQQNumber(){
        return "10000";
    }

    //投诉电话
    public String TouShuPhoneNumber(){
        return "4007654321";
    }

    //道具A
    public int DropA(){
        return 0;
    }

    //道具B
    public int DropB(){
        return 0;
    }

    public int LimitTimeGift(){
        return 1;
    }

    public int V_Image(){
        return 0;
    }

    public int SPVersion(){
        return 1;
    }

    public void QuitGame(){
        // Hands exit handling to the Migu SDK, passing the static mActivity rather than this.
        SDK_Migu.exitGame(mActivity);
    }


}
